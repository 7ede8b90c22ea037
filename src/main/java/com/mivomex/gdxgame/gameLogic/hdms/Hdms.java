/*
 * Builds a static menu screen in init: a background, a looping spine animation, a title, three
 * images, a close button, a number display of the stored score and an invisible touch area, all
 * gathered in one group and placed on the UI map layer. The close button returns to Main and the
 * touch area opens Fxb, each on release with a 0.2 second fade. The score is read from
 * MyData.hdmsdata once, when init runs, and run and dispose do nothing.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

public class Hdms extends GScreen {
    @Override
    public void init() {
        GGroupEx group =new GGroupEx();
        MyImage base =new MyImage(PAK_ASSETS.IMG_B3);

        SpineActor fxb = new SpineActor(PAK_ASSETS.SPINE_FEIXIABEI);
        // Track 0 loops the animation named by State.animation for as long as the screen is shown.
        fxb.setAnimation(0,State.animation.toString(),true);
        fxb.setPosition(360,270);

        MyImage title=new MyImage(PAK_ASSETS.IMG_HDMS01,640,60,4);
        MyImage tdmx=new MyImage(PAK_ASSETS.IMG_HDMS03,906,270,4);
        MyImage gjls=new MyImage(PAK_ASSETS.IMG_HDMS04,360,550,4);
        MyImage zwkf=new MyImage(PAK_ASSETS.IMG_HDMS05,906,550,4);
        MyImgButton cancel=new MyImgButton(PAK_ASSETS.IMG_SHOP002,1225,60,"x",4);
        cancel.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setScreen(new Main(),GTransitionFade.init(0.2f));
            }
        });
        // getScore is read only here, so a score change while this screen is open does not show
        // until init runs again.
        GNumSprite score=new GNumSprite(PAK_ASSETS.IMG_HDMS27,MyData.hdmsdata.getScore(),0,4);
        score.setOrigin(385,354);
        score.setPosition(385,354);
        score.setScale(0.6f);

        // A bare Actor draws nothing, so this rectangle, x 133 to 593 and y 133 to 396, acts as an
        // invisible hit area.
        Actor actor=new Actor();
        actor.setBounds(133,133,460,263);

        group.addActor(base);
        group.addActor(title);
        group.addActor(cancel);
        group.addActor(fxb);
        group.addActor(score);
        group.addActor(tdmx);
        group.addActor(gjls);
        group.addActor(zwkf);
        // Added last so it sits on top of the group; scene2d hit-tests children from last to
        // first, so this area takes touches ahead of the images beneath it.
        group.addActor(actor);

        actor.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }

            @Override
            public void touchUp( InputEvent event, float x, float y, int pointer, int button) {
                setScreen(new Fxb(),GTransitionFade.init(0.2f));
            }
        });

        GStage.addToUILayer(GUILayer.map,group);
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }

}
