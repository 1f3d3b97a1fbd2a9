// Stand-in for the game engine's entity (not the real engine): position, scale, rotation, visibility, children, modifiers and update handlers.
package d.a.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements b_2 {
    private a_2 parent;
    private final List<a_2> children = new ArrayList<>();
    private final List<d.a.c.d.a_2> modifiers = new ArrayList<>();
    private final List<d.a.b.c.c_2> handlers = new ArrayList<>();
    private float x;
    private float y;
    private float scale = 1f;
    private float rotation;
    private float rotationCentreX;
    private float rotationCentreY;
    private boolean visible = true;

    public a_2() {
    }

    /**
     * The engine throws when the child already has a parent; this stub neither checks nor detaches
     * it, so one entity can sit in two child lists.
     */
    public void d0(a_2 child) {
        child.parent = this;
        children.add(child);
    }

    @Override
    public boolean A(b_2 child) {
        if (!children.remove(child)) {
            return false;
        }
        ((a_2) child).parent = null;
        return true;
    }

    @Override
    public a_2 getParent() {
        return parent;
    }

    public void w(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float K() {
        return x;
    }

    public float U() {
        return y;
    }

    public void C0(float scale) {
        this.scale = scale;
    }

    public void B0(float centreX, float centreY) {
        rotationCentreX = centreX;
        rotationCentreY = centreY;
    }

    public void p(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Visibility, scale and rotation are only stored here; nothing is drawn.
     */
    public void E0(boolean visible) {
        this.visible = visible;
    }

    public void w0(d.a.c.d.a_2 modifier) {
        modifiers.add(modifier);
    }

    public void e0() {
        modifiers.clear();
    }

    public void x0(d.a.b.c.c_2 handler) {
        handlers.add(handler);
    }

    public void s0(float seconds) {
        for (d.a.c.d.a_2 modifier : new ArrayList<>(modifiers)) {
            if (!modifiers.contains(modifier)) {
                continue;
            }
            modifier.a(this, seconds);
            if (modifier.b()) {
                modifiers.remove(modifier);
            }
        }
        for (d.a.b.c.c_2 handler : new ArrayList<>(handlers)) {
            handler.L(seconds);
        }
        for (a_2 child : new ArrayList<>(children)) {
            child.s0(seconds);
        }
    }

    public void j() {
        visible = true;
        scale = 1f;
        rotation = 0f;
        modifiers.clear();
    }

    public boolean p0() {
        return visible;
    }
}
