// Stand-in for the game engine's colour (not the real engine): red, green and blue from 0 to 1.
package d.a.f.i;

public class a_2 {
    public static final a_2 p = new a_2(1f, 1f, 1f);
    public static final a_2 g = new a_2(0f, 0f, 0f);
    public static final a_2 k = new a_2(0f, 1f, 0f);

    /**
     * Colours here carry no alpha, unlike AndEngine's Color.
     */
    private final float red;
    private final float green;
    private final float blue;

    public a_2(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float a() {
        return red;
    }

    public float b() {
        return green;
    }

    public float c() {
        return blue;
    }
}
