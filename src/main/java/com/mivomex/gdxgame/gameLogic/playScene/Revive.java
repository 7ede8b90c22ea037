/*
 * Shows the revive dialog over the play scene. A dimming mask fades in behind a panel that scales
 * into view, and the panel offers a diamond revive with a draining countdown bar, a rewarded-video
 * revive, or a paid VIP revive. Closing the panel leads to a confirm screen. Static fields
 * (barStopAction, reviveNum, isADFreeBirth, isCancelVip) outlive each dialog and steer both the
 * countdown and which panel is built. act polls GMessage.isBuyIDSuccess to pick up purchase
 * results. Each revive route ends in fuhuo, while a timed-out countdown or a confirmed cancel
 * hands over to the subclass's toSettlement.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;

public abstract class Revive extends GGroupEx {
    /**
     * Read on every step of the countdown action, and while true the bar does not drain. Purchase
     * prompts and the video ad set it, and cancel, failure or a finished purchase clear it.
     */
    public static boolean barStopAction; //复活进度条是否停止
    //每次复活花费的钻石
    public int[] costNum = {20, 50, 100};
    /**
     * Remaining countdown width in pixels, shared by every countdown started through
     * addReviveAction and lowered by one on each action step.
     */
    private float length;
    /**
     * Static, so it keeps counting across dialog instances. Only diamond revives increment it.
     */
    public static int reviveNum;    //复活次数
    /**
     * Set after a successful video revive. Once true, refreshBirth shows the diamond button and
     * countdown instead of the free video button.
     */
    public static boolean isADFreeBirth;    //广告模式复活一次后,不再广告复活
    private Group revive;
    private MyImage mengban;
    /**
     * Set when the VIP offer is closed, so that refreshGroup then builds the normal panel instead
     * of offering VIP again.
     */
    public static boolean isCancelVip;

    public Revive() {
        barStopAction = false;
        // Clears any earlier purchase result so act does not revive or resume on a stale value.
        GMessage.isBuyIDSuccess = -1;
        revive = new Group();
        mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        // A touchable mask takes the hits inside its bounds, so taps do not reach play actors
        // behind the dialog.
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
        addActor(mengban);
        addActor(revive);

        // A pending VIP revive is consumed here, and the role revives at once without the mask or
        // a panel.
        if (PlayData.vipBirth) {  //VIP金宝复活
            PlayData.vipBirth = false;
            MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ZHIYUAN).create(300, 200, this);
            mengban.setVisible(false);
            fuhuo();
        } else {
            refreshGroup();
        }
    }

    //复活
    public void refreshGroup() {
        // Rebuilds the panel from scratch. The cancel paths call it again, so old buttons must be
        // removed first.
        revive.clearChildren();
        // The normal panel is used when VIP is already owned, when a free video revive is still
        // available, or when VIP was declined. Otherwise the VIP offer is shown.
        if (MyData.gameData.isBirthVIP() ||
                (MyADTools.isNoAandBestirAd() && !isADFreeBirth) ||
                isCancelVip) {    //金宝或广告没准备好复活一次后不出现广告金宝复活
            refreshBirth();
        } else {
            refreshBirthVip();
        }
    }

    private void refreshBirth() {
        // Scales the panel up from nothing about the point (640, 360), and swingOut gives a slight
        // overshoot.
        revive.setOrigin(640, 360);
        revive.setScale(0);
        revive.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(PAK_ASSETS.IMG_OUT005, 640, 360, 4);  //复活底图
        MyImage tile = new MyImage(PAK_ASSETS.IMG_FUHUO001, 640, 300, 4);
        MyImage diambase = new MyImage(PAK_ASSETS.IMG_FUHUO002, 640, 220, 4);
        // Re-reads the balance on every act, so the shown count updates after diamonds are bought
        // or spent.
        GNumSprite diamnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getDiamond(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };
        diamnum.setPosition(664, 220);

        // Closing does not settle directly. It switches the panel to the confirm screen from
        // refreshSecond.
        MyImgButton x = new MyImgButton(PAK_ASSETS.IMG_OUT001, 864, 198, "x", 4);
        x.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                refreshSecond();
            }
        });

        // Clamps the price lookup. For example, reviveNum 0 gives 20 and reviveNum 3 gives 100.
        final int costValue;
        if (reviveNum < costNum.length) {
            costValue = costNum[reviveNum];
        } else {
            costValue = 100;
        }
        GNumSprite numSprite = new GNumSprite(PAK_ASSETS.IMG_MAJOR012, costValue, -3, 4);
        numSprite.setPosition(640, 472);

        MyImgButton fuhuo = new MyImgButton(PAK_ASSETS.IMG_FUHUO005, 640, 460, "fuhuo", 4); //钻石复活按钮
        fuhuo.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Pauses the countdown while the player buys or revives.
                barStopAction = true;
                // When diamonds are short, a purchase offer appears. "No" resumes the countdown,
                // and "yes" sends request 1, whose success act picks up to resume with fresh time.
                if (MyData.gameData.getDiamond() < costValue) { //钻石不足
                    MyHit.hint("钻石不足!", Color.WHITE, 75);
                    GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费5元购买" + 60 + "钻石？") {
                        @Override
                        public void yes() {
                            GMessage.send(1);
                        }

                        @Override
                        public void no() {
                            barStopAction = false;
                        }
                    });
                } else {            //复活
                    // Pays the price, counts the revive so the next one costs more, then revives.
                    MyData.gameData.addDiam(-costValue);
                    reviveNum++;
                    fuhuo();
                    GMain.tkInterface.onPurchase("复活" + costValue + "钻石", 1, costValue);
                }
            }
        });

        MyImage barbase = new MyImage(PAK_ASSETS.IMG_FUHUO004, 640, 360, 4);   //进度条
        MyImage bar = new MyImage(PAK_ASSETS.IMG_FUHUO003, 640, 358, 4);
        // The countdown only runs if the bar is put on stage, which happens only in the diamond
        // branch below.
        addReviveAction(bar);


        MyImgButton fuhuoAD = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO4, 640, 460, "fuhuoD", 4); //免费复活按钮
        fuhuoAD.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Stops the countdown during the ad. Success revives and marks the free revive as
                // used, while failure or cancel start a full new countdown.
                bar.clearActions();
                barStopAction = true;

                MyUItools.TD_GuangGao("点击复活广告");
                MyADTools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        isADFreeBirth = true;
                        fuhuo();
                        barStopAction = false;
                    }

                    @Override
                    public void fail() {
                        addReviveAction(bar);
                        barStopAction = false;
                    }

                    @Override
                    public void cancel() {
                        addReviveAction(bar);
                        barStopAction = false;
                    }
                }, 2);

            }
        });

        revive.addActor(base);  //底图
        revive.addActor(tile);  //提示
        revive.addActor(x);

        //复活按钮和钻石复活按钮
        if (MyADTools.isNoAandBestirAd() && !isADFreeBirth) {
            revive.addActor(fuhuoAD);//免费复活按钮
        } else {
            revive.addActor(fuhuo); //复活按钮
            revive.addActor(numSprite);
            revive.addActor(diambase);  //剩余钻石提示
            revive.addActor(diamnum);
            revive.addActor(barbase);
            revive.addActor(bar);      //进度条
        }
    }

    /**
     * Builds the VIP offer. Closing it falls back to the normal panel. Buying sends request 6,
     * after a confirm prompt when getAB() returns 0 and directly otherwise. act handles the
     * result.
     */
    private void refreshBirthVip() {
        revive.setOrigin(640, 360);
        revive.setScale(0);
        revive.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        MyImage base = new MyImage(PAK_ASSETS.IMG_FUHUO008, 580, 350, 4);
        MyImgButton x = new MyImgButton(PAK_ASSETS.IMG_OUT001, 864, 214, "x", 4);
        x.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isCancelVip = true;
                refreshGroup();
            }
        });
        revive.addActor(base);
        MyImgButton fuhuoVIP = new MyImgButton(PAK_ASSETS.IMG_FUHUO009, 710, 450, "fuhuo", 4);   //金宝复活按钮
        revive.addActor(x);
        fuhuoVIP.standOut(1.1f);
        fuhuoVIP.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (GMain.payInter.getAB() == 0) {
                    GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费10元购买金宝的支援") {
                        @Override
                        public void yes() {
                            GMessage.send(6);
                        }
                    });
                } else {
                    GMessage.send(6);
                }
            }
        });
        revive.addActor(fuhuoVIP);
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if (GMessage.isBuyIDSuccess == 6) {  //VIP复活成功
            GMessage.isBuyIDSuccess = -1;
            PlayData.vipBirth = false;
            MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_ZHIYUAN).create(300, 200, this);
            fuhuo();
        }
        if (GMessage.isBuyIDSuccess == 1) {
            GMessage.isBuyIDSuccess = -1;
            barStopAction = false;
            length = 220;
        }
    }

    public void addReviveAction(final MyImage bar) {
        // Each call starts from the bar image's full width and overwrites any countdown still in
        // progress.
        length = bar.getWidth();
        // A new countdown runs, also after a purchase that never completed.
        barStopAction = false;
        Action ac = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Returns early while paused or already empty, so settlement fires only once.
                if (length <= 0 || barStopAction) return false;
                length--;
                // Clips the bar to the remaining width, so it shrinks one pixel per step. For
                // example, a 300-pixel bar empties after 300 steps.
                bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FUHUO003).getRegionX(),
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_FUHUO003).getRegionY() - bar.getHeight(),
                        Math.max(0, length), bar.getHeight());
                // When time runs out, the game resumes and the subclass settles the run.
                if (length <= 0) {
                    MyUItools.setALLRun();
                    toSettlement();
                }
                return true;
            }
        });
        bar.addAction(Actions.repeat(RepeatAction.FOREVER, ac));
    }


    //复活
    public void fuhuo() {
        // Resumes play, fades the mask, and shrinks and fades the panel over 0.3 s. It then calls
        // Role.reBirth, hides the panel, waits 2 s and frees this group.
        MyUItools.setALLRun();
        // Release the mask's input block at once so play can go on while the panel animates away;
        // the panel takes no more taps, so it revives only once.
        mengban.setTouchable(Touchable.disabled);
        revive.setTouchable(Touchable.disabled);
        mengban.addAction(Actions.alpha(0, 0.3f));

        Action reBirth = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                Role.reBirth();
                revive.setVisible(false);
                return true;
            }
        }), delay = Actions.delay(2), free = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                free();
                return true;
            }
        });
        Action a1 = Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.swingOut);
        Action a2 = Actions.alpha(0, 0.3f);

        // The fade runs beside the sequence, so Role.reBirth fires only after the shrink ends, and
        // free comes 2 s later.
        revive.addAction(Actions.parallel(a2, Actions.sequence(a1, reBirth, delay, free)));
    }


    //复活二次确认取消!
    public void refreshSecond() {
        // Removing the children also takes the countdown bar off stage, so no timeout can happen
        // while this confirm screen shows.
        revive.clearChildren();

        MyImage base = new MyImage(PAK_ASSETS.IMG_OUT005, 640, 360, 4);
        MyImage tile = new MyImage(PAK_ASSETS.IMG_FUHUO007, 640, 285, 4);
        MyImgButton yes = new MyImgButton(PAK_ASSETS.IMG_OUT003, 760, 450, "yes", 4);
        MyImgButton no = new MyImgButton(PAK_ASSETS.IMG_OUT002, 520, 450, "no", 4);
        yes.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Confirming the cancel resumes the game and settles without reviving.
                MyUItools.setALLRun();
                toSettlement();
            }
        });
        no.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Declining returns to the revive choice. refreshGroup builds a new panel, and
                // refreshBirth restarts the countdown from full.
                refreshGroup();
            }
        });
        revive.addActor(base);
        revive.addActor(tile);
        revive.addActor(yes);
        revive.addActor(no);
    }

    /**
     * Called on timeout or a confirmed cancel, and the subclass decides how the run is settled.
     */
    public abstract void toSettlement();

}
