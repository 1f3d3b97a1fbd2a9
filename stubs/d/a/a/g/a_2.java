// Stand-in for the game engine's sound effect (not the real engine): no audio device, playing is logged.
package d.a.a.g;

import android.util.Log;

public class a_2 {
    private final String path;
    private float rate = 1f;
    private float volume = 1f;

    a_2(String path) {
        this.path = path;
    }

    public void h() {
        Log.i("Sound", "play " + path + " rate=" + rate + " volume=" + volume);
    }

    public void q(float rate) {
        this.rate = rate;
    }

    public void j(float volume) {
        this.volume = volume;
    }
}
