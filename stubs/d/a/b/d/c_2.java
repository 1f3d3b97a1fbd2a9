// Stand-in for the game engine's on/off option group (not the real engine): one flag set by c(boolean).
package d.a.b.d;

public class c_2 {
    private boolean enabled;

    c_2() {
    }

    public void c(boolean enabled) {
        this.enabled = enabled;
    }
}
