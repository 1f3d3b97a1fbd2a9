/*
 * Robolectric tests that launch MainActivity through PlayerTest and check each job a player can
 * reach: menu buttons, rounds, results, saving, music, the back key and ads. Each test drives the
 * activity with taps, back presses and idle time. It then reads GameData, scene fields,
 * SharedPreferences, log lines and shadow intents or dialogs.
 */
package com.torlarel.flyffypeachminigames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test a job, each from MainActivity's start as a player reaches it. */
public class GameJobsTest extends PlayerTest {

    /**
     * Opens the same preferences file the game writes, named by R.string.pref_file, so saved keys
     * can be read directly.
     */
    private SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.pref_file), 0);
    }

    @Test
    public void startShowsMenuAndPlaysMusic() {
        launch();
        assertEquals(SceneManager.Scene.MENU, shown());
        // Asset counts loaded during start; changing the asset lists changes these numbers.
        assertEquals(46, data.textureList.size());
        assertEquals(1, data.spriteList.size());
        assertEquals(41, data.effectList.size());
        // Only notes 9 to 29, 21 in all, must be loaded.
        for (int i = 9; i <= 29; i++) {
            assertNotNull("piano note a" + i, data.pianoNotes[i]);
        }
        // The log line shows that the music started, and the master music volume shows it plays at
        // full volume.
        assertTrue(logs("Music").contains("play sfx/sfx_music.mp3"));
        assertEquals(1f, masterMusicVolume(), 0f);
    }

    @Test
    public void soundButtonTogglesMusicAndIsSavedForNextStart() {
        launch();
        // One tap while sound is on pauses the music, mutes it and stores 0; back from the menu
        // then saves and finishes.
        tap(SOUND);
        assertTrue(logs("Music").contains("pause sfx/sfx_music.mp3"));
        assertEquals(0f, masterMusicVolume(), 0f);
        assertEquals(0, data.soundSetting);
        back();

        relaunch();
        assertEquals(0, data.soundSetting);
        assertEquals(0f, masterMusicVolume(), 0f);
        // After relaunch the saved 0 is applied at start and logged as volume=0.0, and another tap
        // restores 1.
        assertTrue(logs("Music").contains("volume=0.0"));
        tap(SOUND);
        assertEquals(1f, masterMusicVolume(), 0f);
        assertEquals(1, data.soundSetting);
    }

    @Test
    public void fiveSoundTogglesGiveBonusPointsForTheRound() {
        launch();
        toggleSoundOn(5);
        tap(PLAY);
        // Five off-on pairs before play give 200 pending points; the first scoring row then adds
        // 2, hence 202.
        assertEquals(200, data.pendingPoints);
        assertTrue(logs("Sound").contains("play sfx/sfx_powerup.wav"));
        playUntilScored();
        assertEquals(202, data.score);
    }

    @Test
    public void playRoundPlaysNotesAndWrongColumnEndsIt() {
        launch();
        tap(PLAY);
        assertEquals(SceneManager.Scene.GAME, shown());
        assertEquals(3, data.gameMode);
        Object[] lanes = screen("gameScene", "rhythmScene", "lanes");
        // Lane 1's U() value is recorded so one right tap can be shown to move it by exactly 256,
        // one row.
        float firstRowY = ((d.a.c.a_2) lanes[1]).U();

        tapRightColumn();
        assertTrue(logs("Sound").contains("play sfx/piano/a"));
        assertEquals(firstRowY + 256, ((d.a.c.a_2) lanes[1]).U(), 0.01f);

        playUntilScored();
        // A wrong column does not leave the round at once; the results appear within a second.
        tapWrongColumn();
        assertEquals(SceneManager.Scene.GAME, shown());
        idle(1000);
        assertEquals(SceneManager.Scene.GAME_OVER, shown());
        for (Object lane : lanes) {
            assertFalse("the next round starts with no row marked perfect or bonus",
                    (boolean) field(lane, "ready") || (boolean) field(lane, "bonusActive"));
        }
    }

    @Test
    public void roundOverShowsResultsSavesAndUnlocksItems() {
        // With the wallpaper installed, the unlock count is sent to its package in a service
        // intent under the extra "key".
        installWallpaper();
        launch();
        toggleSoundOn(5);
        tap(PLAY);
        playUntilScored();
        int score = data.score;
        tapWrongColumn();
        idle(1000);

        assertEquals(SceneManager.Scene.GAME_OVER, shown());
        assertEquals(score, data.lastScore);
        assertEquals(score, data.highScorePiano);
        // The new best is already in preferences, because showScene saves on every switch.
        assertEquals(score, prefs().getInt("mHighScorePiano", -1));
        assertTrue(logs("Ads").contains("interstitial shown"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rewards", shadowOf(dialog).getTitle().toString());
        Intent sent = shadowOf(activity).getNextStartedService();
        assertEquals("com.torlarel.fluffypeach", sent.getComponent().getPackageName());
        assertEquals(data.unlockedItemCount, sent.getIntExtra("key", -1));
        // This round's points give 4 unlocked items, saved under mUnlockedItemCount.
        assertEquals(4, data.unlockedItemCount);
        assertEquals(4, prefs().getInt("mUnlockedItemCount", -1));
    }

    @Test
    public void resultsButtonsWorkAfterTheIntro() {
        launch();
        toggleSoundOn(5);
        tap(PLAY);
        playUntilScored();
        tapWrongColumn();
        idle(1000);

        // Tapped at once, retry falls within the results intro and is ignored; 2500 ms later the
        // buttons respond.
        tap(RETRY);
        assertEquals("presses during the intro are ignored", SceneManager.Scene.GAME_OVER, shown());
        idle(2500);
        d.a.c.i.b_2 scoreText = screen("gameOverScene", "scoreText");
        assertEquals("the score counts up in ten steps, then shows exactly", "202", scoreText.g1().toString());
        // By the end of the count-up, click_2 has played eleven times.
        assertEquals(11, count("Sound", "sfx/click_2.wav"));
        tap(SHARE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(String.valueOf(data.score)));

        tap(RETRY);
        assertEquals(SceneManager.Scene.GAME, shown());
        tapWrongColumn();
        // 3700 ms covers the one-second round end plus the 2500 ms intro, so the MENU tap is
        // accepted.
        idle(3700);
        tap(MENU);
        assertEquals(SceneManager.Scene.MENU, shown());
    }

    @Test
    public void infoShowsPrivacyPageAndClearsNewInfoFlag() {
        launch();
        // newSignInfo starts true on a fresh install, and the INFO button clears it.
        assertTrue(data.newSignInfo);
        tap(INFO);
        assertEquals(SceneManager.Scene.INFO, shown());
        assertFalse(data.newSignInfo);
        tap(PRIVACY);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy button opens a web page through a VIEW intent.
        assertTrue(privacy.getDataString().startsWith("http"));
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        launch();
        tap(RATE);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is built from this app's own package name.
        assertEquals("market://details?id=com.torlarel.flyffypeachminigames", rate.getDataString());
    }

    @Test
    public void shopOpensWallpaperStorePageOrSaysItIsInstalled() {
        launch();
        tap(SHOP);
        // Without the wallpaper, shop opens its store page; once the wallpaper is installed, no
        // activity starts and a dialog says so.
        assertEquals("market://details?id=com.torlarel.fluffypeach",
                shadowOf(activity).getNextStartedActivity().getDataString());

        installWallpaper();
        tap(SHOP);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Fluffy Bubble Live Wallpaper is already installed!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void leaderboardShowsLastScoreAndBestWithoutEndingARound() {
        // Saved before launch so that the start reads 77 as the piano best.
        prefs().edit().putInt("mHighScorePiano", 77).commit();
        launch();
        tap(SCORES);
        assertEquals(SceneManager.Scene.GAME_OVER, shown());
        // After the intro the shown best is 77 and stays 77, because no round ended.
        idle(2500);
        d.a.c.i.b_2 best = screen("gameOverScene", "highScoreText");
        assertEquals("77", best.g1().toString());
        assertEquals(77, data.highScorePiano);
    }

    @Test
    public void optionsShowsTheInformationScreen() {
        launch();
        tap(OPTIONS);
        assertEquals(SceneManager.Scene.INFO, shown());
    }

    @Test
    public void backKeyReturnsToMenuAndLeavesFromIt() {
        launch();
        tap(INFO);
        // Back from the information screen and from a round both return to the menu without
        // finishing.
        back();
        assertEquals(SceneManager.Scene.MENU, shown());
        tap(PLAY);
        back();
        assertEquals(SceneManager.Scene.MENU, shown());
        assertFalse(activity.isFinishing());
        // Set by hand just before leaving, to show that the exit itself saves.
        data.highScorePiano = 42;
        back();
        assertTrue(activity.isFinishing());
        assertEquals(42, prefs().getInt("mHighScorePiano", -1));
    }

    @Test
    public void menuMusicRisesBackToFullAfterARoundOrTheResults() {
        launch();
        tap(PLAY);
        // A round silences the music, the results set it to 0.5, and back to the menu resets it to
        // 0.2.
        assertEquals(0f, data.music.f(), 0f);
        tapWrongColumn();
        idle(1000);
        assertEquals(0.5f, data.music.f(), 0f);
        back();
        // The 0.05 tolerance covers the 50 ms idle after back, which may add up to 0.4 × 0.05 =
        // 0.02.
        assertEquals(0.2f, data.music.f(), 0.05f);
        idle(1000);
        assertTrue(data.music.f() > 0.5f && data.music.f() < 1f);
        // 2.5 s in all after the reset gives 0.2 + 1.0, capped at exactly 1.
        idle(1500);
        assertEquals(1f, data.music.f(), 0f);
    }

    @Test
    public void everySavedKeyComesBackAtTheNextStart() {
        launch();
        // Each saved field gets a value unlike its default, so the round trip through back and
        // relaunch can be seen.
        data.soundSetting = 0;
        data.showRewardMessage = false;
        data.newItemsAdded = false;
        data.newSignInfo = false;
        data.unlockedItemCount = 3;
        data.highScore = 11;
        data.rewardPoints = 150;
        data.newMessageId = 4;
        data.highScoreTower = 12;
        data.highScoreNomChu = 13;
        data.highScorePiano = 14;
        data.savedAppVersion = 5;
        back();

        relaunch();
        assertEquals(0, data.soundSetting);
        assertFalse(data.showRewardMessage);
        assertFalse(data.newItemsAdded);
        assertFalse(data.newSignInfo);
        assertEquals(3, data.unlockedItemCount);
        assertEquals(11, data.highScore);
        assertEquals(150, data.rewardPoints);
        assertEquals(4, data.newMessageId);
        assertEquals(12, data.highScoreTower);
        assertEquals(13, data.highScoreNomChu);
        assertEquals(14, data.highScorePiano);
        assertEquals(5, data.savedAppVersion);
        // newSaveSystem is false on first start and true once a save has happened.
        assertTrue(data.newSaveSystem);
    }

    @Test
    public void pauseMutesMusicAndResumeBringsItBackOnlyWithSoundOn() {
        launch();
        controller.pause();
        // Pause mutes and resume restores full volume, but once the sound button has turned sound
        // off, resume leaves the music muted.
        assertEquals(0f, masterMusicVolume(), 0f);
        controller.resume();
        assertEquals(1f, masterMusicVolume(), 0f);

        tap(SOUND);
        controller.pause();
        controller.resume();
        assertEquals(0f, masterMusicVolume(), 0f);
    }

    @Test
    public void bannerShowsOutsideRoundsAndFollowsTheActivity() {
        launch();
        // The banner is child 1 of the game's frame: shown on the menu, gone during a round, back
        // on the results.
        assertEquals(View.VISIBLE, banner().getVisibility());
        tap(PLAY);
        assertEquals(View.GONE, banner().getVisibility());
        tapWrongColumn();
        idle(1000);
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertTrue(logs("Ads").contains("interstitial requested"));

        controller.pause();
        assertTrue(logs("Ads").contains("banner paused"));
        controller.resume();
        assertTrue(logs("Ads").contains("banner resumed"));
        controller.pause().stop().destroy();
        // Cleared after destroying so that finishActivity does not destroy the activity twice.
        controller = null;
        assertTrue(logs("Ads").contains("banner destroyed"));
    }
}
