/*
 * Keeps a countdown barWidth that starts at 487 and loses 35 per second in updateBar, about 13.9
 * seconds from full, and calls onTimeout on every update that leaves it at or below 0. addTime
 * adds 100 only if the result stays under 487, so at 400 it adds nothing. Each update passes
 * computeRed and computeGreen of the remaining percentage to barSprite.z0.
 */
package com.torlarel.flyffypeachminigames.scenes;

import com.torlarel.flyffypeachminigames.GameData;

import org.andengine.opengl.d.e;

public abstract class TimerBar extends d.a.c.a_2 {
    public float barWidth = 487;
    private d.a.c.h.d_2 barSprite;
    private d.a.c.i.b_2 timeLabel;
    private GameData gameState = GameData.getInstance();

    /**
     * Both helpers return 0 to 1. computeGreen is 1 above 50 and climbs from 0 below it.
     * computeRed is 1 below 50 and falls to 0 at 100. At 25, floor(127.5) is 127, so computeGreen
     * gives 0.498 and computeRed gives 1.
     */
    private float computeGreen(float percent){
        double dPerc = percent > 50 ? 255.0 : Math.floor((percent * 2) * 255 / 100);
        return (float) dPerc / 255.0f;
    }

    private float computeRed(float percent){
        double dPerc = percent < 50 ? 255.0 : Math.floor(255 - ((percent * 2) - 100) * 255 / 100);
        return (float) dPerc / 255.0f;
    }

    public TimerBar(e vertexBufferObjectManager) {
        barSprite = new d.a.c.h.d_2(83, 189, gameState.textureList.get(22), vertexBufferObjectManager);
        d0(barSprite);
        barSprite.A0(d.a.f.i.a_2.k);
        barSprite.R0(25);

        d.a.c.h.d_2 overlay = new d.a.c.h.d_2(82, 188, gameState.textureList.get(41), vertexBufferObjectManager);

        d0(overlay);
        overlay.A0(d.a.f.i.a_2.k);

        timeLabel = new d.a.c.i.b_2(270, 129, gameState.strokeFont, "Time", vertexBufferObjectManager);
        d0(timeLabel);
    }

    public void addTime(){
        // The test is strict less-than, so addTime can never bring the bar back to exactly 487.
        if(barWidth + 100.00f < 487){
            barWidth += 100.00f;
        }
    }

    public void resetBar(){
        barWidth = 487;
        barSprite.S0(487, 25);
    }

    public void updateBar(float pSecondsElapsed){
        barWidth -= pSecondsElapsed * 35f;

        if(barWidth > 0){
            barSprite.T0(barWidth);
        }else{
            onTimeout();
        }

        // E.g. 242 left gives 49.7 percent, so red is 1 and green is floor(253.4) = 253, about
        // 0.992.
        float percentage = (barWidth * 100f) / 487;
        barSprite.z0(computeRed(percentage), computeGreen(percentage), 0,1);
    }

    public abstract void onTimeout();

    @Override
    public void j() {
        timeLabel.j();
    }
}
