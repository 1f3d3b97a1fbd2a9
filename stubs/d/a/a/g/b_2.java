// Stand-in for the game engine's sound factory (not the real engine): checks the asset exists, returns a logged sound.
package d.a.a.g;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    private b_2() {
    }

    public static a_2 a(c_2 manager, Context context, String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
        return new a_2(assetPath);
    }
}
