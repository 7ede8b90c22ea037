package com.mivomex.gdxgame.core.transitions;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A transition drawn over the new screen after a switch.
 */
public abstract class GTransition {
    protected final float duration;
    protected float time;

    protected GTransition(float duration) {
        this.duration = duration;
    }

    /**
     * Draws one frame over the screen.
     *
     * @return true once the transition is over
     */
    public abstract boolean draw(Batch batch, float delta);
}
