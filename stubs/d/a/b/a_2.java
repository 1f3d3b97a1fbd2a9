// Stand-in for the game engine's engine (not the real engine): managers, current scene, update handlers, one update step and touch hand-off.
package d.a.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final d.a.b.d.b_2 options;
    private final d.a.a.g.c_2 soundManager = new d.a.a.g.c_2();
    private final d.a.a.f.c_2 musicManager = new d.a.a.f.c_2();
    private final org.andengine.opengl.c.e_2 textureManager = new org.andengine.opengl.c.e_2();
    private final org.andengine.opengl.a.c_2 fontManager = new org.andengine.opengl.a.c_2();
    private final List<d.a.b.c.c_2> handlers = new ArrayList<>();
    private d.a.c.f.e scene;

    public a_2(d.a.b.d.b_2 options) {
        this.options = options;
    }

    public void A(d.a.b.c.c_2 handler) {
        handlers.add(handler);
    }

    public void I(d.a.b.c.c_2 handler) {
        handlers.remove(handler);
    }

    public d.a.a.g.c_2 j() {
        return soundManager;
    }

    public d.a.a.f.c_2 g() {
        return musicManager;
    }

    public org.andengine.opengl.c.e_2 k() {
        return textureManager;
    }

    public org.andengine.opengl.a.c_2 f() {
        return fontManager;
    }

    public d.a.b.b.a_2 c() {
        return options.c();
    }

    public void E(d.a.c.f.e scene) {
        this.scene = scene;
    }

    public d.a.c.f.e h() {
        return scene;
    }

    /**
     * This step runs only when the activity's main-looper loop calls it, instead of on the
     * engine's own update thread, and no frame is drawn after it.
     */
    public void F(float seconds) {
        for (d.a.b.c.c_2 handler : new ArrayList<>(handlers)) {
            handler.L(seconds);
        }
        d.a.c.f.e current = scene;
        if (current != null) {
            current.s0(seconds);
        }
    }

    public boolean G(d.a.d.b.a_2 event) {
        d.a.c.f.e current = scene;
        return current != null && current.P0(event);
    }
}
