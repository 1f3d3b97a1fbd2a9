/*
 * Runs the lane game: five lanes, each a row of four note columns, step one 256-unit row per tap,
 * and four full-height buttons test the tapped column against the current lane's target. A correct
 * tap plays the next note of one of six melodies, while a wrong tap marks the column, plays a
 * fixed note and calls onWrongTap. Either way onBeat then rewards a ready or bonus row and steps
 * every lane, recycling any lane that reached 1024 back to -256 with a new target. tick, threshold
 * and spawnCount decide which recycled rows carry a hit or bonus marker, and reset returns
 * everything to the opening layout.
 */
package com.torlarel.flyffypeachminigames.scenes;

import android.opengl.GLES20;

import com.torlarel.flyffypeachminigames.DebugLog;
import com.torlarel.flyffypeachminigames.GameData;

import d.a.c.d.j;
import d.a.c.d.l;

import org.andengine.opengl.c.j.f;

public abstract class RhythmGameScene extends d.a.c.a_2 {
    /**
     * Static, so it is shared by all instances: the Lane built or reset while it is true gets
     * target -1, with no column marked, and then clears it. reset sets it again, so only lanes[0]
     * at 768 starts empty.
     */
    static boolean firstRound = true;
    public DebugLog random = DebugLog.getInstance();

    /**
     * Set in the constructor and in reset. playPattern maps both 5 and 6 to patternSix and plays
     * nothing for a value outside 0 to 6.
     */
    private int patternType;
    private int[] patternOne;
    private int[] patternTwo;
    private int[] patternThree;
    private int[] patternFour;
    private int[] patternFive;
    private int[] patternSix;

    /**
     * patternType changes only where this restarts at 0, and playNote wraps it, so it stays inside
     * the chosen array.
     */
    private int sequenceIndex;

    //lanes
    private Lane[] lanes = new Lane[5];

    //buttons
    private d.a.c.h.d_2[] buttons = new d.a.c.h.d_2[4];

    //ticks
    private int tick = 0;
    /**
     * A recycled row gets a hit marker once tick, the beats since the last marker or reset,
     * exceeds threshold. Each marker adds 3 while threshold is below 20, giving 5, 8, 11, 14, 17,
     * 20 and then no change.
     */
    private int threshold = 5;

    /**
     * Rises on each beat in onBeat and on each recycle in randomizeTarget. A recycled row becomes
     * a bonus row once the count passes 9, and the count then restarts at 0.
     */
    private int spawnCount = 0;

    GameData gameState = GameData.getInstance();

    public RhythmGameScene(d.a.c.f.e parent, org.andengine.opengl.d.e vertexBufferObjectManager){
        super();
        sequenceIndex = 0;
        patternType = random.randomInt(0,6);

        // Every value is an index into gameState.pianoNotes. The largest is 29, in patternFour,
        // so that list needs at least 30 entries.
        patternOne = new int[]{18,18,19,21,21,19,18,16,14,14,16,18,18,16,16,18,
                18,19,21,21,19,18,16,14,14,16,18,16,14,14,16,16,18,14,16,
                18,19,18,14,16,18,19,18,16,14,16,9,18,18,19,21,21,19,18,
                16,14,14,16,18,16,14,14};

        patternTwo = new int[]{22,22,24,26,22,26,24,17,22,22,24,26,22,21,17,22,
                22,24,26,27,26,24,22,21,17,19,21,22,22,19,21,19,17,19,21,22,
                17,19,17,15,14,17,19,21,19,17,19,21,22,19,17,22,21,24,22,22};

        patternThree = new int[]{16,16,23,23,25,25,23,21,21,20,20,18,18,16,23,23,21,21,20,20,
                18,23,23,21,21,20,20,18,16,16,23,23,25,25,23,21,21,20,20,18,18,16};

        patternFour = new int[]{24,24,21,24,26,24,21,21,19,21,19,24,24,21,24,26,24,21,19,22,21,19,
                17,17,17,21,24,29,26,26,29,26,24,24,24,21,24,26,24,21,19,22,21,19,17};

        patternFive = new int[]{19,19,24,24,23,23,17,17,21,21,19,19,16,21,19,19,18,17,17,16,14,21,19,19,
                19,24,24,23,23,17,17,21,21,19,19,16,21,19,19,18,17,17,16,14,21,19,
                28,26,24,23,21,26,26,24,21,17,19,24,28,24,24,19,19,16,17,26,26,26,21,23,26,24};

        patternSix = new int[]{18,18,18,18,18,18,18,21,14,16,18,19,19,19,19,19,18,18,18,18,16,16,18,16,
                21,9,18,16,14,9,9,18,16,14,11,11,19,18,16,13,11,21,19,16,18,9,18,16,14,9,9,18,16,14,11,11,19,18,16,
                21,21,21,21,23,21,19,16,14};

        //create lanes
        for(int i = 0; i < lanes.length; i++){
            // Lanes start at 768, 512, 256, 0 and -256, one row apart, which makes lanes[1] at 512
            // the first current lane.
            lanes[i] = new Lane(i, 768 - i * 256, vertexBufferObjectManager);
            d0(lanes[i]);
        }

        //create tap buttons
        buttons[0] = (new d.a.c.h.d_2(0, 0, 150, 1024, gameState.textureList.get(22), vertexBufferObjectManager) {
            @Override
            public boolean n(d.a.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Taps are ignored while roundOver is true. MiniGameScene sets it in endRound
                // and clears it in restartGame.
                if(!gameState.roundOver){
                    if(pSceneTouchEvent.f()) {
                        // The tap is correct only when 0 is the target of the lane
                        // currentLaneIndex picks; a lane with target -1 makes any tap wrong.
                        if(lanes[currentLaneIndex()].targetIndex == 0){
                            onCorrectTap();
                            highlightButton(0);
                            playPattern();
                        } else {
                            selectButton(0);
                            gameState.pianoNotes[9].h();
                            onWrongTap();
                        }
                        // In MiniGameScene, onWrongTap has already set roundOver, so after a
                        // wrong tap this onBeat does nothing and the lanes stay where they are.
                        onBeat();
                    }
                }
                return true;
            }
        });

        buttons[0].J0(770, 1);
        d0(buttons[0]);

        buttons[0].e(0);
        parent.J0(buttons[0]);

        // Buttons 1 to 3 repeat button 0 at x 150, 300 and 450, each testing its own column index.
        buttons[1] = (new d.a.c.h.d_2(150, 0, 150, 1024, gameState.textureList.get(22), vertexBufferObjectManager) {
            @Override
            public boolean n(d.a.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!gameState.roundOver){
                    if(pSceneTouchEvent.f()) {
                        if(lanes[currentLaneIndex()].targetIndex == 1){
                            onCorrectTap();
                            highlightButton(1);
                            playPattern();
                        } else {
                            selectButton(1);
                            gameState.pianoNotes[9].h();
                            onWrongTap();
                        }
                        onBeat();
                    }
                }
                return true;
            }
        });
        buttons[1].J0(770, 1);
        d0(buttons[1]);
        buttons[1].e(0);
        parent.J0(buttons[1]);
        buttons[2] = (new d.a.c.h.d_2(300, 0, 150, 1024, gameState.textureList.get(22), vertexBufferObjectManager) {
            @Override
            public boolean n(d.a.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!gameState.roundOver){
                    if(pSceneTouchEvent.f()) {
                        if(lanes[currentLaneIndex()].targetIndex == 2) {
                            onCorrectTap();
                            highlightButton(2);
                            playPattern();
                        } else {
                            selectButton(2);
                            gameState.pianoNotes[9].h();
                            onWrongTap();
                        }
                        onBeat();
                    }
                }
                return true;
            }
        });
        buttons[2].J0(770, 1);
        d0(buttons[2]);
        buttons[2].e(0);
        parent.J0(buttons[2]);
        buttons[3] = (new d.a.c.h.d_2(450, 0, 150, 1024, gameState.textureList.get(22), vertexBufferObjectManager) {
            @Override
            public boolean n(d.a.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!gameState.roundOver) {
                    if (pSceneTouchEvent.f()) {
                        if (lanes[currentLaneIndex()].targetIndex == 3) {
                            onCorrectTap();
                            highlightButton(3);
                            playPattern();
                        } else {
                            selectButton(3);
                            gameState.pianoNotes[9].h();
                            onWrongTap();
                        }
                        onBeat();
                    }
                }
                return true;
            }
        });
        buttons[3].J0(770, 1);
        d0(buttons[3]);
        buttons[3].e(0);
        parent.J0(buttons[3]);
    }

    /**
     * Picks the first lane whose U() lies in (256, 512], which after a finished step is the lane
     * at 512. If no lane is in that band, it returns 0.
     */
    private int currentLaneIndex(){
        for(int i = 0; i < lanes.length; i++){
            if(lanes[i].U() <= 512 && lanes[i].U() > 256){
                return i;
            }
        }
        return 0;
    }

    private void onBeat() {
        if(!gameState.roundOver) {
            tick++;
            spawnCount++;

            // These flags are read before the step, so both belong to the row just tapped. They
            // are not cleared here, but once that lane passes 512 it is no longer current.
            if (lanes[currentLaneIndex()].ready) {
                onPerfectHit();
                gameState.timeBonusSound.h();
                lanes[currentLaneIndex()].hitSprite.E0(false);
            }

            if (lanes[currentLaneIndex()].bonusActive) {
                onBonusRow();
                gameState.bonusSound.q(random.randomFloat(0.95f, 1.4f));
                gameState.bonusSound.j(0.7f);
                gameState.bonusSound.h();
                //detach the bonus sprite from its lane, attach it here and move it off the top
                lanes[currentLaneIndex()].bonusSprite.getParent().A(lanes[currentLaneIndex()].bonusSprite);
                d0(lanes[currentLaneIndex()].bonusSprite);
                lanes[currentLaneIndex()].bonusSprite.w0(new j(0.8f, lanes[currentLaneIndex()].bonusSprite.K(), -100, lanes[currentLaneIndex()].bonusSprite.U(), 0.0f));
            }

            //scroll every lane down by one row
            for (int i = 0; i < lanes.length; i++) {
                lanes[i].e0();
                // An unfinished step is completed at once and recycling follows; then a 0.2
                // modifier gets U() and snappedY() + 256. E.g. a lane caught at 600 snaps to 768
                // and gets target 1024; on the next beat it is recycled to -256 and gets target 0.
                if (lanes[i].U() % 256 != 0) {
                    lanes[i].snapToGrid();
                }
                recycleLane(i);
                lanes[i].w0(new l(0.2f, lanes[i].U(), (lanes[i].snappedY() + 256)));
            }
        }
    }

     private void playPattern(){
        //play the next note of the chosen melody
        if(patternType == 0){
            playNote(patternOne);
        }else if(patternType == 1){
            playNote(patternTwo);
        }else if(patternType == 2){
            playNote(patternThree);
        }else if(patternType == 3){
            playNote(patternFour);
        }else if(patternType == 4){
            playNote(patternFive);
        }else if(patternType == 5 || patternType == 6) {
            playNote(patternSix);
        }
    }

    private boolean alt;

    private void playNote(int[] pattern){
        // alt flips on every wrap, so each second pass through the melody passes 1.35 instead of 1
        // to q(), and reset leaves alt as it is. With the 42-note patternThree, the 43rd correct
        // tap plays index 0 again with the other value.
        gameState.pianoNotes[pattern[sequenceIndex]].q((alt ? 1.35f : 1f));
        gameState.pianoNotes[pattern[sequenceIndex]].h();//play note
        sequenceIndex++;//increment index
        if(sequenceIndex > (pattern.length - 1)){
            sequenceIndex = 0;
            alt = !alt;
        }
    }

    private void recycleLane(int index){
        //if lane is off screen recycle
        if(lanes[index].U() >= 1024){
            lanes[index].e0();
            lanes[index].w(0,-256);
            lanes[index].randomizeTarget();
        }
    }

    /**
     * One row of four 150-wide note columns with a hit marker and a bonus marker. targetIndex is
     * the column a tap must match, or -1 for none, and ready and bonusActive tell onBeat which
     * marker the row carries.
     */
    class Lane extends d.a.c.a_2 {
        d.a.c.h.a_2[] noteSprites = new d.a.c.h.a_2[4];
        d.a.c.h.d_2 hitSprite;
        d.a.c.h.d_2 bonusSprite;
        int targetIndex;
        boolean bonusActive;
        boolean ready;

        public Lane(int i, float y, org.andengine.opengl.d.e vertexBufferObjectManager) {
            w(0, y);

            targetIndex = firstRound ? -1 : DebugLog.getInstance().randomInt(0, 3);
            firstRound = false;

            for (int j = 0; j < 4; j++) {
                //create noteSprites
                noteSprites[j] = new d.a.c.h.a_2(150*j, 0, 150, 250, new f(gameState.textureList.get(0).a(), new org.andengine.opengl.c.j.b_2[]{gameState.textureList.get(40), gameState.textureList.get(22)}), vertexBufferObjectManager);
                d0(noteSprites[j]);
                noteSprites[j].J0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

                // With target -1 no j matches, so every column takes d1(1) and e(0).
                noteSprites[j].d1(targetIndex == j ? 0 : 1);

                noteSprites[j].e(targetIndex == j ? 1 : 0);
            }

            hitSprite = new d.a.c.h.d_2(0, 170, gameState.textureList.get(42), vertexBufferObjectManager);
            d0(hitSprite);
            hitSprite.E0(false);
            bonusSprite = new d.a.c.h.d_2(290, 170, gameState.textureList.get(43), vertexBufferObjectManager);
            d0(bonusSprite);
            bonusSprite.E0(false);
        }

        /**
         * Callers snap first, so the remainder is 0 and the result is U() itself; e.g. 512 gives
         * 512.
         */
        public float snappedY(){
            //return snapped y value
            return U() + (U()) % 256;
        }

        public void randomizeTarget(){
            spawnCount++;

            targetIndex = DebugLog.getInstance().randomInt(0, 3);

            for (int j = 0; j < 4; j++) {
                if(targetIndex == j) {
                    noteSprites[j].d1(0);
                    noteSprites[j].y0(1, 1, 1);
                    noteSprites[j].e(1);

                    // Bonus is decided first, and a bonus row skips the ready branch below, so the
                    // same call never sets both flags.
                    bonusActive = spawnCount > 9;

                    if(bonusActive){
                        // After onBeat the sprite's parent may be the scene rather than this lane,
                        // which is why getParent() is used. w then receives x (j * 150) + 50, that
                        // is 50, 200, 350 or 500.
                        bonusSprite.getParent().A(bonusSprite);
                        d0(bonusSprite);
                        bonusSprite.e0();
                        bonusSprite.w((j * 150) + 50, 170);
                        spawnCount = 0;
                    }

                    bonusSprite.E0(bonusActive);

                    ready = false;

                    // E.g. with threshold 5, the first recycle after six or more beats sets ready,
                    // zeroes tick and lifts threshold to 8.
                    if(tick > threshold){
                        if(!bonusActive){
                            if(threshold < 20){
                                threshold += 3;
                            }
                            tick = 0;
                            ready = true;

                            hitSprite.w((j * 150) + 50, 170);
                        }
                    }

                    hitSprite.E0(ready);
                } else {
                    noteSprites[j].d1(1);
                    noteSprites[j].e(0);
                }
            }
        }

        /**
         * Unlike randomizeTarget, this sets y0(1,1,1) on every column, undoing what selectButton
         * applied after a wrong tap, and clears and hides both markers.
         */
        public void resetLane(){
            targetIndex = firstRound ? -1 : DebugLog.getInstance().randomInt(0, 3);
            firstRound = false;
            ready = false;
            bonusActive = false;

            for (int j = 0; j < 4; j++) {
                noteSprites[j].w(150 * j, 0);
                noteSprites[j].y0(1,1,1);
                noteSprites[j].d1(targetIndex == j ? 0 : 1);

                noteSprites[j].e(targetIndex == j ? 1 : 0);
            }

            bonusSprite.E0(false);
            hitSprite.E0(false);
        }

        /**
         * Passes w the next multiple of 256 above U(), up to 1024; e.g. 300 gives 512 and 900
         * gives 1024. Exact multiples and values at or below -256 match no branch and stay put.
         */
        public void snapToGrid(){
            if(U() > 768){
                w(0,1024);
            }else if(U() < 768 && U() > 512){
                w(0,768);
            }else if(U() < 512 && U() > 256){
                w(0,512);
            }else if(U() < 256 && U() > 0){
                w(0,256);
            }else if(U() < 0 && U() > -256){
                w(0,0);
            }
        }
    }

    private void highlightButton(int i){
        // Only e(0.5f) changes here; the lane's next randomizeTarget or resetLane gives every
        // column a fresh e() value.
        lanes[currentLaneIndex()].noteSprites[i].e(0.5f);
    }

    private void selectButton(int i){
        lanes[currentLaneIndex()].noteSprites[i].d1(1);
        lanes[currentLaneIndex()].noteSprites[i].y0(1,0,0);
        lanes[currentLaneIndex()].noteSprites[i].e(1);
    }

    public abstract void onPerfectHit();
    public abstract void onBonusRow();
    /**
     * Empty hook run just before highlightButton on each correct tap; MiniGameScene does not
     * override it.
     */
    public void onCorrectTap(){

    }
    public abstract void onWrongTap();

    public void reset(){
        // Lanes go back to 768 down to -256, and lanes[0] is reset first, so it takes the -1
        // target; alt keeps its value.
        patternType = random.randomInt(0,6);
        sequenceIndex = 0;
        spawnCount = 0;
        firstRound = true;
        tick = 0;
        threshold = 5;

        for(int i = 0; i < lanes.length; i++){
            lanes[i].w(0, 768 - (i * 256));
            lanes[i].resetLane();
        }
    }
}
