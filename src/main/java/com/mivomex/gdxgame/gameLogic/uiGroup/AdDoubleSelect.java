package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

/**
 * A tick box with the caption "watch an ad for double", centred on (x, y) under a claim button.
 * A tap on the row ticks or unticks it; the claim button reads isADdouble.
 */
public class AdDoubleSelect extends GGroupEx {
    public boolean isADdouble = true;

    public AdDoubleSelect(float x, float y) {
        addActor(new MyImage(PAK_ASSETS.IMG_GUANGGAO14, x - 153, y, 4));
        final MyImage tick = new MyImage(PAK_ASSETS.IMG_GUANGGAO2, x - 153, y, 4);
        addActor(tick);
        addActor(new MyImage(PAK_ASSETS.IMG_GUANGGAO22, x - 125, y, 1));
        Actor touch = new Actor();
        touch.setBounds(x - 175, y - 22, 350, 44);
        touch.addListener(MainGroup.onTap(13, () -> {
            isADdouble = !isADdouble;
            tick.setVisible(isADdouble);
        }));
        addActor(touch);
    }
}
