/*
 * Holds the shared game state in one lazily created instance: touch position, scores, saved
 * settings and flags, loaded textures and fonts, and per-mode values. Scenes read and write its
 * fields directly, and SaveManager copies the saved subset to and from preferences, so a change
 * made in memory is kept only after the next save. Only getInstance is synchronized; the fields
 * themselves have no locking.
 */
package com.torlarel.flyffypeachminigames;

import java.util.ArrayList;

public class GameData {

    //Singleton instance
    private static GameData instance;

    // =========================================================================
    // GAME GLOBAL DATA
    // =========================================================================

    public float touchX;
    public float touchY;

    // =========================================================================
    // PREFS DATA
    // =========================================================================

    String versionName;
    /**
     * Name of the preferences file that SaveManager loads from and saves to, so it must be set
     * before either of them runs.
     */
    String prefsName;

    /**
     * Loaded from "mNewSaveSystem"; save always writes true for that key, so this reads false only
     * before the first save.
     */
    boolean newSaveSystem = false; // shows the filehandler version in prefs

    public int score; // current plyer score
    public int rewardPoints; // stored points to progress in game
    /**
     * Saved and loaded under "mCurAppVersion", with a default of 1 on first load.
     */
    int savedAppVersion;
    public int highScore; // saved game high score
    public int lastScore;


    // sign for notification
    int soundSetting; // shows if sound is on: 1 or off: 0
    boolean showRewardMessage;
    boolean newItemsAdded;
    boolean newSignInfo;
    /**
     * Compared at game over with the count of reached score thresholds; a larger count there
     * raises this value and triggers the new-unlock path.
     */
    public int unlockedItemCount; // how many items unlocked for LWP
    public boolean roundOver;
    public boolean soundEnabled = true;
    /**
     * Persisted under "mNewMessageId", with a default of 0.
     */
    int newMessageId = 0;

    // =========================================================================
    // TEXTURE DATA
    // =========================================================================

    public ArrayList<org.andengine.opengl.c.j.d_2> textureList = new ArrayList<org.andengine.opengl.c.j.d_2>();
    /**
     * textureList above and effectList below are read by fixed position (textureList 0, 5, 13, 16,
     * 24, 35 and 36, effectList 15), so they must be filled in the order those positions expect
     * before any scene that uses them is built.
     */
    public ArrayList<org.andengine.opengl.c.j.d_2> spriteList = new ArrayList<org.andengine.opengl.c.j.d_2>();
    public ArrayList<org.andengine.opengl.c.j.d_2> effectList = new ArrayList<org.andengine.opengl.c.j.d_2>();
    public d.a.a.g.a_2 perfectSound;
    public d.a.a.g.a_2 throwBombSound;
    public d.a.a.g.a_2 throwCakeSound;
    public d.a.a.g.a_2 bombExplodeSound;
    public d.a.a.g.a_2 eatCakeSound;
    public d.a.a.g.a_2 cakeMissedSound;
    public d.a.a.g.a_2 scoreTickSound;
    public d.a.a.g.a_2 scoreTotalSound;
    public d.a.a.g.a_2 timeBonusSound;
    public d.a.a.g.a_2 bonusSound;


    public org.andengine.opengl.a.g strokeFont;
    public org.andengine.opengl.a.a_2 font;

    // =========================================================================
    // MUSIC DATA
    // =========================================================================

    public float playTime = 50;

    String touchAction = "";
    d.a.a.g.a_2 tapSound;
    public d.a.a.f.a_2 music;

    // =========================================================================
    // INVENTORY DATA
    // =========================================================================

    public int pendingPoints;

    // =========================================================================
    // MINI GAME DATA
    // =========================================================================

    // var MODES: 0 = classic, 1 = tower, 2 = nom chu, 3= piano
    public int gameMode = 0;
    /**
     * Fixed at thirty slots, each null until assigned.
     */
    public d.a.a.g.a_2[] pianoNotes = new d.a.a.g.a_2[30];
    public int highScoreTower;
    public int highScoreNomChu;
    /**
     * Per-mode best scores, saved under "mHighScoreTower", "mHighScoreNomChu" and
     * "mHighScorePiano"; GameOverScene picks one of these, or highScore, according to gameMode.
     */
    public int highScorePiano;

    public d.a.a.g.a_2 towerSound;
    public d.a.a.g.a_2 nomChuSound;
    public d.a.a.g.a_2 pianoSound;
    public d.a.a.g.a_2 powerupSound;
    public d.a.a.g.a_2 ambientSound;
    public d.a.a.g.a_2 gameOverSound;
    public d.a.a.g.a_2 clickSound;

    int versionCode;


    // =========================================================================
    // CONSTRUCTOR
    // =========================================================================

    // Constructor hidden because of singleton
    private GameData() {}


    // =========================================================================
    // INSTANCE
    // =========================================================================

    // Singleton class
    public static synchronized GameData getInstance()
    {
        // The instance is created on the first call; synchronized stops two threads from each
        // creating one.
        if(instance==null){
            instance=new GameData();
        }

        return instance;
    }


}
