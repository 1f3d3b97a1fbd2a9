/*
 * Builds the main menu scene and leaves every button's action to a subclass through the abstract
 * callbacks. buildScene creates the background, the logo, a sound toggle, the play button and the
 * menu buttons, four of which wobble endlessly. It then hooks a per-frame update that drives the
 * MenuHandler. The sound toggle counts how often sound is switched on; when play is pressed after
 * exactly five such switches since the last reset, pendingPoints is set to 200. The constructor
 * only stores references, so buildScene must run before getScene or reset.
 */
package com.torlarel.flyffypeachminigames;

import com.torlarel.flyffypeachminigames.menu.MenuHandler;

import d.a.c.d.n;
import d.a.c.d.p;

public abstract class MenuScene  {

    // ===========================================================
    // VARIABLES
    // ===========================================================
    private GameData gameData = GameData.getInstance();
    private DebugLog debugLog = DebugLog.getInstance();

    private MainActivity gameActivity;

    private d.a.c.f.e menuScene;
    private d.a.b.b.a_2 camera;
    private org.andengine.opengl.d.e vertexBufferManager;

    /**
     * Counts sound-on toggles since the last reset; only the play button reads it.
     */
    private int soundOnCount;

    // sound button handler
    private MenuHandler soundButtonHandler;


    // ===========================================================
    // ABSTRACT METHODS
    // ===========================================================

    public abstract void onPlay();


    public abstract void onLeaderboard();
    public abstract void onShop();
    public abstract void onOptions();
    public abstract void onRate();
    public abstract void onCredits();


    // ===========================================================
    // PUBLIC VOIDS
    // ===========================================================

    public d.a.c.f.e buildScene() {

        menuScene = new d.a.c.f.e();

        d.a.c.g.b_2 backgroundSprite = new d.a.c.h.d_2(0, 0, GameData.getInstance().textureList.get(0), vertexBufferManager);
        backgroundSprite.S0(camera.k(), camera.h());
        menuScene.d0(backgroundSprite);

        // =========================================================================
        // LOGO CONTAINER


        d.a.c.a_2 logoContainer = new d.a.c.a_2();

        logoContainer.w0(new d.a.c.d.h(new p(

                new d.a.c.d.j(1, 0, 0, 0,   -20),
                new d.a.c.d.j(1, 0, 0, -20,   0))));

        menuScene.d0(logoContainer);

        // Logo sprite
        d.a.c.a_2 logoSprite = new d.a.c.h.d_2(145, 159, GameData.getInstance().textureList.get(13), vertexBufferManager);

        logoContainer.d0(logoSprite);
        logoSprite.C0(1.5f);

        // =========================================================================
        // BUTTON HANDLER

        soundButtonHandler = new MenuHandler(menuScene, camera, gameActivity);
        soundButtonHandler.create();

        // =========================================================================
        // PLAY BUTTON

        final ItemSprite playButton = new ItemSprite(menuScene, 16, 900, 80, 80, 6, 0, gameActivity) {
            @Override
            public void onRelease() {
                // onPlay runs before pendingPoints is set below, so any code in onPlay that reads
                // pendingPoints sees the value from before this press.
                onPlay();

                // after five sound-on toggles grant bonus points
                if(soundOnCount==5) {
                    // Only exactly five counts; four or six toggles take the else branch and set
                    // 0.
                    gameData.pendingPoints = 200;
                    gameData.powerupSound.h();
                } else {
                    gameData.pendingPoints = 0; // always reset free points
                }

            }
        };

        // =========================================================================
        // SOUND BUTTON

        DebugLog.getInstance().log("mSound: " +gameData.soundSetting);
        // The toggle starts on when the loaded soundSetting is 1, so the button matches the saved
        // preference.
        final ItemSprite soundButton = new ItemSprite(menuScene, 500, 900, 80, 80, 11, 12, 0, gameActivity, gameData.soundSetting==1) {
            @Override
            public void onToggleOff() {

                // turn sound off
                     gameActivity.n().g().e(0);
                    gameData.music.g();
                    // SaveManager stores soundSetting under "mSound"; until the next save, the
                    // change exists only in memory.
                    gameData.soundSetting = 0;

            }

            @Override
            public void onToggleOn() {
                // turn sound on

                gameActivity.n().g().e(1);
                gameData.music.h();
                gameData.soundSetting = 1;

                // Only turning sound on is counted. Turning it off leaves soundOnCount as it is.
                soundOnCount++;
            }

        };

        // =========================================================================
        // MENU BUTTONS

        final ItemSprite leaderboardButton = new ItemSprite(menuScene, 85, 530,   0, 0, 1, 0, gameActivity) {
            @Override
            public void onRelease() {
                onLeaderboard();
            }
        };
        // The B0 arguments are the button's position plus half its sprite width and height, which
        // is the middle of the sprite.
        leaderboardButton.B0(leaderboardButton.getSpriteWidth()/2+85, leaderboardButton.getSpriteHeight()/2+530);
        animateButton(leaderboardButton);

        final ItemSprite rateButton = new ItemSprite(menuScene, 240, 530,   0, 0, 37, 2, gameActivity) {
            @Override
            public void onRelease() {
                onRate();
            }
        };
        rateButton.B0(rateButton.getSpriteWidth()/2+240, rateButton.getSpriteHeight()/2+530);
        animateButton(rateButton);

        final ItemSprite shopButton = new ItemSprite(menuScene, 400, 530,   0, 0, 25, 2, gameActivity) {
            @Override
            public void onRelease() {
                onShop();
            }
        };
        shopButton.B0(shopButton.getSpriteWidth()/2+400, shopButton.getSpriteHeight()/2+530);
        animateButton(shopButton);

        final ItemSprite optionsButton = new ItemSprite(menuScene, 85, 670,   0, 0, 40, 2, gameActivity) {
            @Override
            public void onRelease() {
                onOptions();

            }
        };
        optionsButton.B0(optionsButton.getSpriteWidth()/2+85, optionsButton.getSpriteHeight()/2+670);
        animateButton(optionsButton);

        // This button calls onCredits and, unlike the four above, gets no wobble.
        final ItemSprite infoButton = new ItemSprite(menuScene, 229, 850,   0, 0, 9, 0, gameActivity) {
            @Override
            public void onRelease() {
                onCredits();
            }
        };


        // Registered after the handler exists, because each update calls
        // soundButtonHandler.update.
        registerUpdateHandler(menuScene);

        // Finally set touch handler
        menuScene.L0(gameActivity);

        // return built menu scene
        return menuScene;
    }

    // endless random wobble rotation
    private void animateButton(d.a.c.a_2 pEntity) {

        // The start angle comes from the range -2 to -5 and the target from 2 to 5, so each button
        // swings across zero; each half of the loop gets its own duration drawn between 0.2 and
        // 0.8.
        float oldAngle = debugLog.randomRange(-2, -5);
        float newAngle = debugLog.randomRange(2, 5);

        // The entity is set to oldAngle first, so the first swing starts where the loop's second
        // half ends and there is no jump.
        pEntity.p(oldAngle);

        pEntity.w0(new d.a.c.d.h(new p(

                        new n(debugLog.randomRange(.2f, .8f), oldAngle, newAngle, d.a.f.m.k.d_2.b()),
                        new n(debugLog.randomRange(.2f, .8f), newAngle, oldAngle, d.a.f.m.k.d_2.b())
                )));
    }


    // ================================
    // ACCESSORS
    // ================================

    public d.a.c.f.e getScene() {

        return menuScene;
    }


    // ===========================================================
    // PRIVATE VOIDS
    // ===========================================================

    private void registerUpdateHandler(d.a.c.f.e scene) {

        scene.x0(new d.a.b.c.c_2() {
            @Override
            public void L(float pSecondsElapsed) {

                // Passes the frame's elapsed seconds through unchanged.
                soundButtonHandler.update(pSecondsElapsed);

            }


        });
    }

    public void reset() {

        // This also clears soundOnCount, so the five-toggle bonus must be earned again after each
        // reset.
        soundButtonHandler.reset(0.2f);
        soundOnCount = 0;

    }

    // ======================================
    // CONSTRUCTOR
    // ======================================

    public MenuScene(MainActivity activity, d.a.b.b.a_2 camera, org.andengine.opengl.d.e vbom) {

        gameActivity = activity;
        this.camera = camera;
        vertexBufferManager = vbom;

    }
}
