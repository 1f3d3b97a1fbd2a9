// Stand-in for the game engine's audio options (not the real engine): whether sound and music are wanted.
package d.a.b.d;

public class a_2 {
    private boolean needsSound;
    private boolean needsMusic;

    a_2() {
    }

    public void d(boolean needsSound) {
        this.needsSound = needsSound;
    }

    public void e(boolean needsMusic) {
        this.needsMusic = needsMusic;
    }
}
