// Stand-in for the game engine's base game activity (not the real engine): builds the engine, runs the creation steps and a 16 ms update loop on the main looper.
package d.a.e.b;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

public abstract class b_2 extends Activity {
    private static final long FRAME_MILLIS = 16;

    protected d.a.b.a_2 b;
    protected org.andengine.opengl.e.d_2 d_4;

    private final org.andengine.opengl.d.e vbom = new org.andengine.opengl.d.e();
    private final Handler loopHandler = new Handler(Looper.getMainLooper());
    /**
     * Updates come from this 16 ms main-looper loop instead of the engine's own update and render
     * threads.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastTick) / 1000f;
            lastTick = now;
            b.F(seconds);
            if (running) {
                loopHandler.removeCallbacks(this);
                loopHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };
    private boolean running;
    private long lastTick;
    private boolean gameCreated;

    public abstract d.a.b.d.b_2 f();

    public abstract void g(d.a.e.a_2.a_3 callback) throws Exception;

    public abstract void b(d.a.e.a_2.b_2 callback) throws Exception;

    public abstract void c(d.a.c.f.e scene, d.a.e.a_2.c_2 callback) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = new d.a.b.a_2(f());
        A();
    }

    protected void A() {
        d_4 = new org.andengine.opengl.e.d_2(this);
        d_4.b(b, this);
        setContentView(d_4, m());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameCreated) {
            z();
            return;
        }
        gameCreated = true;
        // The resource, scene and populate steps run once, chained on the first onResume on the
        // main thread, rather than when the engine's GL surface is created.
        attempt(() -> g(() -> attempt(() -> b(scene -> {
            b.E(scene);
            attempt(() -> c(scene, this::z));
        }))));
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLoop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLoop();
    }

    public synchronized void z() {
        if (running) {
            return;
        }
        running = true;
        lastTick = SystemClock.uptimeMillis();
        loopHandler.postDelayed(tick, FRAME_MILLIS);
    }

    public ViewGroup.LayoutParams m() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public d.a.b.a_2 n() {
        return b;
    }

    public org.andengine.opengl.c.e_2 q() {
        return b.k();
    }

    public org.andengine.opengl.d.e r() {
        return vbom;
    }

    private synchronized void stopLoop() {
        running = false;
        loopHandler.removeCallbacks(tick);
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void attempt(Step step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
