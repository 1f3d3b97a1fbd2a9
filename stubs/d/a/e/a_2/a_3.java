// Stand-in for the game engine's "resources created" callback (not the real engine).
package d.a.e.a_2;

public interface a_3 {
    void a();
}
