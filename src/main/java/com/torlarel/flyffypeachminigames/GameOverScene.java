/*
 * Builds a game-over scene and replays its result animation each time animateResults is called.
 * The constructor creates every sprite and text once and registers the activity as touch listener.
 * animateResults then resets their positions, slides the panel and buttons in on staggered delays,
 * counts the score up in at most ten ticks, and checks whether reward points have reached a new
 * unlock threshold. The four abstract callbacks are left to a subclass; the buttons forward their
 * releases to them, and onNewHighScore is fired only by the unlock check.
 */
package com.torlarel.flyffypeachminigames;

import d.a.c.d.o;
import d.a.c.d.p;

public abstract class GameOverScene extends d.a.c.f.e {

    // ====================================================
    // VARIABLES
    // ====================================================
    private GameData gameData;
    private d.a.e.b.b_2 gameActivity;

    private d.a.b.b.a_2 camera;
    private org.andengine.opengl.d.e vertexBufferManager;

    private d.a.c.h.d_2 backgroundSprite;
    private ItemSprite retryButton;
    private ItemSprite menuButton;
    private ItemSprite shareButton;
    private d.a.c.h.d_2 resultPanel;

    private d.a.c.i.b_2 scoreText;
    private d.a.c.i.b_2 highScoreText;
    private int modeHighScore;
    private int displayedScore;
    private int scoreStep;

    // ========================================================
    // CONSTRUCTOR
    // ========================================================

    public GameOverScene(d.a.e.b.b_2 activity, d.a.b.b.a_2 camera, org.andengine.opengl.d.e vbom) {

        gameData = GameData.getInstance();
        gameActivity = activity;
        this.camera = camera;
        vertexBufferManager = vbom;

        // The -25 offset together with the +50 on both camera values makes the background overhang
        // the camera by 25 on each side.
        backgroundSprite = new d.a.c.h.d_2(-25, -25,  GameData.getInstance().textureList.get(5), vertexBufferManager);
        backgroundSprite.S0(this.camera.k()+50, this.camera.h()+50);
        this.d0(backgroundSprite);

        // ===============================================
        // MENU BUTTONS
        // ===============================================

        retryButton = new ItemSprite(this, -300, 500,   0, 0, 9,  2, gameActivity) {
            @Override
            public void onRelease() {

                onRetry();

            }
        };

        // Like the retry button, this one starts at x -300; animateResults moves both back there
        // on every call, so these start coordinates matter only before the first animation.
        menuButton = new ItemSprite(this, -300, 650,   0, 0, 11, 2, gameActivity) {
            @Override
            public void onRelease() {
                onMenu();
            }
        };

        shareButton = new ItemSprite(this, 180, 800,   0, 0, 14, 2, gameActivity) {
            @Override
            public void onRelease() {

                onShare();

            }
        };

        // ===============================================
        // RESULT PANEL
        // ===============================================

        resultPanel = new d.a.c.h.d_2(66, -500,  GameData.getInstance().effectList.get(15), vertexBufferManager);
        resultPanel.S0(460, 135);
        this.d0(resultPanel);

        // GAME OVER TEXT

        d.a.c.a_2 gameOverText = new d.a.c.i.b_2(100+ 20, -150, gameData.font, "Game Over", gameActivity.r());
        gameOverText.C0(1.5f);
        resultPanel.d0(gameOverText);

        // INFO TEXT

        d.a.c.a_2 infoText = new d.a.c.i.b_2(-50, 8, gameData.font, "Score             High Score", gameActivity.r());
        infoText.C0(0.6f);
        resultPanel.d0(infoText);

        // SCORE TEXT

        scoreText = new d.a.c.i.b_2(50+ 20, 60, gameData.font, "99999", gameActivity.r());
        // The placeholder digits here and in the high score text are overwritten by
        // animateResults.
        scoreText.C0(1.2f);
        resultPanel.d0(scoreText);

        // HIGH SCORE TEXT

        highScoreText = new d.a.c.i.b_2(230+ 70, 60, gameData.font, "9999", gameActivity.r());
        highScoreText.C0(1.2f);
        resultPanel.d0(highScoreText);



        // ================================================
        // SET TOUCH LISTENER

        this.L0((d.a.c.f.c_2) gameActivity);


    }

    // ===============================
    // ANIMATE RESULTS
    // =============================

    public void animateResults() {

        gameData.music.j(0.5f);


        // Set the high score shown by game mode
        switch (gameData.gameMode) {
            // A gameMode outside 0-3 matches no case, so modeHighScore keeps its value from the
            // previous call (0 on the first call).
            case 0:
                // modeHighScore is the saved high score of the mode, not this round's score. It
                // only feeds the high score text.
                modeHighScore = gameData.highScore;
                break;
            case 1:
                modeHighScore = gameData.highScoreTower;
                break;
            case 2:
                modeHighScore = gameData.highScoreNomChu;
                break;

            case 3:
                modeHighScore = gameData.highScorePiano;
                break;
        }


        // place menu buttons out of screen
        retryButton.getSprite().w(-300,  500);
        menuButton.getSprite().w(-300,  650);
        shareButton.getSprite().w(900,  shareButton.getSprite().U());

        // place result board out of screen
        resultPanel.w(66, -500);

        // result board slide down
        resultPanel.w0(new p(new d.a.c.d.b_2(.5f), new d.a.c.d.j(0.4f, 66, 66, -300,     285)));

        // menu buttons sliding
        retryButton.getSprite().w0(new p(new d.a.c.d.b_2(1.7f), new d.a.c.d.j(0.35f,-300, 170,  500, 500),
                new d.a.c.d.j(0.1f, 170, 66, 500, 500)));

        menuButton.getSprite().w0(new p(new d.a.c.d.b_2(1.9f), new d.a.c.d.j(0.35f, -300, 170,  650, 650),
                new d.a.c.d.j(0.1f, 170, 66, 650, 650)));

        // show high score

        highScoreText.d1(modeHighScore + "");

        displayedScore = 0; // start count from 0
        // Integer division gives a tenth of the score, e.g. 57 becomes 5; scores below 10 give 0,
        // which the next check turns into 1.
        scoreStep = gameData.score/10; // calculate counting step

        if (scoreStep == 0) {
            scoreStep = 1;
        }

        // score text counting from 0 to collected score

        scoreText.d1("0");

        // The tick count is the score itself when it is below 10, otherwise 10. A score of 57
        // shows 0, 5, ..., 45 over ten ticks, and a score of 7 shows 0 through 6 over seven. The
        // one-off action after the loop then writes the exact score, 57 or 7, so the remainder
        // lost to division never stays on screen.
        scoreText.w0(new p(new d.a.c.d.b_2(1.5f),

                new d.a.c.d.h(new d.a.c.d.b_2(.1f) {
                    @Override
                    protected void l(d.a.c.b_2 pEntity) {
                        super.l(pEntity);
                        // The value is shown before it is increased, which is why the first tick
                        // displays 0 and the last one stays below the score.
                        scoreText.d1("" + displayedScore);
                        displayedScore += scoreStep;
                        gameData.scoreTickSound.h();
                    }
                }, (gameData.score<10) ? gameData.score : 10),

                new d.a.c.d.b_2(.01f) {
                    @Override
                    protected void k(d.a.c.b_2 pEntity) {
                        super.k(pEntity);
                        scoreText.d1(gameData.score+"");
                        gameData.scoreTickSound.h();

                    }
                },
                new d.a.c.d.b_2(.1f) {
                    @Override
                    protected void k(d.a.c.b_2 pEntity) {
                        super.k(pEntity);
                        gameData.scoreTotalSound.h();
                    }
                },
                new o(.16f, 1.2f, 1.8f),
                new o(.16f, 1.8f, 1.2f)
                )
        );


        // Check for new item unlocked

        int unlockedItemCount = 0;
        // This counts every threshold at or below rewardPoints.
        for (int i = 0; i < MainActivity.scoreThresholds.length; i++) {

            if (gameData.rewardPoints >= MainActivity.scoreThresholds[i] ) {
                unlockedItemCount++;
            }

        }

        // The comparison is against the unlock count stored from earlier rounds, not against
        // scores, so onNewHighScore fires only when this round's reward points cross another
        // threshold. Storing the new count right away stops the next call from firing again for
        // the same unlock.
        if (unlockedItemCount > gameData.unlockedItemCount) {
            onNewHighScore();
            gameData.unlockedItemCount = unlockedItemCount;

            // The share button is brought in from x 900 only on a new unlock; otherwise it stays
            // where the earlier call in this method put it.
            shareButton.getSprite().w0(new p(new d.a.c.d.b_2(2.1f),

                    // slide share button in from the right
                    new d.a.c.d.j(.5f, 900, 120,  800, 800),
                    new d.a.c.d.j(.15f, 120, 180,  800, 800)
            ) {
                @Override
                protected void k(d.a.c.b_2 pEntity) {
                    gameData.gameOverSound.h();
                    shareButton.getSprite().w0(new p(

                            new o(.08f,  1.0f, 1.2f),
                            new d.a.c.d.b_2(0.2f),
                            new o(.15f,  1.2f, 1.0f)

                            ));
                }
            });

        }


        // allow menu button press

        this.w0(new d.a.c.d.b_2(2.5f) {
            @Override
            protected void k(d.a.c.b_2 pEntity) {
                // The 2.5 delay falls after the retry, menu and share slides begin (1.7, 1.9 and
                // 2.1). Each override here switches input on all three buttons together: k turns
                // it on and l turns it off.
                super.k(pEntity);
                menuButton.setInputEnabled(true);
                retryButton.setInputEnabled(true);
                shareButton.setInputEnabled(true);
            }

            @Override
            protected void l(d.a.c.b_2 pEntity) {
                super.l(pEntity);
                menuButton.setInputEnabled(false);
                retryButton.setInputEnabled(false);
                shareButton.setInputEnabled(false);
            }
        }
        );

    }


    // ================================================
    // ABSTRACT METHODS
    // ================================================

    public abstract void onRetry();
    public abstract void onMenu();
    public abstract void onShare();
    /**
     * Called from animateResults only when the reached-threshold count exceeds
     * gameData.unlockedItemCount, and before that stored count is raised, so the subclass still
     * sees the old count.
     */
    public abstract void onNewHighScore();


}
