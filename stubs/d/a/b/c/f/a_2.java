// Stand-in for the game engine's timer callback (not the real engine): called when a timer handler's time has passed.
package d.a.b.c.f;

public interface a_2 {
    void a(b_2 timer);
}
