// Stand-in for the game engine's loop modifier (not the real engine): repeats its modifier forever or a count of times.
package d.a.c.d;

public class h extends a_2 {
    private final a_2 inner;
    private final int count;
    private int passes;

    public h(a_2 modifier) {
        this(modifier, -1);
    }

    public h(a_2 modifier, int count) {
        super(0f);
        this.inner = modifier;
        this.count = count;
    }

    @Override
    float step(d.a.c.a_2 entity, float seconds) {
        float left = seconds;
        while (count < 0 || passes < count) {
            float before = left;
            left = inner.a(entity, left);
            if (!inner.b()) {
                return -1f;
            }
            passes++;
            inner.c();
            if (left >= before && (count < 0 || passes < count)) {
                // This pass took no time: go on at the next update instead of spinning here.
                return -1f;
            }
        }
        return left;
    }

    @Override
    void restartParts() {
        passes = 0;
        inner.c();
    }
}
