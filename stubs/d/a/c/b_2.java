// Stand-in for the game engine's entity interface (not the real engine): what getParent() hands back.
package d.a.c;

public interface b_2 {
    boolean A(b_2 child);

    b_2 getParent();
}
