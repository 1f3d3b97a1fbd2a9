// Stand-in for the game engine's timer handler (not the real engine): calls its callback once after the given seconds.
package d.a.b.c.f;

public class b_2 implements d.a.b.c.c_2 {
    private final float seconds;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b_2(float seconds, a_2 callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    @Override
    public void L(float secondsElapsed) {
        if (fired) {
            return;
        }
        elapsed += secondsElapsed;
        if (elapsed >= seconds) {
            fired = true;
            callback.a(this);
        }
    }
}
