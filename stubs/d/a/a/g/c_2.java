// Stand-in for the game engine's sound manager (not the real engine): nothing to manage without an audio device.
package d.a.a.g;

public class c_2 {
}
