// Stand-in for the game engine's texture region (not the real engine): a rectangle of a texture.
package org.andengine.opengl.c.j;

public class d_2 implements b_2 {
    private final org.andengine.opengl.c.h.c.a_2 texture;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public d_2(org.andengine.opengl.c.h.c.a_2 texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public org.andengine.opengl.c.h.c.a_2 a() {
        return texture;
    }

    @Override
    public float b() {
        return width;
    }

    @Override
    public float c() {
        return height;
    }
}
