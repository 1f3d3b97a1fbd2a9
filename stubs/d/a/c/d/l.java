// Stand-in for the game engine's move-y modifier (not the real engine): moves y linearly, keeps x.
package d.a.c.d;

public class l extends a_2 {
    private final float fromY;
    private final float toY;

    public l(float seconds, float fromY, float toY) {
        super(seconds);
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void apply(d.a.c.a_2 entity, float progress) {
        entity.w(entity.K(), mix(fromY, toY, progress));
    }
}
