/*
 * Shows a one-tap tutorial dialog saying the event mode is unlocked, with a dimmed backdrop, a
 * spine character, a speaker and message label and a bobbing continue hint. The teach-open flag is
 * set as soon as the dialog is built. A tap anywhere plays a sound, passes teaching step 35 to
 * MyData.teach and removes the dialog.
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

public class FxbTeachOpen extends GGroupEx {
    public FxbTeachOpen() {
        init();
    }

    public void init() {
        // The flag is only written while still false, so later displays leave it unchanged.
        if (!MyData.hdmsdata.isTeachFXBOpen()) {
            MyData.hdmsdata.setTeachFXBOpen(true);
        }
        GGroupEx gGroupEx = new GGroupEx();
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        // The mask ignores touches; taps go to the full-screen actor added after it.
        mengban.setTouchable(Touchable.disabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(.7f, 0.3f)));
        // A bare actor covering the whole stage, added above the labels, so any tap on the dialog
        // reaches its listener.
        Actor actor = new Actor();
        actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
        MyImage base = new MyImage(PAK_ASSETS.IMG_GUANGGAO5, 640, 520, 4);
        SpineActor girl = new SpineActor(PAK_ASSETS.SPINE_HOME_GIRL);
        girl.setAnimation(0, State.animation.toString(), true);
        girl.setPosition(580, 240);
        girl.setScale(1.4f);
        Label nameLabel = new Label("安琪:", new Label.LabelStyle(MyAssets.font, new Color(0xd2fca4ff)));
        nameLabel.setPosition(302, 460);
        Label textLabel = new Label("恭喜您解锁活动模式，快来和全球的超级飞侠们一起\n较量一下吧！可以获得更多的金币和宝箱奖励哦！", new Label.LabelStyle(MyAssets.font, Color.WHITE));

//        继续
        MyImage jixu = new MyImage(PAK_ASSETS.IMG_OPEN018, GStage.WIDTH - 20, GStage.HEIGHT - 20, 3);
        // The continue hint bobs 5 px up and back every two seconds, forever.
        jixu.addAction(repeat(RepeatAction.FOREVER, sequence(Actions.moveBy(0, 5, 1), Actions.moveBy(0, -5, 1))));

        textLabel.setPosition(380, 457);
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
                // Returning true from touchDown is what makes InputListener deliver the matching
                // touchUp.
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Hands step 35, the point (1120, 520) given twice, and 240 and 80 to MyData.teach
                // before the dialog goes away.
                MyData.teach.teach(35, State.animation.toString(), 640 + 480, 360 + 160, 640 + 480, 360 + 160, 240, 80);
                // Only the inner group is removed and cleared; this FxbTeachOpen stays attached to
                // its parent, now empty.
                gGroupEx.remove();
                gGroupEx.clear();
            }
        });
        addActor(gGroupEx);
    }
}
