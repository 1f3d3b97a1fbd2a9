// Stand-in for the game engine's screen orientation enum (not the real engine).
package d.a.b.d;

public enum e {
    PORTRAIT_FIXED
}
