package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**
 * A delay of random length, drawn again each time the action restarts (as inside a repeat).
 */
public class MyDelayAction extends DelayAction {
    private final float scale, min, max;

    private MyDelayAction(int decimals, float min, float max) {
        this.scale = (float) Math.pow(10, decimals);
        this.min = min;
        this.max = max;
        roll();
    }

    /**
     * @param decimals decimal places the random duration is rounded to
     * @param min      shortest duration in seconds
     * @param max      longest duration in seconds
     */
    public static Action delay(int decimals, float min, float max) {
        return new MyDelayAction(decimals, min, max);
    }

    private void roll() {
        setDuration(Math.round(MathUtils.random(min, max) * scale) / scale);
    }

    @Override
    public void restart() {
        super.restart();
        roll();
    }
}
