// Stand-in for the game engine's render surface view (not the real engine): draws nothing, hands touches to the engine in camera coordinates.
package org.andengine.opengl.e;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class d_2 extends View {
    private d.a.b.a_2 engine;
    private d.a.e.b.b_2 listener;

    public d_2(Context context) {
        super(context);
    }

    public void b(d.a.b.a_2 engine, d.a.e.b.b_2 listener) {
        // The listener is only stored; AndEngine tells it of surface changes.
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motion) {
        int action;
        switch (motion.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = 0;
                break;
            case MotionEvent.ACTION_UP:
                action = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                action = 2;
                break;
            // Cancel is dropped here; AndEngine passes it on.
            default:
                return true;
        }
        float x = motion.getX();
        float y = motion.getY();
        d.a.b.b.a_2 camera = engine.c();
        if (getWidth() > 0 && getHeight() > 0) {
            x = x * camera.k() / getWidth();
            y = y * camera.h() / getHeight();
        }
        engine.G(new d.a.d.b.a_2(action, x, y));
        return true;
    }
}
