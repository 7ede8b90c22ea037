/*
 * Builds an in-game settings overlay as a Group. A full-screen black image fades in to 0.7 alpha,
 * and a panel group grows from scale 0 to 1 around the screen centre with a swing-out ease. The
 * music and sound buttons flip the flags held in this object, show or hide their matching
 * IMG_SHEZHI002 image, and write the new value to MyData.gameData. The close button fades the
 * black image, shrinks and fades the panel, then detaches and empties this group.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

/**
 * 游戏内部的设置界面
 */

public class SettingGroup extends Group {

    /**
     * Both flags are read from MyData.gameData once, when the instance is created. Field
     * initialisers run before the constructor body, so init() already sees them. Later changes
     * made to gameData elsewhere are not picked up by this panel.
     */
    public boolean isMusic = MyData.gameData.isMusic();
    public boolean isSound = MyData.gameData.isSound();


    public SettingGroup() {
        this.init();
    }

    public void init() {

        // When isNoAandAD() is true, an interstitial ad is requested with a null callback each
        // time the panel is built.
        if (MyADTools.isNoAandAD())
            MyADTools.showInterstitialAd(null);

        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        // The black layer takes no hits itself, so touches fall to whatever lies under it.
        // Blocking is left to the two area actors and the panel base.
        mengban.setTouchable(Touchable.disabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));

        // These are invisible, touchable actors with no drawing, placed under the panel. Together
        // they catch touches over y 0–580 across the full 1280 width, and over y 580–720 for x
        // 0–950. The strip x 950–1280, y 580–720 is left uncovered.
        Actor lowerArea = new Actor();
        Actor upperArea = new Actor();
        lowerArea.setBounds(0, 0, 1280, 580);
        upperArea.setBounds(0, 580, 950, 140);
        lowerArea.setTouchable(Touchable.enabled);
        upperArea.setTouchable(Touchable.enabled);

        final Group group = new Group();
        // With the origin at (640,360), the pop-in and the close shrink both scale about the
        // screen centre.
        group.setOrigin(640,360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.3f,Interpolation.swingOut));
        MyImage base = new MyImage(PAK_ASSETS.IMG_OUT005, 640, 360, 4);
        base.setTouchable(Touchable.enabled);
        MyImage title = new MyImage(PAK_ASSETS.IMG_SHEZHI001, 640, 205, 4);
        MyImgButton cancel = new MyImgButton(PAK_ASSETS.IMG_OUT001, 864, 200, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The close runs for 0.3 s. The panel fades while it shrinks to 0.1, and s runs
                // only once the shrink has finished.
                mengban.addAction(Actions.alpha(0,0.3f));
                Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // remove() detaches this group from its parent, and clear() drops its
                        // children, actions and listeners.
                        group.setVisible(false);
                        SettingGroup.this.remove();
                        SettingGroup.this.clear();//清除所有
                        return true;
                    }
                });

                Action action = Actions.scaleTo(0.1f,0.1f,0.3f,Interpolation.swingOut);
                Action action2 = Actions.alpha(0,0.3f);
                group.addAction(Actions.parallel(action2,Actions.sequence(action,s)));
            }
        });

        final MyImage gouMusic = new MyImage(PAK_ASSETS.IMG_SHEZHI002, 575, 325, 4);
        final MyImage gouSound = new MyImage(PAK_ASSETS.IMG_SHEZHI002, 830, 325, 4);
        MyImgButton music = new MyImgButton(PAK_ASSETS.IMG_SHEZHI003, 510, 340, "music", 4);
        MyImgButton sound = new MyImgButton(PAK_ASSETS.IMG_SHEZHI004, 770, 340, "sound", 4);
        sound.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BOBO);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // For example, isSound true becomes false: the image is hidden and setSound(false)
                // is saved.
                isSound = !isSound;
                gouSound.setVisible(isSound);
                MyData.gameData.setSound(isSound);
            }
        });

        music.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BOBO);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isMusic = !isMusic;
                gouMusic.setVisible(isMusic);
                // Turning music off pauses playback rather than stopping it. Turning it back on
                // calls playMusic(true).
                if (!isMusic)
                    GSound.pauseMusic();
                else
                    GSound.playMusic(true);

                MyData.gameData.setMusic(isMusic);
            }
        });

        MyImgButton jihuoma = new MyImgButton(PAK_ASSETS.IMG_MAJOR021, 640, 450, "jihuoma", 4);
        jihuoma.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BOBO);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                JiHuoMa.initKey();

            }
        });

        // The colour is given as a packed RGBA8888 int.
        Label sLabel = new Label("点击输入激活码", new Label.LabelStyle(MyAssets.font, new Color(0x5e3c85e0)));
        sLabel.setFontScale(0.6f);
        // The width is read before the 0.6 scale applies; the 48 makes up for it, so the scaled
        // text sits about centred on x=640, under the code button.
        sLabel.setPosition( 640-sLabel.getWidth() / 2 + 48, 490);


        // The images start out matching the flags loaded from gameData.
        gouMusic.setVisible(isMusic);
        gouSound.setVisible(isSound);
        // Add order is draw order: later actors draw on top and are hit first. The black layer
        // sits behind the panel, and inside the panel the area actors and base sit under the
        // buttons and label.
        this.addActor(mengban);
        group.addActor(lowerArea);
        group.addActor(upperArea);
        group.addActor(base);
        group.addActor(title);
        group.addActor(cancel);
        group.addActor(music);
        group.addActor(sound);
        group.addActor(gouMusic);
        group.addActor(gouSound);
        group.addActor(jihuoma);
        group.addActor(sLabel);
        this.addActor(group);
    }

}
