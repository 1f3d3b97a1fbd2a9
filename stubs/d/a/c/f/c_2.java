// Stand-in for the game engine's scene touch listener (not the real engine): gets touches no touch area took.
package d.a.c.f;

public interface c_2 {
    boolean e(e scene, d.a.d.b.a_2 event);
}
