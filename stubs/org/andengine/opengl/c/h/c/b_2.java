// Stand-in for the game engine's texture region factory (not the real engine): reads a PNG's size from the assets.
package org.andengine.opengl.c.h.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class b_2 {
    private b_2() {
    }

    public static org.andengine.opengl.c.j.d_2 a(a_2 atlas, Context context, String assetPath, int x, int y) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read asset " + assetPath, e);
        }
        // Reads only the size; AndEngine also places the image at x, y.
        return new org.andengine.opengl.c.j.d_2(atlas, x, y, bounds.outWidth, bounds.outHeight);
    }
}
