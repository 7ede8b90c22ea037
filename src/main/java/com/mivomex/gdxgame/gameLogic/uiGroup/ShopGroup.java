/*
 * Builds a scrollable shop screen under a fixed currency bar and close button. It sells treasure
 * boxes with a daily draw limit (paid in gold or diamonds, or earned by watching an ad), diamond
 * packs that are requested through a payment message, and gold packs paid for in diamonds. The
 * constructor builds everything once. Each box listener checks funds against MyData.gameData,
 * charges, calls the abstract toOpenBox, then records task and tracking events. Results that
 * arrive outside the listeners (a payment success in GMessage.isBuyIDSuccess and an ad reward in
 * isAddAdReward) are polled and consumed in act.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

/**
 * Subclasses decide where closing, box opening and the role screen lead; the shop itself only
 * updates MyData and calls these hooks.
 */
public abstract class ShopGroup extends GGroupEx {
    /**
     * Holds the marker images drawn over the diamond packs; it is created in initMain and rebuilt
     * by refreshSCFB, so it is null until initMain has run.
     */
    private GGroupEx scfb;
    /**
     * Daily draw cap shared by the four priced boxes and shown in the limit label; the ad box does
     * not check it.
     */
    public final int boxMaxTimes = 30;
    /**
     * Raised by the ad success callback and consumed by act, which clears it and grants the ad box
     * once.
     */
    public boolean isAddAdReward = false;

    /**
     * Clears and rebuilds the markers rather than adding to them, so repeated calls never stack
     * images. A marker goes in each pack column (x 257, 640, 1022), 80 px above the pack row,
     * where that pack's isScfb flag is false; with flags false, true, false, two markers are
     * drawn. Needs scfb assigned, so it must run after initMain.
     */
    public void refreshSCFB() {
        scfb.clearChildren();
        if (!MyData.gameData.isScfb1()) {
            MyImage scfb1 = new MyImage(PAK_ASSETS.IMG_JIFEI16, 257, 1520, 4);
            scfb.addActor(scfb1);
        }
        if (!MyData.gameData.isScfb2()) {
            MyImage scfb2 = new MyImage(PAK_ASSETS.IMG_JIFEI16, 640, 1520, 4);
            scfb.addActor(scfb2);
        }
        if (!MyData.gameData.isScfb3()) {
            MyImage scfb3 = new MyImage(PAK_ASSETS.IMG_JIFEI16, 1022, 1520, 4);
            scfb.addActor(scfb3);
        }
    }

    public ShopGroup() {
        init();
    }

    private void init() {
        // Clears any pending payment result so that act does not play the purchase effect and
        // rebuild markers for a stale success on its first frame.
        GMessage.isBuyIDSuccess = -1;
        MyImage base = new MyImage(PAK_ASSETS.IMG_B3);
        //金币
        MyImage goldbase = new MyImage(PAK_ASSETS.IMG_MAJOR003, 20, 16, 0);
        // Re-reads gold every frame and hands it to runNum, so the bar follows spending from any
        // listener without explicit refresh calls.
        GNumSprite goldnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getGold(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getGold());
            }
        };
        goldnum.setName("goldnum");
        goldnum.setPosition(170, 50);
        //钻石
        MyImage diambase = new MyImage(PAK_ASSETS.IMG_MAJOR004, 20, 92, 0);
        GNumSprite diamnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getDiamond(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };
        diambase.setName("diamnum");
        diamnum.setPosition(170, 122);
        //返回
        MyImgButton cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1225, 60, "x", 4);
        // touchDown returns true because scene2d only delivers touchUp to a listener that claimed
        // the touch down; the sound plays on press, navigation on release.
        cancel.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toLastScreen();
            }
        });
        // Add order sets draw and hit order: background first, the scrolling shop from initMain
        // next, and the bar and close button last. They therefore draw over scrolled content and,
        // since scene2d hit-tests children from last to first, take touches before it.
        this.addActor(base);
        //中间层
        initMain();
        this.addActor(goldbase);
        this.addActor(goldnum);
        this.addActor(diambase);
        this.addActor(diamnum);
        this.addActor(cancel);
    }

    /**
     * Pulses between scale and 1 with 0.5 s per half, one second per cycle. RepeatAction.FOREVER
     * makes it run until removed.
     */
    public Action standOut(float scale) {
        SequenceAction action = Actions.sequence();
        action.addAction(Actions.scaleTo(scale, scale, 0.5f));
        action.addAction(Actions.scaleTo(1f, 1f, 0.5f));
        return Actions.repeat(RepeatAction.FOREVER, action);
    }


    public void initMain() {
        GGroupEx groupEx = new GGroupEx();
        // When GameSpecial.messOrAd is true the diamond pack section is left out and every section
        // below it is lifted by 720.
        float offADdiam = GameSpecial.messOrAd ? -720 : 0;
        float offJFY = 0;
        GGroupEx jf = null;
        // The extra panel is shown only while role slot 4 is not purchased; it then takes 650 px,
        // pushing the gold section and the scroll extent down by that much.
        if (!MyData.gameData.getRolePurchased()[4]) {
            offJFY = 650;
            jf = new ShopThlbEx() {
                @Override
                public void toJueSe() {
                    // Sets the role screen's horizontal offset before delegating to the subclass,
                    // so that screen opens at that position.
                    JueSeGroup.groupPartentOffX = -3120;
                    ShopGroup.this.toJueSe();
                }
            };
            jf.setPosition(0, 1900 + offADdiam);
        }

        // The first argument grows with the optional sections: with the extra panel and diamond
        // packs both present it is 2880 + 650 - 300 + 0 = 3230; with neither it is 2880 + 0 - 300
        // - 720 = 1860.
        groupEx.addListener(MyUItools.getMoveListener(groupEx, 2880 + offJFY - 300 + offADdiam, 720, 15, false));
        // An empty actor spanning the full content height gives touches in the gaps between items
        // something to hit, so they bubble up to the group's move listener.
        Actor actor = new Actor();
        actor.setBounds(0, 0, 1280, 2880 + offJFY);//设置范围
        MyImage title = new MyImage(PAK_ASSETS.IMG_SHOP003, 640, 80, 4);
        // The count is read once, when the shop is built.
        Label xianci = new Label("每日限抽(" + MyData.gameData.getBoxTimes() + "/" + boxMaxTimes + ")次", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
        xianci.setFontScale(0.7f);
        xianci.setPosition(850 + 30, 100);
        // The ad box takes the first column of the top box row; the other four boxes come from
        // getBX and each gets a listener on its "bx2" buy button.
        GGroupEx bx1 = getBXAD(257, 375, PAK_ASSETS.IMG_SHOP017, 0);
        GGroupEx bx2 = getBX(640, 375, PAK_ASSETS.IMG_SHOP018, PAK_ASSETS.IMG_SHOP008, 20000);//金币1
        bx2.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A release acts only while MyUItools.isDragged is false. Funds are checked before
                // the daily cap, so with 25000 gold and 30 draws used the limit hint shows and
                // nothing is charged, while with 10000 gold the funds message shows whatever the
                // count.
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getGold() < 20000) {
                        MyADTools.lockOfDG("金币不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        // Gold and the draw count change before toOpenBox, so the subclass sees
                        // the updated state.
                        MyData.gameData.addGold(-20000);
                        MyData.gameData.addBoxTimes();
                        toOpenBox(OpenBoxGroup.BoxType.lv1, 1);
                        GMain.tkInterface.onReward("商城普通宝箱得钻石", GTools.getRandom(1, 10));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv1, "商城普通宝箱");
                        MyUItools.Td_spendGold("商城普通宝箱", 20000);

                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });
        GGroupEx bx3 = getBX(1022, 375, PAK_ASSETS.IMG_SHOP019, PAK_ASSETS.IMG_SHOP009, 100);//钻石2
        bx3.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    // The funds check is skipped until the first box has been taken, so a
                    // first-time player with 0 diamonds still gets through, provided the daily cap
                    // allows it.
                    if (MyData.gameData.getDiamond() < 100 && MyData.gameData.isGetFirstBox()) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        // First purchase: credit 100 diamonds that the charge below takes back, so
                        // it costs nothing net (0 → 100 → 0). It also marks the shop tutorial done
                        // and flags the free box for OpenBoxGroup2.
                        if (!MyData.gameData.isGetFirstBox()) {
                            OpenBoxGroup2.buyFirstBox = true;
                            MyData.teach.setShop(true);
                            MyData.gameData.addDiam(100);
                        }
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-100);
                        toOpenBox(OpenBoxGroup.BoxType.lv2, 1);
                        GMain.tkInterface.onReward("商城稀有宝箱得钻石", GTools.getRandom(5, 15));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv2, "商城稀有宝箱");
                        GMain.tkInterface.onPurchase("稀有宝箱-100钻石", 1, 100);

                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });
        GGroupEx bx4 = getBX(447, 850, PAK_ASSETS.IMG_SHOP020, PAK_ASSETS.IMG_SHOP009, 200);//钻石3
        bx4.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    // Same pattern as the rare box without the first-time exemption: 200 diamonds,
                    // draw counted, task progress saved.
                    if (MyData.gameData.getDiamond() < 200) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-200);
                        toOpenBox(OpenBoxGroup.BoxType.lv3, 1);
                        GMain.tkInterface.onReward("商城珍贵宝箱得钻石", GTools.getRandom(15, 30));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv3, "商城珍贵宝箱");
                        GMain.tkInterface.onPurchase("珍贵宝箱-200钻石", 1, 200);

                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });
        GGroupEx bx5 = getBX(827, 850, PAK_ASSETS.IMG_SHOP021, PAK_ASSETS.IMG_SHOP009, 500);//钻石4
        bx5.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    // Top tier: 500 diamonds, with the same funds-then-cap order.
                    if (MyData.gameData.getDiamond() < 500) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else if (MyData.gameData.getBoxTimes() >= boxMaxTimes) {
                        MyHit.hint("今日次数已用完，明日再来吧~", Color.WHITE, 75);
                    } else {
                        MyData.gameData.addBoxTimes();
                        MyData.gameData.addDiam(-500);
                        toOpenBox(OpenBoxGroup.BoxType.lv4, 1);
                        GMain.tkInterface.onReward("商城传奇宝箱得钻石", GTools.getRandom(25, 50));
                        MyUItools.td_box(OpenBoxGroup.BoxType.lv4, "商城传奇宝箱");

                        GMain.tkInterface.onPurchase("传奇宝箱-500钻石", 1, 500);

                        Task.save(Task.task.box, 1);
                    }
                }
            }
        });
        MyImage title2 = new MyImage(PAK_ASSETS.IMG_SHOP005, 640, 1255, 4);
        GGroupEx diam1;
        if (GameSpecial.messOrAd) {
            diam1 = new ShopMessADBox(257, 1600, PAK_ASSETS.IMG_SHOP016, 0);
        } else {
            // The price label shows costNum as given. The listener changes no balances; it only
            // sends pack index 0 through GMessage, and act reacts once GMessage.isBuyIDSuccess is
            // set.
            diam1 = getBX(257, 1600, PAK_ASSETS.IMG_SHOP016, PAK_ASSETS.IMG_SHOP010, 2);//2元
            diam1.findActor("bx2").addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        GSound.playSound(PAK_ASSETS.SOUND_GOLD);

                        // When getAB() returns nonzero the request goes straight out; when it
                        // returns 0 a confirmation dialog is pushed to the top UI layer and only
                        // its yes() sends it.
                        if (GMain.payInter.getAB() != 0) {
                            GMessage.send(0);
                        } else {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费2元购买20钻石？") {
                                @Override
                                public void yes() {
                                    GMessage.send(0);
                                }
                            });
                        }
                    }
                }
            });
        }
        GGroupEx diam2;
        if (GameSpecial.messOrAd) {
            diam2 = new ShopMessADBox(640, 1600, PAK_ASSETS.IMG_SHOP015, 1);
        } else {
            // Same flow as the first pack, sending index 1.
            diam2 = getBX(640, 1600, PAK_ASSETS.IMG_SHOP015, PAK_ASSETS.IMG_SHOP010, 5);//5元
            diam2.findActor("bx2").addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        GSound.playSound(PAK_ASSETS.SOUND_GOLD);

                        if (GMain.payInter.getAB() != 0) {
                            GMessage.send(1);
                        } else {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费5元购买60钻石？") {
                                @Override
                                public void yes() {
                                    GMessage.send(1);
                                }
                            });
                        }
                    }
                }
            });
        }
        GGroupEx diam3;
        if (GameSpecial.messOrAd) {
            diam3 = new ShopMessADBox(1022, 1600, PAK_ASSETS.IMG_SHOP014, 2);
        } else {
            // Same flow, sending index 2; indices 0, 1 and 2 follow the pack order left to right.
            diam3 = getBX(1022, 1600, PAK_ASSETS.IMG_SHOP014, PAK_ASSETS.IMG_SHOP010, 20);//20元
            diam3.findActor("bx2").addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        GSound.playSound(PAK_ASSETS.SOUND_GOLD);

                        if (GMain.payInter.getAB() != 0) {
                            GMessage.send(2);
                        } else {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费20元购买300钻石？") {
                                @Override
                                public void yes() {
                                    GMessage.send(2);
                                }
                            });
                        }
                    }
                }
            });
        }
        // Gold section positions add both offsets, e.g. this title lands at 2000 + 650 + 0 = 2650
        // when the extra panel and diamond packs are both shown.
        MyImage title3 = new MyImage(PAK_ASSETS.IMG_SHOP004, 640, 2000 + offJFY + offADdiam, 4);
        GGroupEx gold1 = getBX(257, 2300 + offJFY + offADdiam, PAK_ASSETS.IMG_SHOP011, PAK_ASSETS.IMG_SHOP009, 60);//60钻石
        gold1.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Gold packs have no daily cap. Diamonds are taken before gold is granted, and the
                // coin particle is spawned at (640, 360) on ShopGroup itself, so scrolling does
                // not move it.
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 60) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else {
                        MyData.gameData.addDiam(-60);
                        MyHit.hint("获得金币5000！", Color.WHITE, 75);
                        GMain.tkInterface.onPurchase("5000金币-60钻石", 1, 60);
                        GSound.playSound(PAK_ASSETS.SOUND_GOLD);
                        MyData.gameData.addGold(5000);
                        MyUItools.Td_getGold("5000金币-60钻石", 5000);
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP_BUYCOIN).create(640, 360, ShopGroup.this);
                    }
                }
            }
        });
        // 60 diamonds buy 5000 gold, 240 buy 24000 and 500 buy 55000.
        GGroupEx gold2 = getBX(640, 2300 + offJFY + offADdiam, PAK_ASSETS.IMG_SHOP012, PAK_ASSETS.IMG_SHOP009, 240);//240钻石
        gold2.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 240) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else {
                        MyData.gameData.addDiam(-240);
                        MyHit.hint("获得金币24000！", Color.WHITE, 75);
                        GSound.playSound(PAK_ASSETS.SOUND_GOLD);
                        MyData.gameData.addGold(24000);
                        GMain.tkInterface.onPurchase("24000金币-240钻石", 1, 240);
                        MyUItools.Td_getGold("24000金币-240钻石", 24000);
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP_BUYCOIN).create(640, 360, ShopGroup.this);
                    }
                }
            }
        });
        GGroupEx gold3 = getBX(1022, 2300 + offJFY + offADdiam, PAK_ASSETS.IMG_SHOP013, PAK_ASSETS.IMG_SHOP009, 500);//500钻石
        gold3.findActor("bx2").addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!MyUItools.isDragged) {
                    if (MyData.gameData.getDiamond() < 500) {
                        MyADTools.lockOfDG("钻石不足！");
                    } else {
                        MyData.gameData.addDiam(-500);
                        MyHit.hint("获得金币55000！", Color.WHITE, 75);
                        GSound.playSound(PAK_ASSETS.SOUND_GOLD);
                        MyData.gameData.addGold(55000);
                        GMain.tkInterface.onPurchase("55000金币-500钻石", 1, 500);
                        MyUItools.Td_getGold("55000金币-500钻石", 55000);
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP_BUYCOIN).create(640, 360, ShopGroup.this);
                    }
                }
            }
        });
        // The hit actor goes in first so that every visible item sits above it and receives
        // touches before it.
        groupEx.addActor(actor);
        groupEx.addActor(title);
        groupEx.addActor(xianci);
        groupEx.addActor(bx1);
        groupEx.addActor(bx2);
        groupEx.addActor(bx3);
        groupEx.addActor(bx4);
        groupEx.addActor(bx5);
        // title2 and the three diamond packs enter the scroll group only here, matching the 720
        // lift applied to later sections in the other case.
        if (!GameSpecial.messOrAd) {
            groupEx.addActor(title2);
            groupEx.addActor(diam1);
            groupEx.addActor(diam2);
            groupEx.addActor(diam3);
        }
        groupEx.addActor(title3);
        if (jf != null) {
            groupEx.addActor(jf);
        }
        groupEx.addActor(gold1);
        groupEx.addActor(gold2);
        groupEx.addActor(gold3);
        // scfb is added after all packs so its markers draw over them; refreshSCFB below needs it
        // assigned.
        scfb = new GGroupEx();
        groupEx.addActor(scfb);
        this.addActor(groupEx);
        refreshSCFB();
        // Only one tutorial step runs per open. The shop tutorial comes first. After it, the
        // role-upgrade step points at the cancel button's position. After that, the free rare
        // box's button pulses until the first box is taken.
        if (!MyData.teach.isShop()) {
            MyData.teach.teach(545, 1022, 575, 0);
            GMain.tkInterface.onBegin("教学:新手引导4(宝箱)");
            GMain.tkInterface.onCompleted("教学:新手引导4(宝箱)");
        } else if (MyData.teach.isShop() && !MyData.teach.isRoleUp()) {
            MyData.teach.teach(523, 1225, 60, 1);
        } else if (!MyData.gameData.isGetFirstBox()) {
            // bx3 is the rare box whose first purchase is free, so its button and price get the
            // pulse.
            teachBoxBuy(bx3);
        }

    }

    /**
     * Expects a group built by getBX with costNum above 0; otherwise no "num" actor exists and
     * findActor returns null. Saves the tutorial record before starting the pulses, which run
     * until removed.
     */
    public void teachBoxBuy(GGroupEx gGroupEx) {
        GRecord.writeRecord(1, MyData.teach);
        Actor button = gGroupEx.findActor("bx2");
        Actor num = gGroupEx.findActor("num");
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        num.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        button.addAction(standOut(1.2f));
        num.addAction(standOut(1.2f));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Payment results are polled rather than handled in a callback; the flag is reset before
        // reacting, so each success plays the diamond effect and rebuilds the markers once.
        if (GMessage.isBuyIDSuccess != -1) {
            GMessage.isBuyIDSuccess = -1;
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP_BUYDIAMOND).create(640, 360, this);
            refreshSCFB();
        }
        // The ad callback only raises isAddAdReward; the reward itself runs here during the stage
        // update on the following frame.
        if (isAddAdReward) {
            isAddAdReward = false;
            addShopAdReward();
        }
    }


    /**
     * Builds one purchasable item as a group: base "bx1" at (x, y), buy button "bx2" 200 below it,
     * and price label "num" offset by (16, 193). Callers look up "bx2" to attach their listener
     * and teachBoxBuy looks up "bx2" and "num", so these names must stay.
     */
    public GGroupEx getBX(float x, float y, int baseId, int buttonId, int costNum) {
        GGroupEx bx = new GGroupEx();
        //粒子特效
        GEffectGroup group = new GEffectGroup();
        // Only the two top-tier box bases get a particle effect, drawn between base and button.
        if (baseId == PAK_ASSETS.IMG_SHOP020) {
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP020EF).create(x, y, group);
        }
        if (baseId == PAK_ASSETS.IMG_SHOP021) {
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP021EF).create(x, y, group);
        }
        MyImgButton bxBase = new MyImgButton(baseId, x, y, "bx1", 4);
        MyImgButton button = new MyImgButton(buttonId, x, y + 200, "bx2", 4);
        GNumSprite cost = new GNumSprite(PAK_ASSETS.IMG_RENWU013, "" + costNum, ".", 0, 4);
        cost.setName("num");
        cost.setPosition(16 + x, 193 + y);
        bx.addActor(bxBase);
        bx.addActor(group);
        bx.addActor(button);
        // A zero or negative cost leaves the price label out entirely.
        if (costNum > 0) {
            bx.addActor(cost);
        }
        return bx;
    }

    public abstract void toLastScreen();

    public abstract void toOpenBox(OpenBoxGroup.BoxType type, int timer);

    public abstract void toJueSe();

    /**
     * Builds the free box that is earned by an ad or, when MyADTools.isNoAandBestirAd() is false,
     * taken outright. Countdown or button is chosen once here from MyData.shopADTimes, so a
     * countdown that reaches zero keeps showing 00:00:00 until the group is rebuilt.
     */
    public GGroupEx getBXAD(float x, float y, int baseId, int costNum) {
        GGroupEx bx = new GGroupEx();
        //粒子特效
        GEffectGroup group = new GEffectGroup();
        MyImgButton bxBase = new MyImgButton(baseId, x, y, "", 4);
        bx.addActor(bxBase);
        bx.addActor(group);
        // t starts from the cooldown left at construction and goes down by the frame delta each
        // act, to zero.
        GNumSprite numSprite = new GNumSprite(PAK_ASSETS.IMG_SHOP007, "0", ":", 0, 4) {
            double t = MyData.shopADTimes;

            @Override
            public void act(float delta) {
                super.act(delta);
                // Uses GStage.getDelta() rather than the delta argument and clamps at zero, so the
                // shown time never goes negative.
                t = Math.max(0, t - GStage.getDelta());
                setNum(secondToTime((long) t));
            }
        };
        // The position is fixed in group coordinates and does not follow x and y.
        numSprite.setPosition(250, 550);
        int buttonIndex = MyADTools.isNoAandBestirAd() ? 151 : 544;
        MyImgButton button = new MyImgButton(buttonIndex, x, y + 200, "bx1", 4);//看广告图片
        if (MyData.shopADTimes > 0) {
            bx.addActor(numSprite);
        } else {
            bx.addActor(button);
            button.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!MyUItools.isDragged) {
                        // When isNoAandBestirAd() is true the reward waits for the video's success
                        // callback; fail does nothing and cancel only shows a hint. Otherwise the
                        // box is granted at once.
                        if (MyADTools.isNoAandBestirAd()) {
                            MyUItools.TD_GuangGao("点击商城广告");
                            MyADTools.showViodelAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    GMain.tkInterface.onReward("商城看广告箱子得钻石：", GTools.getRandom(1, 10));
                                    MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "商城广告宝箱");
                                    isAddAdReward = true;
                                }

                                @Override
                                public void fail() {

                                }

                                @Override
                                public void cancel() {
                                    MyADTools.hintADCancel();
                                }
                            }, 1);
                        } else {
                            GMain.tkInterface.onReward("商城无广告免费箱子得钻石：", GTools.getRandom(1, 4));
                            MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "商城广告宝箱");
                            addShopAdReward();
                        }
                    }
                }
            });
        }
        return bx;
    }

    /**
     * Opens the lowest-tier box, counts it for the box task, starts the 60 * 60 = 3600 s cooldown
     * in MyData.shopADTimes, stores the same value through setShopLastAdTime, and writes gameData
     * to record slot 0.
     */
    public void addShopAdReward() {
        toOpenBox(OpenBoxGroup.BoxType.lv0, 1);
        Task.save(Task.task.box, 1);
        MyData.shopADTimes = 60 * 60;
        MyData.gameData.setShopLastAdTime(3600);
        GRecord.writeRecord(0, MyData.gameData);
    }

    /**
     * Formats a second count as zero-padded hh:mm:ss. For example, 3725 gives 1 h with remainder
     * 125, i.e. 2 min 5 s, so "01:02:05". Hours are not capped, so 360000 s gives "100:00:00".
     */
    private String secondToTime(long second) {
        long hours = second / (60 * 60);
        long r = second % (60 * 60);
        long minute = r / 60;
        long sec = r % 60;
        String hourText = hours < 10 ? "0" + hours : "" + hours;
        String minuteText = minute < 10 ? "0" + minute : "" + minute;
        String secText = sec < 10 ? "0" + sec : "" + sec;

        return hourText + ":" + minuteText + ":" + secText;
    }
}
