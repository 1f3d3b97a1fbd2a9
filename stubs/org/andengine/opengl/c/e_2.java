// Stand-in for the game engine's texture manager (not the real engine): remembers which textures were loaded.
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    private final List<org.andengine.opengl.c.h.c.a_2> loaded = new ArrayList<>();

    public void a(org.andengine.opengl.c.h.c.a_2 texture) {
        if (!loaded.contains(texture)) {
            loaded.add(texture);
        }
    }
}
