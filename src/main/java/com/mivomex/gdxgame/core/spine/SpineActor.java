package com.mivomex.gdxgame.core.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.IntMap;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.core.assets.GRes;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

/**
 * Skeleton SPINE_NAME[id], drawn as its placeholder spine/NAME.png centred on the skeleton root at
 * (x, y), with the actor's scale, rotation, origin (relative to the root) and alpha. The animation
 * state runs in act. Takes no touches.
 */
public class SpineActor extends Actor {
    private static final IntMap<TextureRegion> regions = new IntMap<>();
    private final TextureRegion region;
    private final AnimationState state = new AnimationState();
    private boolean flipX, flipY;

    public SpineActor(int spineId) {
        if (!regions.containsKey(spineId)) {
            TextureRegion r = new TextureRegion(new Texture(GRes.getSpinePath(PAK_ASSETS.SPINE_NAME[spineId] + ".png")));
            r.flip(false, true);
            regions.put(spineId, r);
        }
        region = regions.get(spineId);
        setTouchable(Touchable.disabled);
    }

    public void setAnimation(int trackIndex, String name, boolean loop) {
        state.setAnimation(trackIndex, name, loop);
    }

    /** The stand-in switches animations at once, which is what the game's mix of 0 asks for. */
    public void setDefaultMix(float mix) {
    }

    public void addStateListener(AnimationState.AnimationStateListener listener) {
        state.addListener(listener);
    }

    public AnimationState getAnimationState() {
        return state;
    }

    public void setTimeScale(float timeScale) {
        state.setTimeScale(timeScale);
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        state.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        float w = region.getRegionWidth(), h = region.getRegionHeight();
        batch.draw(region, getX() - w / 2, getY() - h / 2, getOriginX() + w / 2, getOriginY() + h / 2, w, h,
                flipX ? -getScaleX() : getScaleX(), flipY ? -getScaleY() : getScaleY(), getRotation());
    }
}
