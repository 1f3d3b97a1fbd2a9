// Stand-in for the game engine's update handler interface (not the real engine): called once per update.
package d.a.b.c;

public interface c_2 {
    void L(float seconds);
}
