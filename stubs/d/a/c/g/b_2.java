// Stand-in for the game engine's rectangular shape (not the real engine): an entity with a width and height.
package d.a.c.g;

public class b_2 extends d.a.c.a_2 {
    private float width;
    private float height;

    protected b_2(float x, float y, float width, float height) {
        w(x, y);
        this.width = width;
        this.height = height;
    }

    public void S0(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float N0() {
        return width;
    }

    public float M0() {
        return height;
    }

    public void R0(float height) {
        this.height = height;
    }

    public void T0(float width) {
        this.width = width;
    }
}
