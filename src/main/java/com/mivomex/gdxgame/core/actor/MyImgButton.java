package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/**
 * A touchable image named by its constructor; taps reach the listeners added to it.
 */
public class MyImgButton extends MyImage {

    public MyImgButton(int imgId, float x, float y, String name, int anchor) {
        this(MyAssetsTools.getRegion(imgId), x, y, name, anchor);
    }

    public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
        super(region, x, y, anchor);
        setName(name);
        setTouchable(Touchable.enabled);
    }

    /** Pulses between the given scale and 1 around the centre until removed. */
    public void standOut(float scale) {
        standOut(1, scale);
    }

    /** Pulses between scale a and scale b around the centre until removed, 0.5 s each way. */
    public void standOut(float a, float b) {
        setOrigin(getWidth() / 2, getHeight() / 2);
        addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(b, b, 0.5f), Actions.scaleTo(a, a, 0.5f))));
    }
}
