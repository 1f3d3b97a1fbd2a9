// Stand-in for the game engine's delay modifier (not the real engine): waits the given seconds.
package d.a.c.d;

public class b_2 extends a_2 {
    public b_2(float seconds) {
        super(seconds);
    }
}
