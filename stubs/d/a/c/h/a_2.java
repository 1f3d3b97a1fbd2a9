// Stand-in for the game engine's tiled sprite (not the real engine): a sprite showing one tile of a tiled region.
package d.a.c.h;

public class a_2 extends d_2 {
    private int tile;

    public a_2(float x, float y, org.andengine.opengl.c.j.f tiled, org.andengine.opengl.d.e vbom) {
        super(x, y, tiled, vbom);
    }

    public a_2(float x, float y, float width, float height, org.andengine.opengl.c.j.f tiled,
            org.andengine.opengl.d.e vbom) {
        super(x, y, width, height, tiled, vbom);
    }

    public void d1(int tile) {
        this.tile = tile;
    }
}
