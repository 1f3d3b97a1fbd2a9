// Stand-in for the game engine's bitmap texture atlas (not the real engine): a texture of a fixed size, no pixels kept.
package org.andengine.opengl.c.h.c;

public class a_2 {
    private final org.andengine.opengl.c.e_2 manager;
    private final int width;
    private final int height;
    private final org.andengine.opengl.c.f options;

    public a_2(org.andengine.opengl.c.e_2 manager, int width, int height, org.andengine.opengl.c.f options) {
        this.manager = manager;
        this.width = width;
        this.height = height;
        this.options = options;
    }
}
