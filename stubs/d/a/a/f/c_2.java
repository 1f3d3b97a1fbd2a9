// Stand-in for the game engine's music manager (not the real engine): holds the master music volume.
package d.a.a.f;

public class c_2 {
    private float masterVolume = 1f;

    public void e(float volume) {
        masterVolume = volume;
    }

    public float d() {
        return masterVolume;
    }
}
