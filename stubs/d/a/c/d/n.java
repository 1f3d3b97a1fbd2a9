// Stand-in for the game engine's rotation modifier (not the real engine): rotates through an ease function.
package d.a.c.d;

public class n extends a_2 {
    private final float from;
    private final float to;
    private final d.a.f.m.k.d_2 ease;

    public n(float seconds, float from, float to, d.a.f.m.k.d_2 ease) {
        super(seconds);
        this.from = from;
        this.to = to;
        this.ease = ease;
    }

    @Override
    void apply(d.a.c.a_2 entity, float progress) {
        entity.p(mix(from, to, progress >= 1f ? 1f : ease.a(progress)));
    }
}
