/*
 * Draws its children only inside the scissor rectangle set by setClip; until setClip gets a
 * positive width and height, clipBegin fails and no children are drawn.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group whose children are drawn only inside a rectangle in its own coordinates.
 */
public class GClipGroup extends Group {
    private float clipX, clipY, clipWidth, clipHeight;

    public void setClip(float x, float y, float w, float h) {
        clipX = x;
        clipY = y;
        clipWidth = w;
        clipHeight = h;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        applyTransform(batch, computeTransform());
        if (clipBegin(clipX, clipY, clipWidth, clipHeight)) {
            drawChildren(batch, parentAlpha);
            // Flushing before clipEnd makes the children's queued sprites render while the scissor
            // is still active.
            batch.flush();
            clipEnd();
        }
        resetTransform(batch);
    }
}
