// Stand-in for the game engine's "scene created" callback (not the real engine).
package d.a.e.a_2;

public interface b_2 {
    void a(d.a.c.f.e scene);
}
