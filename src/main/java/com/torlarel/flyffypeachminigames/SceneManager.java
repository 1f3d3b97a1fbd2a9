/*
 * Creates the menu, information, round and results screens as anonymous subclasses whose button
 * and round-end callbacks all lead back to showScene. showScene swaps the engine's current scene,
 * shows or hides ads and saves. GameData is the shared state: callbacks write scores and gameMode
 * there before switching. setupScenes has to run before showScene, goBack or setupInput, because
 * those use the screens it creates.
 */
package com.torlarel.flyffypeachminigames;

import android.content.Intent;
import android.net.Uri;

import com.torlarel.flyffypeachminigames.scenes.MiniGameScene;

/**
 * Builds the game's screens, joins their callbacks and switches the engine between them. Until
 * the menu is shown the current scene is a plain splash scene.
 */
public class SceneManager {

    public enum Scene {
        MENU,
        GAME,
        GAME_OVER,
        INFO
    }

    private GameData gameData = GameData.getInstance();

    private MainActivity gameActivity;
    private d.a.b.a_2 engine;
    private d.a.b.b.a_2 camera;
    private SaveManager saveManager;

    private d.a.c.f.e currentScene;
    // null while the splash scene is shown
    private Scene currentType;

    private MenuScene menuScene;
    private InfoScene infoScene;
    private MiniGameScene gameScene;
    private GameOverScene gameOverScene;

    public SceneManager(MainActivity activity, d.a.b.a_2 engine, d.a.b.b.a_2 camera, SaveManager saveManager) {
        gameActivity = activity;
        this.engine = engine;
        this.camera = camera;
        this.saveManager = saveManager;
        currentScene = new d.a.c.f.e();
    }

    public d.a.c.f.e getScene() {
        return currentScene;
    }

    public void setupScenes() {
        menuScene = new MenuScene(gameActivity, camera, gameActivity.r()) {
            @Override
            public void onPlay() {
                showScene(Scene.GAME);
            }

            @Override
            public void onLeaderboard() {
                // The results board shows the piano high score, the one the rounds raise.
                gameData.gameMode = 3;
                showScene(Scene.GAME_OVER);
            }

            @Override
            public void onShop() {
                // The wallpaper package name comes from resources; when that package is installed,
                // dialog 2 is shown instead of a store page.
                String lwpPackage = gameActivity.getString(R.string.assigned_lwp_package);
                if (saveManager.isPackageInstalled(lwpPackage, gameActivity)) {
                    showDialog(2);
                } else {
                    openStorePage(lwpPackage);
                }
            }

            @Override
            public void onOptions() {
                showScene(Scene.INFO);
            }

            @Override
            public void onRate() {
                openStorePage(gameActivity.getPackageName());
            }

            @Override
            public void onCredits() {
                // Unlike onOptions, this clears the new-info flag before showing the same screen.
                infoScene.clearNewSignInfo();
                showScene(Scene.INFO);
            }
        };
        menuScene.buildScene();

        infoScene = new InfoScene(gameActivity, camera, gameActivity.r());
        infoScene.buildScene();

        gameScene = new MiniGameScene(gameActivity, camera, gameActivity.r()) {
            @Override
            public void onRoundOver() {
                // lastScore always takes the round's score, but the best only moves on a strictly
                // higher one: with a best of 10 and a score of 10, the best stays 10.
                gameData.lastScore = gameData.score;
                if (gameData.score > gameData.highScorePiano) {
                    gameData.highScorePiano = gameData.score;
                }
                showScene(Scene.GAME_OVER);
            }
        };

        gameOverScene = new GameOverScene(gameActivity, camera, gameActivity.r()) {
            @Override
            public void onRetry() {
                showScene(Scene.GAME);
            }

            @Override
            public void onMenu() {
                showScene(Scene.MENU);
            }

            @Override
            public void onShare() {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "I scored " + gameData.score + " points in Flyffy Peach Mini Games!");
                startActivity(Intent.createChooser(share, "Share your score"));
            }

            @Override
            public void onNewHighScore() {
                // Unlocks are refreshed first, and only then is dialog 1 queued on the UI thread.
                saveManager.refreshUnlockedItems();
                showDialog(1);
            }
        };
    }

    public void setupSounds() {
        // Music is muted from the start when sound was switched off in the saved settings.
        engine.g().e(gameData.soundSetting == 1 ? 1 : 0);
    }

    public void setupTextures() {
        // Textures are loaded in MainActivity.g().
    }

    public void setupFonts() {
        // Fonts are loaded in MainActivity.g().
    }

    public void setupEffects() {
        // Sounds and music are loaded in MainActivity.g().
    }

    public void setupInput() {
        // The menu, round and results scenes set their own touch listeners.
        infoScene.getScene().L0(gameActivity);
    }

    /**
     * Each case points currentScene at its screen and prepares it; the engine receives the scene
     * only after the switch, and every call ends with a save.
     */
    public void showScene(Scene scene) {
        switch (scene) {
            case MENU:
                currentScene = menuScene.getScene();
                menuScene.reset();
                gameActivity.showBanner();
                break;
            case GAME:
                currentScene = gameScene;
                // gameMode is set to 3 before restartGame runs.
                gameData.gameMode = 3;
                gameScene.restartGame();
                // Ads are hidden for the round while an interstitial is loaded for the results
                // screen that follows.
                gameActivity.hideAds();
                gameActivity.preloadInterstitial();
                break;
            case GAME_OVER:
                currentScene = gameOverScene;
                gameOverScene.animateResults();
                gameActivity.checkInterstitialReward();
                gameActivity.showBanner();
                break;
            case INFO:
                currentScene = infoScene.getScene();
                gameActivity.showBanner();
                break;
        }
        // currentType changes only here, so goBack sees null only until the first showScene.
        currentType = scene;
        engine.E(currentScene);
        saveManager.save();
    }

    public void goBack() {
        // Back is ignored while the splash scene is shown.
        if (currentType == null) {
            return;
        }
        if (currentType == Scene.MENU) {
            // Leaving from the menu saves once more before finish; back from any other screen
            // returns to the menu.
            saveManager.save();
            gameActivity.finish();
        } else {
            showScene(Scene.MENU);
        }
    }

    /**
     * Opens a market: link for the package, which the store app handles.
     */
    private void openStorePage(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Posts to the UI thread, so callers on any thread can start activities.
     */
    private void startActivity(final Intent intent) {
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameActivity.startActivity(intent);
            }
        });
    }

    /**
     * Dialog ids 1 and 2 are passed by onNewHighScore and onShop.
     */
    private void showDialog(final int id) {
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameActivity.showDialog(id);
            }
        });
    }
}
