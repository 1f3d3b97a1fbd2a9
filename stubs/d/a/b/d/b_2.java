// Stand-in for the game engine's engine options (not the real engine): holds the camera and option groups.
package d.a.b.d;

public class b_2 {
    private final boolean fullscreen;
    private final e orientation;
    private final d.a.b.d.i.b_2 policy;
    private final d.a.b.b.a_2 camera;
    private final a_2 audioOptions = new a_2();
    private final c_2 touchOptions = new c_2();
    private final c_2 renderOptions = new c_2();
    /**
     * Fullscreen, orientation, policy and wake lock are only stored; nothing applies them to the
     * window.
     */
    private h wakeLock;

    public b_2(boolean fullscreen, e orientation, d.a.b.d.i.b_2 policy, d.a.b.b.a_2 camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.policy = policy;
        this.camera = camera;
    }

    public a_2 a() {
        return audioOptions;
    }

    public void n(h wakeLock) {
        this.wakeLock = wakeLock;
    }

    public c_2 g() {
        return touchOptions;
    }

    public c_2 d() {
        return renderOptions;
    }

    public d.a.b.b.a_2 c() {
        return camera;
    }
}
