/*
 * Builds a shop panel showing a character running across a scrolling, clipped background, with a
 * buy button that depends on GameSpecial.messOrAd. In ad mode, a saved counter must reach 6
 * watched ads before a tap calls toJueSe. Below 6, each tap plays a video ad and, on success, adds
 * one and rebuilds the panel through refreshTHLB. In the other mode a tap sets
 * JueSeGroup.groupPartentOffX and calls toJueSe directly. Subclasses supply toJueSe.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public abstract class ShopThlbEx extends GGroupEx
{
    /**
     * Container for every actor and the single listener of the panel; refreshTHLB empties and
     * refills it.
     */
    public GGroupEx thlbEX;

    public ShopThlbEx(){
        thlbEX = new GGroupEx();
        addActor(thlbEX);
        refreshTHLB();
    }

    /**
     * Slides an actor by offx over the given time, then jumps back by the same amount in zero
     * time, repeating forever.
     */
    private Action getLoopAction(float offx, float time)
    {
        Action move = Actions.moveBy(offx, 0, time);
        Action reset = Actions.moveBy(-offx, 0, 0);
        return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(move, reset));
    }

    public void refreshTHLB()
    {
        // Listeners are cleared too, so each rebuild leaves exactly one touch listener on the
        // group.
        if(thlbEX!=null){
            thlbEX.clearChildren();
            thlbEX.clearListeners();
        }
        int bgIndex = 617;
        int roleSpineIndex = 0;
        float x = 704;
        float y = 414;
        MyImgButton base = new MyImgButton(PAK_ASSETS.IMG_JIFEIJUESEBG0, 640, 316, "", 4);
        base.setTouchable(Touchable.enabled);
        GClipGroup gClipGroup = new GClipGroup();
        // Only the part of the scrolling background inside this rectangle is drawn.
        gClipGroup.setClip(348, 110, 588, 330);
        for (int i = 0; i < 2; i++)
        {
            // Two copies of the background are placed side by side, one region width apart. Each
            // scrolls left by its own width over 1.2 seconds and then snaps back, so the second
            // copy covers the gap and the loop looks seamless.
            MyImgButton bg = new MyImgButton(bgIndex, 640, 302, "", 4);
            bg.setX(bg.getX() + bg.getTextureRegion().getRegionWidth() * i);
            bg.addAction(getLoopAction(-bg.getWidth(), 1.2f));
            gClipGroup.addActor(bg);
        }
        SpineActor role = new SpineActor(roleSpineIndex);
        role.setPosition(x, y);
        role.setAnimation(0,  "super_move", true);
        MyImage roleNameimg = new MyImage(PAK_ASSETS.IMG_CHARACTER021, 840, 70, 4);

        // Add order sets draw order: the background first, then the role, then the frame and the
        // name image on top.
        thlbEX.addActor(gClipGroup);
        thlbEX.addActor(role);
        thlbEX.addActor(base);
        thlbEX.addActor(roleNameimg);
        MyImage oth = new MyImage(PAK_ASSETS.IMG_JIFEIJUESE03, 378, 260, 4);
        thlbEX.addActor(oth);
        if (GameSpecial.messOrAd) {
            MyImgButton buy;
            // Below 6 ads, a watch button shows progress such as "4/6"; at 6 or more, the claim
            // image is shown instead.
            if (MyData.gameData.getPp_thlb() < 6) {
                buy = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO11, 640, 595, "", 4);
                GNumSprite cost = new GNumSprite(PAK_ASSETS.IMG_GUANGGAO12, MyData.gameData.getPp_thlb() + "/6", "/", 0, 4);
                cost.setPosition(640, 605);
                thlbEX.addActor(buy);
                thlbEX.addActor(cost);
            } else {
                buy = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO6, 640, 595, "", 4);
                thlbEX.addActor(buy);
            }

        } else {
            MyImgButton buy = new MyImgButton(PAK_ASSETS.IMG_JIFEI17, 640, 595, "", 4);
            thlbEX.addActor(buy);
        }

        thlbEX.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // A touch that ended a drag does nothing.
                if (!MyUItools.isDragged)
                {
                    if (GameSpecial.messOrAd) {
                        if (MyData.gameData.getPp_thlb() < 6) {
                            // Only a successful ad raises the saved count and rebuilds. A cancel
                            // shows a hint, and a failure changes nothing.
                            MyADTools.showViodelAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    MyData.gameData.addPp_thlb();
                                    refreshTHLB();
                                }

                                @Override
                                public void fail() {
                                }

                                @Override
                                public void cancel() {
                                    MyADTools.hintADCancel();
                                }
                            }, 0);
                        }else{
                            toJueSe();
                        }
                    } else {
                        // Sets JueSeGroup's static offset before toJueSe runs.
                        JueSeGroup.groupPartentOffX =-3120;
                        toJueSe();
                    }
                }
            }
        });
    }

    /**
     * Called when the panel is tapped after 6 ads, or on any tap outside ad mode.
     */
    public abstract void toJueSe();
}
