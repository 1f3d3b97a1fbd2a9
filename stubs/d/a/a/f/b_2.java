// Stand-in for the game engine's music factory (not the real engine): checks the asset exists, returns a logged music track.
package d.a.a.f;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    private b_2() {
    }

    public static a_2 a(c_2 manager, Context context, String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
        return new a_2(manager, assetPath);
    }
}
