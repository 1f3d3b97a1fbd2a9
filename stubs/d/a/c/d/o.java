// Stand-in for the game engine's scale modifier (not the real engine): scales linearly.
package d.a.c.d;

public class o extends a_2 {
    private final float from;
    private final float to;

    public o(float seconds, float from, float to) {
        super(seconds);
        this.from = from;
        this.to = to;
    }

    @Override
    void apply(d.a.c.a_2 entity, float progress) {
        entity.C0(mix(from, to, progress));
    }
}
