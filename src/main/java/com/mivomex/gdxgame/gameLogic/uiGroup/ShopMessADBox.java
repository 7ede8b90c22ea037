/*
 * Shows one diamond reward box whose progress is kept in one of three saved counters chosen by
 * messageID. Each counter has its own target: 1, 3 or 10 ads. A tap either plays a video ad, which
 * advances that counter, or pays out diamonds once the target is met and resets the counter to
 * zero. refresh rebuilds the contents of the child group ex each time, so the display and the
 * single touch listener always match the current counter.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class ShopMessADBox extends GGroupEx {
    /**
     * Ads watched for this box, copied from the saved counter on each refresh.
     */
    public int nowNum = 0;
    /**
     * Ads needed before the reward can be claimed; it stays 0 if messageID is not 0, 1 or 2.
     */
    public int finishNum = 0;
    public GGroupEx ex;
    /**
     * Creates the inner group before refresh, which clears and fills it.
     */
    public ShopMessADBox(float x,float y,int baseId,int messageID){
        ex=new GGroupEx();
        addActor(ex);
        refresh(x,y,baseId,messageID);
    }

    public void refresh(final float boxX, final float boxY, final int baseId, final int messageID){
        // Clearing listeners as well as children keeps one listener per rebuild; otherwise each
        // refresh would add another and a tap would act several times.
        if(ex!=null){
            ex.clearChildren();
            ex.clearListeners();
        }
        // messageID 0, 1 and 2 read separate saved counters, with targets of 1, 3 and 10 ads.
        switch (messageID){
            case 0:
                nowNum=MyData.gameData.getPp_diamond1();
                finishNum=1;
                break;
            case 1:
                nowNum=MyData.gameData.getPp_diamond2();
                finishNum=3;
                break;
            case 2:
                nowNum=MyData.gameData.getPp_diamond3();
                finishNum=10;
                break;
        }
        MyImgButton bxBase = new MyImgButton(baseId, boxX, boxY, "bx1", 4);
        // The watch button and the claim button share the same position; only one is added,
        // depending on progress.
        MyImgButton buttonKan = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO3, boxX, boxY + 212, "bx2", 4);
        MyImgButton get = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO6, boxX, boxY + 212, "bx2", 4);
        // Shows progress such as "2/3".
        GNumSprite cost = new GNumSprite(PAK_ASSETS.IMG_GUANGGAO1, nowNum + "/" + finishNum, "/", 0, 4);
        cost.setPosition(boxX + 6, boxY + 227);
        ex.addActor(bxBase);
        if (nowNum >= finishNum) {
            ex.addActor(get);
        } else {
            ex.addActor(buttonKan);
            ex.addActor(cost);
        }
        ex.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A touch that ended a drag is ignored.
                if (!MyUItools.isDragged) {
                    GSound.playSound(PAK_ASSETS.SOUND_GOLD);
                    // Claiming zeroes the matching counter, adds 20, 60 or 300 diamonds, and sets
                    // GMessage.isBuyIDSuccess to the index of the box.
                    if (nowNum >= finishNum) {
                        switch (messageID) {
                            case 0:
                                MyData.gameData.setPp_diamond1((byte) 0);
                                MyData.gameData.addDiam(20);
                                MyHit.hint("恭喜获得20钻石", Color.WHITE, 75.0f);

                                GMessage.isBuyIDSuccess = 0;
                                break;
                            case 1:
                                MyData.gameData.setPp_diamond2((byte) 0);
                                MyData.gameData.addDiam(60);
                                MyHit.hint("恭喜获得60钻石", Color.WHITE, 75.0f);

                                GMessage.isBuyIDSuccess = 1;
                                break;
                            case 2:
                                MyData.gameData.setPp_diamond3((byte) 0);
                                MyData.gameData.addDiam(300);
                                MyHit.hint("恭喜获得300钻石", Color.WHITE, 75.0f);

                                GMessage.isBuyIDSuccess = 2;
                                break;
                        }
                    } else {
                        // Before the target is met, a video ad is shown. Its success callback
                        // raises the matching counter and refreshes again.
                        MyADTools.showViodelAd(new ShowAdCallBack() {
                            @Override
                            public void success() {
                                switch (messageID) {
                                    case 0:
                                        MyData.gameData.addPp_diamond1();
                                        break;
                                    case 1:
                                        MyData.gameData.addPp_diamond2();
                                        break;
                                    case 2:
                                        MyData.gameData.addPp_diamond3();
                                        break;
                                }
                                refresh(boxX,boxY,baseId,messageID);
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void cancel() {
                                MyADTools.hintADCancel();
                            }
                        }, 0);
                    }
                    // Refreshes right away after a claim, or after asking for an ad, so the reset
                    // counter shows at once.
                    refresh(boxX,boxY,baseId,messageID);
                }
            }
        });
    }
}
