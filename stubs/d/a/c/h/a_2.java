// Stand-in for the game engine's tiled sprite (not the real engine): a sprite showing one tile of a tiled region.
package d.a.c.h;

public class a_2 extends d_2 {
    private final org.andengine.opengl.c.j.f tiles;
    private int tile;

    public a_2(float x, float y, org.andengine.opengl.c.j.f tiled, org.andengine.opengl.d.e vbom) {
        super(x, y, tiled, vbom);
        this.tiles = tiled;
    }

    public a_2(float x, float y, float width, float height, org.andengine.opengl.c.j.f tiled,
            org.andengine.opengl.d.e vbom) {
        super(x, y, width, height, tiled, vbom);
        this.tiles = tiled;
    }

    public void d1(int tile) {
        if (tile < 0 || tile >= tiles.e()) {
            throw new IndexOutOfBoundsException("tile " + tile + " of " + tiles.e());
        }
        this.tile = tile;
    }

    public int e1() {
        return tile;
    }

    @Override
    public org.andengine.opengl.c.j.b_2 c1() {
        return tiles.d(tile);
    }
}
