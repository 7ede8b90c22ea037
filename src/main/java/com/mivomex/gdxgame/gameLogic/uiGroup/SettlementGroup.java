/*
 * Builds the end-of-level settlement screen. The constructor first folds this run's stars into the
 * stored best scores, using a separate path with a ranking for FXB mode, and then calls init to
 * lay out the screen. Init stacks three layers. The bottom group holds the stats, role cards, box
 * and buttons. gEffectGroup carries the timed action that sets startNum. openGroup sits on top and
 * holds the rank-unlock overlay and its blockers. The counters and the progress bar animate only
 * after startNum is set. Ad callbacks and AdBox1 set flags that act() polls each frame. Subclasses
 * supply navigation through the abstract hooks.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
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
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import lombok.Getter;
import lombok.Setter;

public abstract class SettlementGroup extends GGroupEx {

    /**
     * Top layer, added last so it covers everything else. It holds the full-screen touch blockers,
     * the unlock overlay and the unlock buttons. Cancel removes and clears it, and changeCard
     * clears it when the sign-in popup was shown.
     */
    private Group openGroup;
    /**
     * Sits between the content and openGroup. It exists to run the delayed action that sets
     * startNum.
     */
    private GGroupEx gEffectGroup;

    /**
     * Stays false until 1.3 s after showRankOpen queues its action. It gates the gold total
     * counter, the score counter and the bar. That action is queued only when the run earned
     * stars, or earned gold outside FXB, so with no gains these stay at their starting values.
     */
    private boolean startNum;
    /**
     * True when the stored score plus this run's stars reaches the next unlock threshold. It
     * suppresses the task-reward teaching until cancel resets it.
     */
    private boolean isRankOpen;

    /**
     * Assigned in showRankOpen. changeCard, reached only from that method's bar, swaps its
     * texture.
     */
    public MyImage nextRankCard;
    /**
     * Once-only guard for changeCard, which the bar calls on every frame after the threshold is
     * reached.
     */
    public boolean isAddUnlockSpine;

    /**
     * Set by the video-ad success callback and consumed on the next act() frame.
     */
    public boolean isADmBoxOpen;
    /**
     * Set by addSigln, which init calls right after showRankOpen and before startNum can turn
     * true. changeCard therefore already sees the final value.
     */
    public boolean isPopSigln;

    public SettlementGroup() {
        // FXB mode keeps the best score and the best FXB score as maxima. The ranking is kept as a
        // minimum, so the stored ranking never rises. For example, stored 12 with computed 8 gives
        // 8, and stored 5 with computed 8 keeps 5. boxNum is forced to 1, so FXB always gets a
        // box, which autoChangeAnimation maps to lv0 unless a teaching override applies.
        if(PlayData.isFXB){
            MyData.hdmsdata.setScore(Math.max(PlayData.rankStar,MyData.hdmsdata.getScore()));
            MyData.hdmsdata.setFxbScore(Math.max(PlayData.rankStar,MyData.hdmsdata.getFxbScore()));
            MyData.hdmsdata.saveTime();
            MyData.hdmsdata.setFxbRanking(Math.min(Fxb.getFxbRanking(MyData.hdmsdata.getFxbScore()),MyData.hdmsdata.getFxbRanking()));
            PlayData.boxNum= 1;
        }else {
            // This runs before init, so SpineTongji compares rankStar against the already updated
            // high score. For example, an old high of 30 and rankStar 45 store 45, and 45 >= 45
            // picks the b animations. rankStar 20 keeps 30 and picks a.
            MyData.gameData.setHighSocre(Math.max(PlayData.rankStar, MyData.gameData.getHighSocre()));
        }

        GRecord.writeRecord(1, MyData.teach);
        init();
    }

    public void init() {
        // Order of addActor sets the draw and hit order: content first, effects next, openGroup
        // last on top.
        Group group = new Group();
        openGroup = new Group();
        gEffectGroup=new GGroupEx();
        addActor(group);
        addActor(gEffectGroup);
        addActor(openGroup);

        MyImage base = new MyImage(PAK_ASSETS.IMG_B4);
        SpineTongji tongji = new SpineTongji(PAK_ASSETS.SPINE_TONGJI);
        tongji.setPosition(640, 200);
        SpineRW rw = new SpineRW(MyUItools.roleSpine_card[MyData.gameData.getRoleSelectId()]);
        rw.setPosition(640, 650);
        // Card backing placed on the first role. It is moved again when a second role shifts the
        // card.
        MyImage rwB = new MyImage(PAK_ASSETS.IMG_MAJOR018, rw.getX(), rw.getY(), 4);

        // Calls runNum with rankStar on every frame without the startNum gate, so the star counter
        // starts at once, unlike the others.
        GNumSprite star = new GNumSprite(PAK_ASSETS.IMG_TONGJI001, 0, 0, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankStar);
            }
        };
        star.setPosition(640, 248);
        GNumSprite gold = new GNumSprite(PAK_ASSETS.IMG_MAJOR012, 0, 0, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankGold);
            }
        };
        gold.setPosition(960, 570);
        MyImage goldBase = new MyImage(PAK_ASSETS.IMG_MAJOR017, 980, 650, 4);
        goldBase.setScale(.8f);
        MyImage gBase = new MyImage(PAK_ASSETS.IMG_MAJOR003, 20, 16, 0);
        // Starts at the stored gold. After startNum its target becomes stored gold plus rankGold,
        // for example 500 + 40 = 540.
        GNumSprite g = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getGold(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (startNum) {
                    runNum((int) MyData.gameData.getGold() + PlayData.rankGold);
                }
            }
        };
        g.setPosition(170, 50);


        group.addActor(base);
        group.addActor(tongji);
        group.addActor(star);
        // FXB runs show no per-run gold, only the stored total.
        if(!PlayData.isFXB) {
            group.addActor(gold);
            group.addActor(goldBase);
        }
        group.addActor(gBase);
        group.addActor(g);

        // With a second role, the trial role Rank.syRoleID wins over the saved second role when it
        // is set. The two cards split to x 540 and 740 around the centre 640.
        if (MyData.gameData.getRoleSecondId() != -1) {
            SpineRW rw2;
            if (Rank.syRoleID != -1) {
                rw2 = new SpineRW(MyUItools.roleSpine_card[Rank.syRoleID]);
            } else {
                rw2 = new SpineRW(MyUItools.roleSpine_card[MyData.gameData.getRoleSecondId()]);
            }
            rw.setPosition(540, 650);
            rwB.setPosition(rw.getX(), rw.getY());
            rw2.setPosition(740, 650);
            MyImage rw2B = new MyImage(PAK_ASSETS.IMG_MAJOR018, rw2.getX(), rw2.getY(), 4);

            group.addActor(rw2B);
            group.addActor(rw2);
        }
        // boxNum is 1-based, hence the -1 for the box asset. A box counts toward today's box
        // total once, on the settlement that shows it closed.
        if (PlayData.boxNum > 0) {
            if (!PlayData.isSettlementOpenBox) MyData.gameData.addTodayBoxNum();
            group.addActor(new SpineBox(MyMap.getBoxPAK(PlayData.boxNum - 1)));
        }

        group.addActor(rwB);
        group.addActor(rw);

        // The buttons, rank progress, popups and ad box appear only once the box is already opened
        // or when there is no box. Otherwise the SpineBox animation drives the flow toward
        // toOpenBox.
        if (PlayData.isSettlementOpenBox || PlayData.boxNum == 0) {
            showButton(group);
            showRankOpen(group);
            addSigln();
            teachGetTaskReward();
            addShiYongLb();
            addFXBGoon(group);
            addADbox1();
        }

        // This ad box does not depend on the reward box state and needs only the ad condition and
        // the teaching progress.
        if (MyADTools.isNoAandBestirAd() && MyData.teach.isPlayGame3()) {
            addADmBox(group);
        }

    }

    /**
     * 过关结算广告宝箱
     */
    public void addADbox1() {
        // AdBox1 reports its result through its static isSettlementADbox1 flag, which act() polls.
        if (MyADTools.isNoAandBestirAd() && MyData.gameData.isTakeSignInReward() ) {
                GStage.addToUILayer(GUILayer.most, new AdBox1());
        }
    }


    /**
     * In FXB the screen has no buttons. A transparent full-screen actor above the content turns
     * any tap into toFxbRanking. It removes itself after the first tap so a second tap cannot fire
     * again. touchDown must return true, or scene2d would not deliver touchUp.
     */
    public void addFXBGoon(Group group){
        if(PlayData.isFXB) {
            MyImage goon = new MyImage(PAK_ASSETS.IMG_OPEN018, 640, 700, 4);
            Actor a = new Actor();
            a.setBounds(0,0,GStage.WIDTH,GStage.HEIGHT);
            a.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_BUTTON);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    toFxbRanking();
                    a.remove();
                }
            });
            group.addActor(goon);
            group.addActor(a);

        }
    }


    public void teachGetTaskReward() {
        // Called from init after showRankOpen has set isRankOpen, and again from cancel after it
        // clears isRankOpen.
        if (MyData.teach.isTaskOpen() && MyUItools.isCanTaskAllGet() && !isRankOpen && !PlayData.isFXB) {
            MyData.teach.teach(263, 100, 626, 0);
        }
    }

    public void addShiYongLb() {
        // -1 means no trial role. Otherwise a popup for that role is added to the top-most UI
        // layer.
        if (Rank.syRoleID != -1) {
            GStage.addToUILayer(GUILayer.most, new JieSuanLB(Rank.syRoleID));
        }
    }


    public void addSigln() {
        // The sign-in popup needs teaching past playGame3, fewer than 7 sign-in rewards and no
        // reward taken today. The four analytics calls each begin and complete their step at once.
        // Failing that, the shop teaching starts if it is not done. Both paths set isPopSigln,
        // which later makes changeCard skip the unlock overlay.
        if (MyData.teach.isPlayGame3() && MyData.gameData.getSiglnrewardTimes() < 7 && !MyData.gameData.isTakeSignInReward()) {
            GMain.tkInterface.onBegin("教学:次日登录公告");
            GMain.tkInterface.onCompleted("教学:次日登录公告");
            GMain.tkInterface.onBegin("教学:每日奖励");
            GMain.tkInterface.onCompleted("教学:每日奖励");
            isPopSigln = true;
            // Both popup callbacks forward to the subclass with the signin type and -1 as the id.
            GStage.addToUILayer(GUILayer.top, new SignInGroup() {
                @Override
                public void toOpenSignInBox() {
                    SettlementGroup.this.toOpenADBox(OpenBoxGroup.BoxType.signin, -1);
                }

                @Override
                public void toOpenSignInReward() {
                    SettlementGroup.this.toOpenBox(OpenBoxGroup.BoxType.signin, -1);
                }
            });
        } else if (MyData.teach.isPlayGame3() && !MyData.teach.isShop()) {
            isPopSigln = true;
            // Uses the same arguments as teachGetTaskReward. The middle pair, 100 and 626, equals
            // the main button's position.
            MyData.teach.teach(263, 100, 626, 0);
        }
    }


    /**
     * Skipped in FXB. The box spine starts at y -64 and waits 2 s. It then slides up 500 to y 436,
     * and only then does cud add the tap area, so the box cannot be tapped mid-slide.
     */
    public void addADmBox(Group group) {
        if (!PlayData.isFXB) {
            SpineActor box = new SpineActor(PAK_ASSETS.SPINE_MBOX);
            box.setPosition(1160, -64);
            box.setAnimation(0, State.animation.toString(), true);
            group.addActor(box);

            Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    // cud returns true, so the action finishes after one run and only one tap area
                    // is added.
                    Actor ac = new Actor();
                    // Hit rectangle x 1080–1246 and y 396–510 in group coordinates, matching where
                    // the box settles.
                    ac.setBounds(1080, 396, 166, 114);
                    group.addActor(ac);
                    ac.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            MyUItools.TD_GuangGao("点击结算神秘礼包广告");
                            // Success only sets a flag, and act() does the opening. fail is silent
                            // and cancel shows the cancel hint.
                            MyADTools.showViodelAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    isADmBoxOpen = true;
                                }

                                @Override
                                public void fail() {

                                }

                                @Override
                                public void cancel() {
                                    MyADTools.hintADCancel();
                                }
                            },0);
                        }
                    });
                    return true;
                }
            });
            box.addAction(Actions.sequence(
                    Actions.delay(2), Actions.moveBy(0, 500, .4f, Interpolation.swingOut), cud
            ));
        }
    }

    @Override
    public void act(float delta) {
        // Each flag is cleared before handling, so one success opens exactly one box. Both paths
        // mark the box opened, send the analytics label and open an lv0 box with id 1.
        super.act(delta);

        if (isADmBoxOpen) {
            isADmBoxOpen = false;
            PlayData.isSettlementOpenBox = true;
            MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "过关结算神秘宝箱");
            toOpenADBox(OpenBoxGroup.BoxType.lv0,1);
        }
        // Static flag written by AdBox1, so it is shared by every instance.
        if(AdBox1.isSettlementADbox1){
            AdBox1.isSettlementADbox1=false;
            PlayData.isSettlementOpenBox= true;
            MyUItools.td_box(OpenBoxGroup.BoxType.lv0, "过关结算广告宝箱");
            toOpenADBox(OpenBoxGroup.BoxType.lv0,1);
        }

    }

    public void showButton(Group group) {

        // FXB gets no buttons here and uses the full-screen tap from addFXBGoon instead.
        if(!PlayData.isFXB) {
            MyImgButton main = new MyImgButton(PAK_ASSETS.IMG_MAJOR015, 100, 626, "main", 4);
            // Centre origin so the 0.1 to 1 scale pop grows from the middle.
            main.setOrigin(main.getWidth() / 2, main.getHeight() / 2);
            main.addAction(Actions.sequence(Actions.scaleTo(.1f, .1f), Actions.scaleTo(1, 1, .3f, Interpolation.swingOut)));
            main.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    toMain();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    return true;
                }
            });
            MyImgButton go = new MyImgButton(PAK_ASSETS.IMG_MAJOR016, 1160, 636, "x", 4);
            go.setOrigin(go.getWidth() / 2, go.getHeight() / 2);
            go.addAction(Actions.sequence(Actions.scaleTo(.1f, .1f), Actions.scaleTo(1, 1, .3f, Interpolation.swingOut)));
            go.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // PlayData is reset before routing, so the isFXB check below reads the reset
                    // value.
                    PlayData.reset();
                    int roleId = 4;
                    // syTimes counts these taps while it is at most 3. The tap that brings it to 3
                    // offers a trial of role 4 or 9: the unowned one, or a random one when neither
                    // is owned. If both are owned it goes straight to toRank. For example, syTimes
                    // 2 becomes 3 and offers the trial. 3 becomes 4 and goes to toRank. At 4 the
                    // check fails and there are no more increments.
                    if (ShiYongBaoJingZhag.syTimes <= 3 && MyData.teach.isTaskOpen() && !PlayData.isFXB) {
                        ShiYongBaoJingZhag.syTimes++;
                        if (ShiYongBaoJingZhag.syTimes == 3) {
                            if (MyData.gameData.getRolePurchased()[4] && MyData.gameData.getRolePurchased()[9]) {
                                toRank();
                            } else {
                                if (MyData.gameData.getRolePurchased()[4]) {
                                    roleId = 9;
                                } else if (MyData.gameData.getRolePurchased()[9]) {
                                    roleId = 4;
                                } else {
                                    roleId = (Math.random() > 0.5) ? 4 : 9;
                                }
                                // The trial popup's own toRank forwards to this screen's subclass.
                                GStage.addToUILayer(GUILayer.top, new ShiYongBaoJingZhag(roleId) {
                                    @Override
                                    public void toRank() {
                                        SettlementGroup.this.toRank();
                                    }
                                });
                            }
                        } else {
                            toRank();
                        }
                    } else {
                        toRank();
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_BUTTON1);
                    return true;
                }
            });
            group.addActor(go);
            group.addActor(main);
        }
    }

    public void showRankOpen(Group group) {

        Group rp = new Group();
        MyImage scoreBase = new MyImage(PAK_ASSETS.IMG_TUJIAN005, 640, 675, 4);
        int next;
        // Next threshold is OPENSCORE[rankOpen + 1], clamped to the last entry. For example, with
        // 10 entries and rankOpen 9, index 10 is out of range, so the last value is used.
        if ((MyData.gameData.getRankOpen() + 1) >= MyUItools.OPENSCORE.length) {
            next = MyUItools.OPENSCORE[MyUItools.OPENSCORE.length - 1];
        } else {
            next = MyUItools.OPENSCORE[MyData.gameData.getRankOpen() + 1];
        }
        isRankOpen = MyData.gameData.getScore() + PlayData.rankStar >= next;
        // The starting text shows the stored score, or next when it already exceeds next. The
        // counting target is min(score + stars, next). score2 draws "/next" at the same point.
        GNumSprite score = new GNumSprite(PAK_ASSETS.IMG_TUJIAN003, MyData.gameData.getScore() > next ? (next + "") :
                (MyData.gameData.getScore() + ""), "/", -3, 7) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (startNum) {
                    runNum(Math.min(MyData.gameData.getScore() + PlayData.rankStar, next) + "");
                }
            }
        };
        GNumSprite score2 = new GNumSprite(PAK_ASSETS.IMG_TUJIAN003, "/" + next, "/", -3, 1);
        score.setPosition(640, 668);
        score2.setPosition(640, 668);
        // length grows from 0 on each frame after startNum and is added on top of the stored
        // score.
        MyImage bar = new MyImage(PAK_ASSETS.IMG_TUJIAN004, 662, 668, 4) {
            float length = 0;

            @Override
            public void act(float delta) {
                super.act(delta);
                if (startNum) {
                    // The bar grows by max(1, (int)(sqrt(min(rankStar, next)) * 2)) per frame. For
                    // example, rankStar 25 gives steps of 10, so it passes 25 on the third frame.
                    // Larger gains take more steps, but each step is bigger.
                    length += (int) Math.max(1, (Math.sqrt(Math.min(PlayData.rankStar, next)) * 2));
                    if (length >= Math.min(PlayData.rankStar, next)) {
                        setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TUJIAN004).getRegionX(),
                                MyAssetsTools.getRegion(PAK_ASSETS.IMG_TUJIAN004).getRegionY() - getHeight(),
                                (float) Math.min(MyData.gameData.getScore() + PlayData.rankStar, next) / next * getWidth(), getHeight());
                        // The score and the bar are both capped at next, so reaching the threshold
                        // cannot overfill the bar. changeCard() is called every frame from here
                        // and relies on its own once-only flag.
                        if (MyData.gameData.getScore() + PlayData.rankStar >= next) {
                            changeCard();
                        }
                    } else {
                        // While filling, the clip is the stored score plus length. length is a
                        // float, so the division stays fractional. For example, score 40, length
                        // 10, next 100 and a 300 px bar clip at 150 px.
                        setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TUJIAN004).getRegionX(),
                                MyAssetsTools.getRegion(PAK_ASSETS.IMG_TUJIAN004).getRegionY() - getHeight(),
                                Math.min(MyData.gameData.getScore() + length, next) / next * getWidth(), getHeight());
                    }
                }
            }
        };
        // Starts from the score stored before this run. The float cast keeps min/next from becoming
        // integer division. For example, score 40 with next 100 on a 300 px bar clips at 120 px.
        bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TUJIAN004).getRegionX(),
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_TUJIAN004).getRegionY() - bar.getHeight(),
                (float) Math.min(MyData.gameData.getScore(), next) / next * bar.getWidth(), bar.getHeight());


        // Index clamped to 9. This shows the locked card for the next rank, and changeCard swaps
        // it to the unlocked card at the same index.
        nextRankCard = new MyImage(MyUItools.nextRankCard[Math.min(MyData.gameData.getRankOpen() + 1, 9)], 830, 668, 4);


        GNumSprite addScore = new GNumSprite(PAK_ASSETS.IMG_MAJOR019, "+" + PlayData.rankStar, "+", -3, 4);
        addScore.setPosition(600, 620);
        score.setPosition(640, 668);
        score2.setPosition(640, 668);
        // The "+stars" label pops in after 1 s, then fades out over 4 s.
        addScore.addAction(Actions.sequence(
                Actions.scaleTo(0, 0), Actions.delay(1)
                , Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut), Actions.alpha(0, 4, Interpolation.pow2In)));


        rp.addActor(scoreBase);
        rp.addActor(bar);
        rp.addActor(score);
        rp.addActor(score2);
        rp.addActor(addScore);
        rp.addActor(nextRankCard);
        group.addActor(rp);


        // When this run reaches the threshold and the shop teaching is done, a transparent
        // full-screen actor in openGroup blocks taps on the buttons below until cancel removes
        // openGroup or changeCard clears it.
        if (MyData.gameData.getScore() + PlayData.rankStar >= next && MyData.teach.isShop()) {
            Actor actor = new Actor();
            actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
            openGroup.addActor(actor);
        }

        // The panel scales in from 0 around its centre after 0.3 s.
        rp.setOrigin(640, 668);
        rp.addAction(Actions.sequence(
                Actions.scaleTo(0, 0), Actions.delay(0.3f),
                Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut)));
        // One action instance is queued on gEffectGroup at most once. The gold branch adds it only
        // when the star branch did not.
        Action delay = Actions.delay(1.300f);
        Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                startNum = true;
                return true;
            }
        });
        Action action = Actions.sequence(delay, cud);



        if(PlayData.rankStar > 0) {
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TONGJI_GETSTART).create(652, 360, group);
            gEffectGroup.addAction(action);
        }
        if(PlayData.rankGold > 0 && !PlayData.isFXB) {
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TONGJI_GETCOIN).create(652, 360, group);
            if (PlayData.rankStar <= 0) gEffectGroup.addAction(action);
        }
    }

    public void changeCard() {
        if (!isAddUnlockSpine) {
            isAddUnlockSpine = true;
            // When the sign-in popup or its teaching step was shown, the unlock overlay and card
            // swap are skipped entirely, and so is the blocker that waited for the overlay.
            if (!isPopSigln) {
                // Swaps in the unlocked texture of the same clamped index as nextRankCard.
                nextRankCard.setTextureRegion(MyAssetsTools.getRegion(MyUItools.rankCard[Math.min(MyData.gameData.getRankOpen() + 1, 9)]));

                SpineUnlock unlock = new SpineUnlock(PAK_ASSETS.SPINE_UNLOCKBG);
                unlock.setPosition(640, 360);
                // Touchable dimmer that fades to 70% black over 0.3 s and swallows taps under the
                // unlock overlay.
                MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
                mengban.setTouchable(Touchable.enabled);
                mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(.7f, .3f)));
                openGroup.addActor(mengban);
                openGroup.addActor(unlock);
                Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        addOpenRank();
                        return true;
                    }
                });
                // The rank image appears 0.6 s after the overlay. The unlock spine, when it
                // completes, adds the buttons through SpineUnlock.
                openGroup.addAction(Actions.sequence(Actions.delay(0.6f), cud));
            } else {
                // Drops the blocker added in showRankOpen, so the sign-in flow can take input.
                openGroup.clear();
            }
        }
    }

    public void addOpenRank() {
        GSound.playSound(PAK_ASSETS.SOUND_RANKOPEN);
        MyImage base = new MyImage(MyUItools.rankimg[Math.min(MyData.gameData.getRankOpen() + 1, 9)], 640, 296, 4);
        // Align value 1 centres the origin, so the vertical scale from 0 to 1 over about 0.23 s
        // grows from the middle.
        base.setOrigin(1);
        base.setScaleY(0);
        base.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.23333333f)));
        openGroup.addActor(base);
    }

    /**
     * The buttons fade in over 0.3 s. start is omitted in FXB. cancel appears only once teaching
     * is past playGame3. Before that, a finger spine slides from x 1612 to 1112 toward start
     * instead.
     */
    public void addToRankButton() {
        MyImgButton start = new MyImgButton(PAK_ASSETS.IMG_MAJOR006, 973, 588, "start", 0);
        start.setAlpha(0);

        MyImgButton cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1225, 60, "x", 4);
        cancel.setAlpha(0);

        start.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.3f)));
        cancel.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.3f)));
        if(!PlayData.isFXB) {
            openGroup.addActor(start);
        }
        if (MyData.teach.isPlayGame3()) {
            openGroup.addActor(cancel);
        } else {
            SpineActor hand = new SpineActor(PAK_ASSETS.SPINE_FINGER);
            hand.setAnimation(0, State.animation.toString(), true);
            hand.setPosition(1612, 642);
            hand.addAction(Actions.moveBy(-500, 0, .3f, Interpolation.swingOut));
            openGroup.addActor(hand);
        }
        start.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same reset-then-navigate order as the go button.
                PlayData.reset();
                toRank();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON1);
                return true;
            }
        });

        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing isRankOpen first lets the rerun of teachGetTaskReward show the task
                // teaching that the unlock had held back. Removing openGroup drops the overlay and
                // any blockers together.
                isRankOpen = false;
                teachGetTaskReward();
                openGroup.remove();
                openGroup.clear();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
        });
    }

    /**
     * Navigation hooks. The subclass decides which screen each one opens.
     */
    public abstract void toCheckPoint();

    public abstract void toOpenBox(OpenBoxGroup.BoxType type, int roleOrPetID);

    public abstract void toOpenADBox(OpenBoxGroup.BoxType type, int roleOrPetID);

    public abstract void toMain();

    public abstract void toRank();

    public abstract void toFxbRanking();

    /**
     * Reward box spine. If the box was not yet opened, it plays openbox1 once. It then switches to
     * the openbox6 loop, shrinks to 0.58 at (485, 486), picks the box type and calls toOpenBox. If
     * already opened, it starts in that final pose, and since its animation is not openbox1 it
     * never calls toOpenBox again.
     */
    class SpineBox extends SpineActor {


        @Getter
        @Setter
        private String animationName;
        private boolean isComplete;

        /**
         * The spine start event clears isComplete and the end or complete events set it. The
         * autoChangeAnimation checks read this flag.
         */
        AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {

            @Override
            public void start(int trackIndex) {
                isComplete = false;
            }

            @Override
            public void end(int trackIndex) {
                isComplete = true;
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                isComplete = true;
            }
        };


        public SpineBox(int id) {
            super(id);
            this.addStateListener(animationListener);
            setDefaultMix(0);
            if (PlayData.isSettlementOpenBox) {
                changeAnimation(State.openbox6.toString(), true);
                setScale(.58f);
                setPosition(485, 486);
            } else {
                changeAnimation(State.openbox1.toString(), false);
                setPosition(640, 360);
            }
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            // changeAnimation names openbox6 before toOpenBox runs, so the check fails on later
            // frames and the box opens once.
            if (getAnimationName().equals(State.openbox1.toString()) && isComplete) {
                changeAnimation(State.openbox6.toString(), true);
                setScale(.58f);
                setPosition(485, 486);
                int roleOrPetID = 0;
                OpenBoxGroup.BoxType type;
                // boxNum 1–5 maps to lv0–lv4 and any other value to lv4. For example, boxNum 3
                // gives lv2.
                switch (PlayData.boxNum) {
                    case 1:
                        type = OpenBoxGroup.BoxType.lv0;
                        break;
                    case 2:
                        type = OpenBoxGroup.BoxType.lv1;
                        break;
                    case 3:
                        type = OpenBoxGroup.BoxType.lv2;
                        break;
                    case 4:
                        type = OpenBoxGroup.BoxType.lv3;
                        break;
                    case 5:
                        type = OpenBoxGroup.BoxType.lv4;
                        break;
                    default:
                        type = OpenBoxGroup.BoxType.lv4;
                        break;
                }
                // Set before toOpenBox. init and the spine constructors read it to choose the
                // opened layout.
                PlayData.isSettlementOpenBox = true;
                // Teaching overrides follow. An unfinished role step gives a role box with id 1.
                // The pet step then overrides that with a pet box, id 0, and selects pet 0, so the
                // pet step wins when both apply.
                if (!MyData.teach.isRole()) {
                    type = OpenBoxGroup.BoxType.role;
                    roleOrPetID = 1;
                }
                if (MyData.teach.isPlayGame2() && !MyData.teach.isPet()) {
                    type = OpenBoxGroup.BoxType.pet;
                    roleOrPetID = 0;
                    MyData.gameData.setPetSelectId(0);
                }
                // Records whether this box came from an FXB run.
                PlayData.isFXBselementBox=PlayData.isFXB;

                toOpenBox(type, roleOrPetID);
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }

    /**
     * Role card spine. It plays tongji_victory once and then loops tongji_breath. After the box
     * has been opened it starts straight in the breath loop.
     */
    class SpineRW extends SpineActor {


        @Getter
        @Setter
        private String animationName;
        private boolean isComplete;

        AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {

            @Override
            public void start(int trackIndex) {
                isComplete = false;
            }

            @Override
            public void end(int trackIndex) {
                isComplete = true;
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                isComplete = true;
            }
        };


        public SpineRW(int id) {
            super(id);
            this.addStateListener(animationListener);
            setDefaultMix(0);
            if (PlayData.isSettlementOpenBox) {
                changeAnimation(State.tongji_breath.toString(), true);
            } else {
                changeAnimation(State.tongji_victory.toString(), false);
            }
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            if (getAnimationName().equals(State.tongji_victory.toString()) && isComplete) {
                changeAnimation(State.tongji_breath.toString(), true);
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }

    /**
     * Unlock overlay spine. After its single play completes it adds the unlock buttons. isChange
     * keeps that to once, since isComplete stays true and act checks on every frame.
     */
    class SpineUnlock extends SpineActor {


        @Getter
        @Setter
        private String animationName;
        private boolean isComplete;
        private boolean isChange;

        AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {

            @Override
            public void start(int trackIndex) {
                isComplete = false;
            }

            @Override
            public void end(int trackIndex) {
                isComplete = true;
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                isComplete = true;
            }
        };


        public SpineUnlock(int id) {
            super(id);
            setDefaultMix(0);
            changeAnimation(State.animation.toString(), false);
            addStateListener(animationListener);
        }


        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            if (getAnimationName().equals(State.animation.toString()) && isComplete && !isChange) {
                isChange = true;
                addToRankButton();
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }

    /**
     * Stats spine. It picks the b pair when rankStar reaches the stored high score and that score
     * is not 0, and the a pair otherwise. It plays the one-shot variant first, or goes straight to
     * the looping one once the box was opened.
     */
    class SpineTongji extends SpineActor {


        @Getter
        @Setter
        private String animationName;
        private boolean isComplete;


        AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
            @Override
            public void start(int trackIndex) {
                isComplete = false;
            }

            @Override
            public void end(int trackIndex) {
                isComplete = true;
            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                isComplete = true;
            }
        };


        public SpineTongji(int id) {
            super(id);
            this.addStateListener(animationListener);
            setDefaultMix(0);
            if (PlayData.isSettlementOpenBox) {
                // A stored high score of 0 forces the a pair even for a 0-star run, where 0 >= 0
                // would otherwise pick b.
                if (PlayData.rankStar >= MyData.gameData.getHighSocre() && MyData.gameData.getHighSocre() != 0) {
                    changeAnimation(State.b2.toString(), true);
                } else {
                    changeAnimation(State.a2.toString(), true);
                }
            } else {
                if (PlayData.rankStar >= MyData.gameData.getHighSocre() && MyData.gameData.getHighSocre() != 0) {
                    changeAnimation(State.b1.toString(), false);
                } else {
                    changeAnimation(State.a1.toString(), false);
                }
            }
        }

        public void changeAnimation(String animationName, boolean isLoop) {
            setAnimation(0, animationName, isLoop);
            setAnimationName(animationName);
        }

        private void autoChangeAnimation() {
            // Switches from the one-shot a1 and b1 to the looping a2 and b2 once they finish.
            if (getAnimationName().equals(State.a1.toString()) && isComplete) {
                changeAnimation(State.a2.toString(), true);
            } else if (getAnimationName().equals(State.b1.toString()) && isComplete) {
                changeAnimation(State.b2.toString(), true);
            }
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            autoChangeAnimation();
        }
    }
}
