/*
 * Gives the process one shared helper object: getInstance creates it on the first call, and every
 * caller then writes debug lines under one log tag and draws numbers from the same Random.
 */
package com.torlarel.flyffypeachminigames;

import android.util.Log;

import java.util.Random;

/**
 * Process-wide singleton for log lines, random numbers and small sprite helpers shared by the
 * scenes.
 */
public class DebugLog {

    private static DebugLog instance;

    private final Random random = new Random();

    private DebugLog() {}

    /**
     * Synchronized so that two threads making the first call at the same time still get a single
     * instance.
     */
    public static synchronized DebugLog getInstance() {
        if (instance == null) {
            instance = new DebugLog();
        }
        return instance;
    }

    public void log(String message) {
        Log.d("FlyffyPeach", message);
    }

    /**
     * Both ends are included: randomInt(0, 3) gives 0, 1, 2 or 3.
     */
    public int randomInt(int min, int max) {
        // max must be at least min, because nextInt throws IllegalArgumentException for a bound of
        // zero or less.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * A float between a and b, given in either order.
     */
    public float randomRange(float a, float b) {
        // nextFloat stays below 1, so randomRange(2, 5) gives values from 2 up to, but never
        // reaching, 5.
        return a + random.nextFloat() * (b - a);
    }

    public float randomFloat(float a, float b) {
        return randomRange(a, b);
    }

    public void scaleSprite(d.a.c.h.d_2 sprite, float scale) {
        sprite.C0(scale);
    }

    public d.a.c.h.d_2 createSprite(float x, float y, org.andengine.opengl.c.j.d_2 region,
            org.andengine.opengl.d.e vbom) {
        return new d.a.c.h.d_2(x, y, region, vbom);
    }
}
