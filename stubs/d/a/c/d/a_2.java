// Stand-in for the game engine's entity modifier base (not the real engine): timed stepping, l() on start and k() on finish.
package d.a.c.d;

public abstract class a_2 {
    private final float duration;
    private float elapsed;
    private boolean started;
    private boolean finished;

    a_2(float duration) {
        this.duration = duration;
    }

    protected void l(d.a.c.b_2 entity) {
    }

    protected void k(d.a.c.b_2 entity) {
    }

    // Advances by seconds and returns the seconds left over once finished (0 while running).
    public float a(d.a.c.a_2 entity, float seconds) {
        if (finished) {
            return seconds;
        }
        if (!started) {
            started = true;
            apply(entity, 0f);
            l(entity);
        }
        float left = step(entity, seconds);
        if (left < 0f) {
            return 0f;
        }
        finished = true;
        k(entity);
        return left;
    }

    public boolean b() {
        return finished;
    }

    public void c() {
        started = false;
        finished = false;
        elapsed = 0f;
        restartParts();
    }

    // Returns the leftover seconds when done, or a negative number while still running.
    float step(d.a.c.a_2 entity, float seconds) {
        elapsed += seconds;
        if (elapsed < duration) {
            apply(entity, elapsed / duration);
            return -1f;
        }
        apply(entity, 1f);
        return elapsed - duration;
    }

    void apply(d.a.c.a_2 entity, float progress) {
    }

    void restartParts() {
    }

    static float mix(float from, float to, float progress) {
        return progress >= 1f ? to : from + (to - from) * progress;
    }
}
