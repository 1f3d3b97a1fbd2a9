package com.torlarel.flyffypeachminigames;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Starts MainActivity as a player does and drives it with touches on the game view, the back key
 * and time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(1000);
        return activity;
    }

    @After
    public void finishActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ReflectionHelpers.setStaticField(GameData.class, "instance", null);
        ReflectionHelpers.setStaticField(com.torlarel.flyffypeachminigames.scenes.RhythmGameScene.class, "firstRound", true);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected View gameView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** A press and release at camera coordinates (600 x 1024). */
    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(50);
    }

    private void touch(int action, float x, float y) {
        View view = gameView();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 600f,
                y * view.getHeight() / 1024f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected SceneManager.Scene shown() {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "sceneManager"), "currentType");
    }
}
