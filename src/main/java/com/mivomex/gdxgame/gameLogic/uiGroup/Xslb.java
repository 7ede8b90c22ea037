/*
 * Shows a limited-time offer popup: a dim layer, a panel that grows from (890, 77), an animated
 * pet, a buy button and a countdown in minutes, seconds and hundredths. The layout of the close
 * and buy buttons depends on GMain.payInter.getAB(). Each countdown sprite copies
 * MyData.xslbTimes, lowers its copy by the frame delta and formats it with secondToTime. Buying
 * sends message 8 and drops the popup at once, while closing first plays a shrink and fade.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class Xslb extends Group{
    public Xslb() {
        init();
    }

    public void init(){
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(sequence(alpha(0), alpha(0.7f, 0.3f)));
        Group group = new Group();
        GEffectGroup gEffectGroup = new GEffectGroup();
        group.setOrigin(890, 77);
        group.setScale(0);
        group.addAction(scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        SpineActor base = new SpineActor(PAK_ASSETS.SPINE_XIANSHILIBAO);
        base.setAnimation(0, State.animation.toString(), true);
        base.setPosition(640, 350);
        MyImage price = new MyImage(PAK_ASSETS.IMG_JIFEIJUESE09, 398, 496, 4);
        MyImgButton buy = new MyImgButton(PAK_ASSETS.IMG_CHARACTER051, 460, 640, "buy", 4);
        MyImgButton cancel;
        // A nonzero value puts a close button at the top right that fades in after 1.6 seconds and
        // centres buy. Zero puts close at (820, 640) beside buy at (460, 640).
        if (GMain.payInter.getAB() != 0) {
            cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1062, 110, "x", 4);
            buy.setPosition(640, 640);
            cancel.addAction(sequence(alpha(0), delay(1.6f), alpha(1, 0.3f)));
        } else {
            cancel = new MyImgButton(PAK_ASSETS.IMG_JIFEI8, 820 , 640, "x", 4);
            buy.setPosition(460, 640);
        }
        //粒子创建
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_NEWCHA).create(640, 360, gEffectGroup);
        GNumSprite numSprite1 = new GNumSprite(PAK_ASSETS.IMG_JIFEIJUESE06, "0", ":", -2, 4){
            // The copy t is taken when the sprite is built and is only ever decremented. Nothing
            // writes it back to MyData.xslbTimes, so the three sprites keep time separately.
            double t = MyData.xslbTimes;
            @Override
            public void act(float delta) {
                super.act(delta);
                t -= GStage.getDelta();
                // When the shown value is about to change, the sprite pulses to scale 1.3 and back
                // over 0.4 seconds.
                if (!getNumStr().equals(secondToTime(t)[0])) {
                    addAction(sequence(scaleTo(1.3f, 1.3f, 0.2f, Interpolation.pow3Out),
                            scaleTo(1, 1, 0.2f, Interpolation.pow3In)));
                }
                setNum(secondToTime(t)[0]);
            }
        };
        numSprite1.setPosition(710, 500);
        SpineActor pet = new SpineActor(PAK_ASSETS.SPINE_PET3);
        pet.setTimeScale(0.6f);
        pet.setPosition(365, 300);
        pet.setAnimation(0, State.move.toString(), true);
        pet.setScale(3);
        // A fixed colon drawn between minutes and seconds.
        GNumSprite numSpriteM = new GNumSprite(PAK_ASSETS.IMG_JIFEIJUESE06, ":", ":", -2, 4);
        numSpriteM.setPosition(810, 500);
        GNumSprite numSprite2 = new GNumSprite(PAK_ASSETS.IMG_JIFEIJUESE06, "0", ":", -2, 4){
            double t = MyData.xslbTimes;
            @Override
            public void act(float delta) {
                super.act(delta);
                t -= GStage.getDelta();
                if (!getNumStr().equals(secondToTime(t)[1])) {
                    addAction(sequence(scaleTo(1.3f, 1.3f, 0.2f, Interpolation.pow3Out),
                            scaleTo(1, 1, 0.2f, Interpolation.pow3In)));
                }
                setNum(secondToTime(t)[1]);
            }
        };
        numSprite2.setPosition(890, 500);
        GNumSprite numSprite3 = new GNumSprite(PAK_ASSETS.IMG_JIFEIJUESE06, "0", ":", -2, 4){
            double t = MyData.xslbTimes;
            @Override
            public void act(float delta) {
                super.act(delta);
                t -= GStage.getDelta();
                // The hundredths sprite updates on every act without a pulse.
                setNum(secondToTime(t)[2]);
            }
        };
        numSprite3.setPosition(1050, 500);


        group.addActor(base);
        group.addActor(pet);
        group.addActor(price);
        group.addActor(buy);
        group.addActor(cancel);
        group.addActor(numSprite1);
        group.addActor(numSpriteM);
        group.addActor(numSprite2);
        group.addActor(numSprite3);

        // The effects group is added last, so it draws over the panel.
        addActor(mengban);
        addActor(group);
        addActor(gEffectGroup);

        cancel.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                mengban.addAction(alpha(0, 0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
                    @Override
                    public boolean run(float delta, Actor actor) {
                        Xslb.this.remove();
                        Xslb.this.clear();
                        return true;
                    }
                });
                Action action =scaleTo(0.01f, 0.01f, 0.3f, Interpolation.pow3In);
                Action action2 = alpha(0, 0.3f);
                group.addAction(parallel(action2, sequence(action,s)));
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
        });
        buy.addListener(new MyInputListener(){

            // Sends message 8, then removes and clears the popup immediately with no closing
            // animation.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMessage.send(8);
				Xslb.this.remove();
				Xslb.this.clear();

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }
        });
    }


    // returns total minutes, seconds and ":" plus the two fraction digits
    private String[] secondToTime(double second){
        // Example: 125.456 formats as "125.46", which gives "46"; the 125 whole seconds give m 2
        // and s 5, so the result is "02", "05", ":46". A negative input makes m and s zero or
        // below, and both show as "00".
        String hundredths = String.format("%.2f", second);
        hundredths = hundredths.substring(hundredths.length() - 2, hundredths.length());
        long wholeSeconds = (long)second;
        long m = wholeSeconds / 60;
        long s = wholeSeconds % 60;
        String _m = m < 10 ? "0" : "";
        String _s = s < 10 ? "0" : "";
        return new String[]{_m + Math.max(0, m), _s + Math.max(0, s), ":" + hundredths};
    }

}
