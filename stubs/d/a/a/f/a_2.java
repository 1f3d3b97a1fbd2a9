// Stand-in for the game engine's music track (not the real engine): no audio device, play and pause are logged.
package d.a.a.f;

import android.util.Log;

public class a_2 {
    private final c_2 manager;
    private final String path;
    private boolean looping;
    private float volume = 1f;

    a_2(c_2 manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    public void h() {
        Log.i("Music", "play " + path + " looping=" + looping + " volume=" + (volume * manager.d()));
    }

    public void g() {
        Log.i("Music", "pause " + path);
    }

    public void i(boolean looping) {
        this.looping = looping;
    }

    public void j(float volume) {
        this.volume = volume;
    }

    public float f() {
        return volume;
    }
}
