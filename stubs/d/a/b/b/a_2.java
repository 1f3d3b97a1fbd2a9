// Stand-in for the game engine's camera (not the real engine): a fixed rectangle of the game world.
package d.a.b.b;

public class a_2 {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public a_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float k() {
        return width;
    }

    public float h() {
        return height;
    }
}
