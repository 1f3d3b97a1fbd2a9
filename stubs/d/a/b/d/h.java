// Stand-in for the game engine's wake lock enum (not the real engine).
package d.a.b.d;

public enum h {
    SCREEN_ON
}
