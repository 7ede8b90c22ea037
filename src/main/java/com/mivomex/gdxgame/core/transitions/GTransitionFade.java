/*
 * Draws a black full-screen image through the UI stage's camera, its alpha falling linearly from 1
 * to 0 over the duration, and reports the end once the elapsed time reaches it.
 */
package com.mivomex.gdxgame.core.transitions;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.util.GStage;

/**
 * The new screen fades in from black over the given seconds.
 */
public class GTransitionFade extends GTransition {

    private GTransitionFade(float duration) {
        super(duration);
    }

    public static GTransition init(float seconds) {
        return new GTransitionFade(seconds);
    }

    @Override
    public boolean draw(Batch batch, float delta) {
        time += delta;
        // For duration 0.5 s, after 0.2 s alpha is 1 - 0.4 = 0.6; past 0.5 s it stays at 0.
        float alpha = Math.max(0, 1 - time / duration);
        batch.setProjectionMatrix(GStage.getStageUI().getCamera().combined);
        batch.begin();
        batch.setColor(0, 0, 0, alpha);
        batch.draw(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BLACK), 0, 0, GStage.WIDTH, GStage.HEIGHT);
        // Resets the batch tint so later draws are not darkened.
        batch.setColor(1, 1, 1, 1);
        batch.end();
        return time >= duration;
    }
}
