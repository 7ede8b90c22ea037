/*
 * Shows a one-tap tutorial dialog about how many roles can enter the contest, with the same layout
 * as FxbTeachOpen but a 0.5 dim, the character 120 px further right, and no follow-up step. The
 * setTeachFXB flag is set when the dialog is built, before any tap.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class FxbTeachRole extends GGroupEx {
    public FxbTeachRole() {
        init();
    }

    public void init() {

        MyData.hdmsdata.setTeachFXB(true);
        GGroupEx gGroupEx = new GGroupEx();
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        // Hits pass through the mask to the full-screen actor added later.
        mengban.setTouchable(Touchable.disabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(.5f, 0.3f)));
        Actor actor = new Actor();
        actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
        MyImage base = new MyImage(PAK_ASSETS.IMG_GUANGGAO5, 640, 520, 4);
        SpineActor girl = new SpineActor(PAK_ASSETS.SPINE_HOME_GIRL);
        girl.setAnimation(0, State.animation.toString(), true);
        girl.setPosition(580 + 120, 240);
        girl.setScale(1.4f);
        Label nameLabel = new Label("安琪:", new Label.LabelStyle(MyAssets.font, new Color(0xd2fca4ff)));
        nameLabel.setPosition(302, 460);
        Label textLabel = new Label("在飞侠杯大赛中最多可以选择4个角色参赛哦~", new Label.LabelStyle(MyAssets.font, Color.WHITE));

//        继续
        MyImage jixu = new MyImage(PAK_ASSETS.IMG_OPEN018, GStage.WIDTH - 20, GStage.HEIGHT - 20, 3);
        // Bobs 5 px up and back, one second each way, without end.
        jixu.addAction(repeat(RepeatAction.FOREVER, sequence(Actions.moveBy(0, 5, 1), Actions.moveBy(0, -5, 1))));

        textLabel.setPosition(380, 460);
        nameLabel.setFontScale(0.8f);
        textLabel.setFontScale(0.8f);

        gGroupEx.addActor(mengban);
        gGroupEx.addActor(girl);

        gGroupEx.addActor(base);
        gGroupEx.addActor(nameLabel);
        gGroupEx.addActor(textLabel);
        gGroupEx.addActor(actor);
        gGroupEx.addActor(jixu);

        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true here lets the InputListener receive touchUp.
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A tap only removes and clears the inner group; unlike FxbTeachOpen it starts no
                // further teaching step.
                gGroupEx.remove();
                gGroupEx.clear();
            }
        });
        addActor(gGroupEx);
    }
}
