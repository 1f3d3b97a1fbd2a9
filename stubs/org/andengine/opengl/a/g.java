// Stand-in for the game engine's stroke font (not the real engine): a font with fill and stroke colours, measured like a plain font.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class g extends a_2 {
    /**
     * Only stored here; AndEngine's StrokeFont draws glyphs with them.
     */
    private final d.a.f.i.a_2 fill;
    private final float strokeWidth;
    private final d.a.f.i.a_2 stroke;

    public g(c_2 fontManager, org.andengine.opengl.c.h.c.a_2 texture, Typeface typeface, float size, boolean antialias,
            d.a.f.i.a_2 fill, float strokeWidth, d.a.f.i.a_2 stroke) {
        super(typeface, size);
        this.fill = fill;
        this.strokeWidth = strokeWidth;
        this.stroke = stroke;
    }
}
