// Stand-in for the game engine's font (not the real engine): a typeface and a size, used to measure text.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class a_2 {
    private final Typeface typeface;
    private final float size;

    a_2(Typeface typeface, float size) {
        this.typeface = typeface;
        this.size = size;
    }

    public void k() {
        // Nothing to upload without a renderer.
    }

    public Typeface b() {
        return typeface;
    }

    public float c() {
        return size;
    }
}
