/*
 * Assembles one play screen and ties its parts to the shared GameData singleton. The constructor
 * stacks a background, a 3 by 3 grid of line sprites, a RhythmGameScene, a TimerBar and a score
 * text. It then wires the rhythm scene's callbacks: a perfect hit adds bar time, a bonus row
 * scores through applyScore, and a wrong tap, like a bar timeout, calls endRound. A per-frame
 * handler advances playTime, shrinks the bar and redraws the score. roundOver, set in endRound and
 * cleared in restartGame, gates all rhythm input, and the subclass's onRoundOver runs once the
 * pieces are reset.
 */
package com.torlarel.flyffypeachminigames.scenes;

import com.torlarel.flyffypeachminigames.ConnectivityHelper;
import com.torlarel.flyffypeachminigames.DebugLog;
import com.torlarel.flyffypeachminigames.GameData;
import com.torlarel.flyffypeachminigames.MainActivity;

public abstract class MiniGameScene extends d.a.c.f.e {
    private d.a.e.b.b_2 context;
    private d.a.b.b.a_2 camera;

    private GameData gameState = GameData.getInstance();
    private org.andengine.opengl.d.e bufferManager;

    private RhythmGameScene rhythmScene;
    private int scoreMultiplier;
    private d.a.c.h.d_2 doublePointsBadge;

    private TimerBar timerBar;
    private d.a.c.i.b_2 scoreText;

    private d.a.c.a_2 gameLayer;
    private d.a.c.a_2 hudLayer;
    private d.a.c.h.d_2 background;

    /**
     * Adds scoreMultiplier plus pendingPoints to both totals, e.g. 2 + 3 = 5 per bonus row.
     * rewardPoints is compared before the add, so it grows only while below MainActivity.maxScore,
     * and its last addition can take it past that value.
     */
    private void applyScore(){
        gameState.score = gameState.score + (scoreMultiplier + gameState.pendingPoints);

        if(gameState.rewardPoints < MainActivity.maxScore){
            gameState.rewardPoints = gameState.rewardPoints + (scoreMultiplier + gameState.pendingPoints);
        }
    }

    public MiniGameScene(final d.a.e.b.b_2 context, d.a.b.b.a_2 cam, org.andengine.opengl.d.e bufferObjManager){
        super();

        this.context = context;
        this.camera = cam;
        this.bufferManager = bufferObjManager;

        gameLayer = new d.a.c.a_2();
        d0(gameLayer);
        hudLayer = new d.a.c.a_2();
        d0(hudLayer);

        background = DebugLog.getInstance().createSprite(0,0,gameState.effectList.get(0), bufferObjManager);
        background.S0(camera.k(), camera.h());
        gameLayer.d0(background);

        for(int i = 0; i < 3; i++){
            for(int j = 0; j < 3; j++) {
                // Columns sit at x 150, 300 and 450, the x positions where RhythmGameScene's tap
                // buttons meet, and rows sit at y 0, 342 and 684.
                d.a.c.h.d_2 lines = new d.a.c.h.d_2(150 + (i * 150), 0 + (j * 342), gameState.effectList.get(38), bufferObjManager);
                hudLayer.d0(lines);
            }
        }

        // The callbacks read timerBar only when they fire, so timerBar need only be assigned,
        // further down this constructor, before the first tap.
        rhythmScene = new RhythmGameScene(this, bufferObjManager) {
            @Override
            public void onPerfectHit() {
                timerBar.addTime();
            }

            @Override
            public void onBonusRow() {
                applyScore();
            }

            @Override
            public void onWrongTap() {
                endRound();
            }
        };

        gameLayer.d0(rhythmScene);

        timerBar = new TimerBar(bufferObjManager) {
            @Override
            public void onTimeout() {
                endRound();
            }
        };
        hudLayer.d0(timerBar);

        scoreText = new d.a.c.i.b_2(180, 50, gameState.strokeFont, "1234567890", this.context.r());
        scoreText.C0(2.0f);
        hudLayer.d0(scoreText);

        doublePointsBadge = new d.a.c.h.d_2(500, 25, gameState.textureList.get(24), bufferManager);
        d0(doublePointsBadge);

        L0(new d.a.c.f.c_2() {
            @Override
            public boolean e(d.a.c.f.e entity, d.a.d.b.a_2 touchEvent) {
                // Any touch on the scene stores its coordinates in gameState.
                gameState.touchX = touchEvent.d();
                gameState.touchY = touchEvent.e();
                touchEvent.a();
                return true;
            }
        });

        registerUpdateHandler(this);
    }

    private void registerUpdateHandler(d.a.c.f.e scene){
        scene.x0(new d.a.b.c.c_2() {
            @Override
            public void L(float pSecondsElapsed) {
                // Neither playTime nor the bar update below checks roundOver, and restartGame does
                // not zero playTime.
                gameState.playTime = gameState.playTime + pSecondsElapsed;

                timerBar.updateBar(pSecondsElapsed);

                // Centred: with k() 600 and N0() 100, x is 250.
                scoreText.w((camera.k() * 0.5f)-(scoreText.N0() * 0.5f),40);
                scoreText.d1("" + gameState.score);
            }
        });
    }

    /**
     * roundOver is set first, so RhythmGameScene ignores taps and beats while the 1.0 modifier
     * runs. The reset happens in the modifier's k() callback.
     */
    private void endRound(){
        gameState.roundOver = true;

        w0(new d.a.c.d.b_2(1.0f) {
            @Override
            protected void k(d.a.c.b_2 beforeScene) {
                super.k(beforeScene);
                timerBar.resetBar();
                rhythmScene.reset();
                onRoundOver();
            }
        });
    }

    public void restartGame() {
        e0();

        gameState.music.j(0.0f);
        gameState.score = 0;
        // scoreMultiplier is 0 until the first restartGame. After that it is 2 if the network was
        // available at that call and 1 otherwise. doublePointsBadge follows the same check.
        scoreMultiplier = ConnectivityHelper.getInstance(context).isNetworkAvailable(context) ? 2 : 1;
        timerBar.resetBar();
        rhythmScene.reset();
        doublePointsBadge.E0(ConnectivityHelper.getInstance(context).isNetworkAvailable(context));
        // Cleared last, so taps stay ignored until score, bar and lanes are all back at their
        // start values.
        gameState.roundOver = false;
    }

    public abstract void onRoundOver();
}
