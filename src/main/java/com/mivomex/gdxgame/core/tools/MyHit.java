package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

/**
 * Short floating hints.
 */
public class MyHit {

    /**
     * Shows text centred on the screen; it rises by rise pixels, then fades and is removed.
     *
     * @return the hint
     */
    public static Actor hint(String text, Color color, float rise) {
        Label label = new Label(text, new Label.LabelStyle(MyAssets.font, color));
        label.setPosition(GStage.WIDTH / 2f - label.getPrefWidth() / 2, GStage.HEIGHT / 2f);
        label.setTouchable(Touchable.disabled);
        label.addAction(Actions.sequence(Actions.moveBy(0, -rise, 0.5f), Actions.delay(1), Actions.fadeOut(0.3f),
                Actions.removeActor()));
        GStage.addToUILayer(GUILayer.most, label);
        return label;
    }
}
