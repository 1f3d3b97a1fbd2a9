// Stand-in for the game engine's sprite (not the real engine): a shape showing a texture region, with colour, alpha and touch.
package d.a.c.h;

public class d_2 extends d.a.c.g.b_2 {
    private final org.andengine.opengl.c.j.b_2 region;
    private float red = 1f;
    private float green = 1f;
    private float blue = 1f;
    private float alpha = 1f;
    private float scaleCentreX;
    private float scaleCentreY;
    /**
     * Colour, alpha, scale centre and blend factors are only stored; nothing in this stub reads or
     * draws them.
     */
    private int blendSource;
    private int blendDestination;

    public d_2(float x, float y, org.andengine.opengl.c.j.b_2 region, org.andengine.opengl.d.e vbom) {
        this(x, y, region.b(), region.c(), region, vbom);
    }

    public d_2(float x, float y, float width, float height, org.andengine.opengl.c.j.b_2 region,
            org.andengine.opengl.d.e vbom) {
        super(x, y, width, height);
        this.region = region;
    }

    public void e(float alpha) {
        this.alpha = alpha;
    }

    public void y0(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void z0(float red, float green, float blue, float alpha) {
        y0(red, green, blue);
        this.alpha = alpha;
    }

    public void A0(d.a.f.i.a_2 colour) {
        y0(colour.a(), colour.b(), colour.c());
    }

    public void D0(float centreX, float centreY) {
        scaleCentreX = centreX;
        scaleCentreY = centreY;
    }

    public void J0(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    public boolean n(d.a.d.b.a_2 event, float localX, float localY) {
        return false;
    }
}
