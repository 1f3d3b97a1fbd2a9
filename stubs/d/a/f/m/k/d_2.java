// Stand-in for the game engine's sine in-out ease function (not the real engine).
package d.a.f.m.k;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 b() {
        return INSTANCE;
    }

    public float a(float progress) {
        return (float) (-(Math.cos(Math.PI * progress) - 1) / 2);
    }
}
