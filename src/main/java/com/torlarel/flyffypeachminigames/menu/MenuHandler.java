/*
 * Keeps a volume for the menu music: create sets it to full, reset sets a lower start, and update
 * raises it each frame until it reaches 1. Every change goes straight to gameData.music.
 */
package com.torlarel.flyffypeachminigames.menu;

import com.torlarel.flyffypeachminigames.GameData;
import com.torlarel.flyffypeachminigames.MainActivity;

/**
 * The menu's sound handler: brings the music back to full volume on the menu after a round or
 * the results board lowered it.
 */
public class MenuHandler {

    // Full volume is reached about two seconds after reset(0.2f).
    private static final float RISE_PER_SECOND = 0.4f;

    private GameData gameData = GameData.getInstance();
    private float volume;

    /**
     * The arguments are not kept.
     */
    public MenuHandler(d.a.c.f.e scene, d.a.b.b.a_2 camera, MainActivity activity) {
    }

    public void create() {
        setVolume(1f);
    }

    public void reset(float startVolume) {
        setVolume(startVolume);
    }

    public void update(float pSecondsElapsed) {
        if (volume < 1f) {
            // After reset(0.2f), one second of updates gives 0.2 + 0.4 = 0.6; Math.min stops the
            // rise at 1.
            setVolume(Math.min(1f, volume + RISE_PER_SECOND * pSecondsElapsed));
        }
    }

    private void setVolume(float newVolume) {
        volume = newVolume;
        gameData.music.j(volume);
    }
}
