// Stand-in for the game engine's tiled texture region (not the real engine): a list of tiles, sized by tile 0.
package org.andengine.opengl.c.j;

public class f implements b_2 {
    private final org.andengine.opengl.c.h.c.a_2 texture;
    private final b_2[] tiles;

    public f(org.andengine.opengl.c.h.c.a_2 texture, b_2[] tiles) {
        this.texture = texture;
        this.tiles = tiles.clone();
    }

    @Override
    public float b() {
        // Tile 0 here; AndEngine measures the current tile.
        return tiles[0].b();
    }

    @Override
    public float c() {
        return tiles[0].c();
    }
}
