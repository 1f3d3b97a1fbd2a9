/*
 * Robolectric tests for the rules behind the player jobs: first-start defaults, the back key
 * during the splash, the sound-toggle bonus, unlock counting, scoring without network, the reward
 * cap, the time bar and interstitial pacing. They use the same PlayerTest helpers and read game
 * state through reflection.
 */
package com.torlarel.flyffypeachminigames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torlarel.flyffypeachminigames.scenes.TimerBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the jobs rest on, each reached through the game as a player reaches it. */
public class GameRulesTest extends PlayerTest {

    private TimerBar timerBar() {
        return screen("gameScene", "timerBar");
    }

    /**
     * A row counts as perfect when its lane's ready field is set.
     */
    private boolean currentRowIsPerfect() {
        return field(currentLane(), "ready");
    }

    @Test
    public void firstStartLoadsDefaultsAndVersion() {
        launch();
        assertEquals(1, data.soundSetting);
        assertTrue(data.showRewardMessage && data.newItemsAdded && data.newSignInfo);
        assertFalse(data.newSaveSystem);
        // Before any save, newSaveSystem is false and the saved app version is 1.
        assertEquals(1, data.savedAppVersion);
        assertEquals(0, data.unlockedItemCount + data.highScore + data.rewardPoints + data.highScorePiano);
        assertEquals("1.0", data.versionName);
        assertEquals(1, data.versionCode);
    }

    @Test
    public void backKeyDuringSplashDoesNothing() {
        // Built without launch, so no idle has run and back arrives while the splash is current; a
        // second later the menu appears.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        back();
        assertFalse(activity.isFinishing());
        idle(1000);
        assertEquals(SceneManager.Scene.MENU, shown());
    }

    @Test
    public void bonusNeedsExactlyFiveSoundToggles() {
        launch();
        // Four toggles, and then six after a round, both leave pendingPoints at 0.
        toggleSoundOn(4);
        tap(PLAY);
        assertEquals(0, data.pendingPoints);
        back();
        toggleSoundOn(6);
        tap(PLAY);
        assertEquals(0, data.pendingPoints);
    }

    @Test
    public void unlocksAreCountedAlikeAndAnnouncedOnce() {
        installWallpaper();
        launch();
        data.rewardPoints = 290; // exactly the sixth threshold
        tap(SCORES);
        assertEquals(6, data.unlockedItemCount);
        assertEquals(6, shadowOf(activity).getNextStartedService().getIntExtra("key", -1));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Reset so that the second check sees only dialogs shown after it.
        ShadowAlertDialog.reset();
        back();
        data.rewardPoints = 379; // still below the seventh
        tap(SCORES);
        // The count stays 6, so nothing is sent or announced again.
        assertNull(shadowOf(activity).getNextStartedService());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutNetworkBonusRowsScoreOnceAndBadgeIsHidden() {
        launch();
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes bonus rows score 1 instead of 2 and leaves the badge's
        // p0() false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(PLAY);
        d.a.c.h.d_2 badge = screen("gameScene", "doublePointsBadge");
        assertFalse(badge.p0());
        playUntilScored();
        assertEquals(1, data.score);
        assertEquals(1, data.rewardPoints);
    }

    @Test
    public void rewardPointsStopGrowingAtMaxScore() {
        launch();
        data.rewardPoints = MainActivity.maxScore;
        tap(PLAY);
        playUntilScored();
        // The score still takes the 2 from a bonus row, while reward points stay at maxScore.
        assertEquals(2, data.score);
        assertEquals(MainActivity.maxScore, data.rewardPoints);
    }

    @Test
    public void timeBarDrainsAndEndsTheRoundWhenEmpty() {
        launch();
        tap(PLAY);
        idle(10000);
        // The bar starts 487 wide and loses 35 a second: after 10 s it is 487 − 350 = 137, within
        // 3.
        assertEquals(487 - 35 * 10, timerBar().barWidth, 3f);
        // The bar empties at 487 / 35 ≈ 13.9 s; at 13.5 s the round is still running, and by 15 s
        // the results show.
        idle(3500);
        assertEquals(SceneManager.Scene.GAME, shown());
        idle(1500);
        assertEquals(SceneManager.Scene.GAME_OVER, shown());
    }

    @Test
    public void perfectRowsRefillTheBarOnlyBelowTheCap() {
        launch();
        tap(PLAY);
        while (!currentRowIsPerfect()) {
            tapRightColumn();
        }
        float before = timerBar().barWidth;
        // Early in the first round the bar is within 100 of full, so a perfect row adds nothing
        // and the bar only drains.
        assertTrue(before + 100 >= 487);
        tapRightColumn();
        assertTrue(timerBar().barWidth < before);

        back();
        tap(PLAY);
        idle(3000);
        while (!currentRowIsPerfect()) {
            tapRightColumn();
        }
        before = timerBar().barWidth;
        tapRightColumn();
        // After 3 s of draining there is room, so the perfect row adds 100, less 35 × 0.3 for the
        // 300 ms that each tap idles.
        assertEquals(before + 100 - 35 * 0.3f, timerBar().barWidth, 2f);
    }

    @Test
    public void tapsAfterAWrongColumnAreIgnored() {
        launch();
        tap(PLAY);
        // Once a wrong column ends the round, right taps play no note.
        tapWrongColumn();
        int notes = count("Sound", "sfx/piano/");
        tapRightColumn();
        tapRightColumn();
        assertEquals(notes, count("Sound", "sfx/piano/"));
    }

    @Test
    public void interstitialWaitsForEnoughPlayTime() {
        launch();
        tap(PLAY);
        tapWrongColumn();
        idle(1000);
        // Only the first round end shows an interstitial; the second, straight after it, does not.
        assertEquals(1, count("Ads", "interstitial shown"));
        back();
        tap(PLAY);
        tapWrongColumn();
        idle(1000);
        assertEquals(1, count("Ads", "interstitial shown"));
    }
}
