// Stand-in for the game engine's move modifier (not the real engine): moves x and y linearly.
package d.a.c.d;

public class j extends a_2 {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public j(float seconds, float fromX, float toX, float fromY, float toY) {
        super(seconds);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void apply(d.a.c.a_2 entity, float progress) {
        entity.w(mix(fromX, toX, progress), mix(fromY, toY, progress));
    }
}
