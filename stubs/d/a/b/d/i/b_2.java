// Stand-in for the game engine's fill-the-view resolution policy (not the real engine): carries no state.
package d.a.b.d.i;

public class b_2 {
}
