// Stand-in for the game engine's font factory (not the real engine): builds a font from a TTF in the assets.
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class b_2 {
    private b_2() {
    }

    public static a_2 a(c_2 fontManager, org.andengine.opengl.c.e_2 textureManager, int width, int height,
            org.andengine.opengl.c.f options, AssetManager assets, String ttfName, float size, boolean antialias,
            d.a.f.i.a_2 colour) {
        // Ignores all but assets, name and size, unlike AndEngine.
        return new a_2(Typeface.createFromAsset(assets, ttfName), size);
    }
}
