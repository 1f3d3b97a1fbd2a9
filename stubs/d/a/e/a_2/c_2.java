// Stand-in for the game engine's "scene populated" callback (not the real engine).
package d.a.e.a_2;

public interface c_2 {
    void a();
}
