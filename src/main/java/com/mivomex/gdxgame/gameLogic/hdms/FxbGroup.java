/*
 * Builds the whole FXB menu. It has a top bar of gold, diamonds and star score, and a left panel
 * with the coupon progress bar, the legendary box, and the selected role and pet. A right panel
 * holds a map background picker plus either a "ready" panel or a countdown panel. Navigation is
 * left to abstract hooks that the owning screen implements. bgID is shared state: the arrow taps
 * change it and the start button passes it on as PlayData.mapObjId. MyData.fxbTimes decides which
 * right panel appears. An expired countdown swaps back to the ready panel, and a successful search
 * swaps to the countdown panel.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

public abstract class FxbGroup extends GGroupEx {
    public static boolean isTeachStart;
    /**
     * Both arrays are indexed by the same map index (bgID or getRankOpen()), so that index must
     * stay within 0..9.
     */
    private int[] mainBgIds = {606, 608, 609, 610, 611, 612, 613, 614, 615, 607};
    private int[] rightBgIds = {187, 188, 189, 190, 191, 192, 193, 194, 195, 196};
    public MyImage mainbg;
    public GGroupEx rigtht;

    /**
     * Starts on the highest open map; the field initializer runs before the constructor body
     * builds the panels that read it.
     */
    public int bgID = MyData.gameData.getRankOpen();

    public FxbGroup() {
        // Must run before addMain, because addRolePetHead reads roleGo.
        MyData.hdmsdata.initListRole();
        addMain();
        addState();
        // Shows tutorial step 172 until the FXB tutorial is done. Once it is done, it shows the
        // ready tutorial once, at the start button position (950, 637), and marks it seen first so
        // it is not repeated.
        if (!MyData.hdmsdata.isTeachFXB()) {
            MyData.teach.teach(172, 453, 504, 0);
        } else if (MyData.hdmsdata.isTeachFXB() && !MyData.hdmsdata.isTeachReady()) {
            MyData.hdmsdata.setTeachReady(true);
            MyData.teach.teach(62, State.animation.toString(), 950, 637, 950, 637, 280, 90);
        }
    }

    public abstract void toShop();

    public abstract void toRole();

    public abstract void toRank();

    public abstract void toPet();

    public abstract void toRanking();

    public abstract void toHDMS();

    public abstract void toOpenBox(OpenBoxGroup.BoxType boxType, int openNum);

    /**
     * Fades the image to 0.5 alpha over 0.2 s, then swaps its region in a one-shot action that
     * returns true so it finishes at once, then fades back to 1 over 0.2 s. The swap is hidden
     * inside a 0.4 s blink. A null image is ignored.
     */
    public void refreshBg(final int id, final MyImage bg) {
        if (bg != null) {
            final Action action1 = Actions.alpha(0.5f, 0.2f);
            final Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    bg.setTextureRegion(MyAssetsTools.getRegion(id));
                    return true;
                }
            });
            final Action action3 = Actions.alpha(1f, 0.2f);
            bg.addAction(Actions.sequence(action1, action2, action3));
        }
    }

    public void addState() {
        MyImage goldbase1 = new MyImage(PAK_ASSETS.IMG_MAJOR003, 20, 16, 0);
        // Calls runNum each frame with the current gold, so the number follows purchases made
        // elsewhere; the long value is truncated to int.
        GNumSprite goldnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getGold(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getGold());
            }
        };
        goldnum.setPosition(170, 50);

        // The add-gold and add-diamond buttons both lead to the shop hook.
        MyImgButton addG = new MyImgButton(PAK_ASSETS.IMG_MAJOR001, 266, 50, "addGold", 4);
        addG.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                FxbGroup.this.toShop();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }
        });
        MyImgButton addD = new MyImgButton(PAK_ASSETS.IMG_MAJOR001, 266, 122, "addDiam", 4);
        addD.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                FxbGroup.this.toShop();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }
        });

        MyImage diambase = new MyImage(PAK_ASSETS.IMG_MAJOR004, 20, 92, 0);
        GNumSprite diamnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getDiamond(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };
        diamnum.setPosition(170, 122);

        MyImage starbase = new MyImage(PAK_ASSETS.IMG_MAJOR005, 508, 10, 0);
        // The star score is read once here, not per frame like gold and diamonds.
        GNumSprite starnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, MyData.hdmsdata.getScore(), 0, 4);
        starnum.setPosition(680, 50);

        // The close button calls toHDMS, which in the FXB screen also clears PlayData.isFXB.
        MyImgButton cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1225, 60, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toHDMS();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
        });

        addActor(goldbase1);
        addActor(goldnum);
        addActor(diambase);
        addActor(diamnum);
        addActor(addD);
        addActor(addG);
        addActor(starbase);
        addActor(starnum);
        addActor(cancel);
    }

    public void addMain() {
        // Added first so it sits behind every other actor; the scale of 2 stretches the image.
        mainbg = new MyImage(mainBgIds[MyData.gameData.getRankOpen()]);
        mainbg.setScale(2);
        addActor(mainbg);

        addLeft();
        initRight();
    }

    public void addLeft() {
        MyImage gang = new MyImage(PAK_ASSETS.IMG_HDMS13, 640, 690, 4);
        MyImage taizi = new MyImage(PAK_ASSETS.IMG_HDMS20, 350, 576, 4);

        MyImage barBse = new MyImage(PAK_ASSETS.IMG_HDMS19, 380, 620, 4);
        MyImage bar = new MyImage(PAK_ASSETS.IMG_HDMS18, 333, 625, 4);
        // The clip width grows with coupons, capped at 10. For example, 4 coupons gives 4/10 × 236
        // = 94.4 px, and 15 coupons gives the full 236.
        bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HDMS18).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_HDMS18).getRegionY() - bar.getHeight()
                , Math.min(10, MyData.hdmsdata.getCoupon()) / 10f * 236, bar.getHeight());
        // The text uses the raw coupon count, so 15 coupons shows "15/10" while the bar stays
        // full.
        GNumSprite num = new GNumSprite(PAK_ASSETS.IMG_HDMS21, MyData.hdmsdata.getCoupon() + "/10", "/", -2, 4);
        num.setPosition(343, 626);

        MyImage piao = new MyImage(PAK_ASSETS.IMG_HDMS17, 180, 620, 4);

        MyImage idbase = new MyImage(PAK_ASSETS.IMG_HDMS41, 350, 434, 4);
        // Drops the first three characters of the player name; a name shorter than three
        // characters makes substring throw.
        Label namelable1 = new Label(MyData.hdmsdata.getName().substring(3, MyData.hdmsdata.getName().length()), new Label.LabelStyle(MyAssets.font, Color.WHITE));
        namelable1.setFontScale(0.68f);
        namelable1.setPosition(292, 432 - namelable1.getHeight() / 2);

        MyImgButton pet = new MyImgButton(PAK_ASSETS.IMG_HDMS14, 248, 504, "pet", 4);
        pet.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                FxbGroup.this.toPet();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }
        });
        MyImgButton role = new MyImgButton(PAK_ASSETS.IMG_HDMS15, 453, 504, "role", 4);
        role.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                FxbGroup.this.toRole();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }
        });

        // Both spine arrays are indexed directly by the selected role and pet ids.
        SpineActor rw = new SpineActor(MyUItools.roleSpine_home[MyData.gameData.getRoleSelectId()]);
        rw.setAnimation(0, State.animation.toString(), true);
        rw.setPosition(367, 460);
        rw.setScale(0.72f);

        SpineActor cw = new SpineActor(MyUItools.petSpine_home[MyData.gameData.getPetSelectId()]);
        cw.setAnimation(0, State.move.toString(), true);
        cw.setPosition(130, 222);
        cw.setScale(2);

        GNumSprite todaybox = new GNumSprite(PAK_ASSETS.IMG_OPEN013, MyData.hdmsdata.getTodayBox() + "/5", "/", -2, 4);
        todaybox.setPosition(533, 657);
        addActor(gang);
        addActor(taizi);
        addActor(barBse);
        addActor(bar);
        addActor(num);
        // With 10 or more coupons, the animated box opens on tap. If today's count is already 5 it
        // only shows the daily-limit hint. Otherwise it adds 1 to today's count, spends 10 coupons
        // and opens one lv4 box. The bar and counters built above are not redrawn here.
        if (MyData.hdmsdata.getCoupon() >= 10) {
            SpineActor box = new SpineActor(PAK_ASSETS.SPINE_SHOPBOX);
            box.setAnimation(0, State.stay5.toString(), true);
            box.setPosition(496, 620);
            box.setScale(0.5f);
            // An invisible 100×100 actor serves as the hit area over the box, since the listener
            // is attached to it rather than to the spine.
            Actor actor = new Actor();
            actor.setBounds(450, 580, 100, 100);
            actor.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (MyData.hdmsdata.getTodayBox() >= 5) {
                        MyHit.hint("宝箱已达上限，明天再来吧~！", Color.WHITE, 75);
                    } else {
                        MyData.hdmsdata.setTodayBox(MyData.hdmsdata.getTodayBox() + 1);
                        MyData.hdmsdata.setCoupon(MyData.hdmsdata.getCoupon() - 10);
                        toOpenBox(OpenBoxGroup.BoxType.lv4, 1);
                    }
                }
            });
            addActor(box);
            addActor(actor);
        } else {
            // With fewer than 10 coupons, a static box is shown, and tapping it only shows a hint
            // about collecting 10 coupons.
            MyImage box = new MyImage(PAK_ASSETS.IMG_HDMS16, 496, 620, 4);
            Actor actor = new Actor();
            actor.setBounds(450, 580, 100, 100);
            actor.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MyHit.hint("集齐10个奖券即可开启传奇宝箱哦！", Color.WHITE, 75);
                }
            });
            addActor(box);
            addActor(actor);
        }
        addActor(todaybox);

        addActor(piao);
        addActor(rw);
        addActor(cw);
        addActor(pet);
        addActor(role);
        addActor(idbase);
        addActor(namelable1);
    }

    public void initRight() {
        rigtht = new GGroupEx();
        refreshRight(false);
        addActor(rigtht);
    }

    /**
     * The base, map preview, arrows and heads go onto this group directly. Only the status panel
     * goes into rigtht, which is the part the ready and countdown panels replace.
     */
    public void refreshRight(boolean isReady) {
        MyImage base = new MyImage(PAK_ASSETS.IMG_HDMS24, 950, 348, 4);
        MyImage bg = new MyImage(rightBgIds[MyData.gameData.getRankOpen()], 960, 195, 4);
        SpineActor left = new SpineActor(PAK_ASSETS.SPINE_JIANTOU);
        left.setPosition(720, 195);
        left.setAnimation(0, State.animation.toString(), true);
        left.setFlipX(true);
        SpineActor right = new SpineActor(PAK_ASSETS.SPINE_JIANTOU);
        right.setPosition(1195, 195);
        right.setAnimation(0, State.animation.toString(), true);
        Actor la = new Actor();
        la.setBounds(678, 150, 100, 100);
        la.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Steps back one map with wrap-around, then blinks both the preview and the main
                // background to that same index so they stay in sync.
                int id = getBgID(-1);
                refreshBg(rightBgIds[id], bg);
                refreshBg(mainBgIds[id], mainbg);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_HUA);
                return true;
            }
        });
        Actor ra = new Actor();
        ra.setBounds(1140, 150, 100, 100);
        ra.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int id = getBgID(1);
                refreshBg(rightBgIds[id], bg);
                refreshBg(mainBgIds[id], mainbg);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_HUA);
                return true;
            }
        });
        addActor(base);
        addActor(bg);
        addActor(left);
        addActor(right);
        addActor(la);
        addActor(ra);
        addRolePetHead();

        // The ready panel appears only when isReady is false and no FXB time is left; any
        // remaining time shows the countdown instead.
        if (!isReady && !(MyData.fxbTimes > 0)) {
            addRightReady();
        } else {
            addRightStart();
        }
    }

    /**
     * Moves bgID by add and wraps it within 0..getRankOpen(). With rankOpen 3, stepping forward
     * from 3 gives 4, which wraps to 0, and stepping back from 0 gives -1, which wraps to 3. An
     * add of 0 returns the value unchanged.
     */
    public int getBgID(int add) {
        bgID += add;
        if (add > 0 && bgID > MyData.gameData.getRankOpen())
            bgID = 0;
        if (add < 0 && bgID < 0)
            bgID = MyData.gameData.getRankOpen();
        return bgID;
    }

    public void addRolePetHead() {
        // i is declared outside the loop so the pet head lands right after the last role head. The
        // loop stops at the first -1 entry. With two roles, the heads sit at x 766 and 856 and the
        // pet at 946.
        int i = 0;
        for (; i < MyData.hdmsdata.roleGo.size(); i++) {
            if (MyData.hdmsdata.roleGo.get(i) == -1)
                break;
            MyImage role = new MyImage(MyUItools.headPAK[MyData.hdmsdata.roleGo.get(i)], i * 90 + 766, 496, 4);
            addActor(role);
        }
        MyImage pet = new MyImage(MyUItools.hdxz[MyData.gameData.getPetSelectId()], i * 90 + 766, 496, 4);
        addActor(pet);
    }

    /**
     * Clears rigtht first so this panel replaces whichever status panel was showing.
     */
    public void addRightReady() {
        rigtht.clearChildren();
        MyImage base = new MyImage(PAK_ASSETS.IMG_HDMS26, 960, 350, 4);
        GNumSprite score = new GNumSprite(PAK_ASSETS.IMG_HDMS27, MyData.hdmsdata.getScore(), 0, 4);
        score.setPosition(960, 333);
        // The int is read as RGBA8888 by libGDX's Color(int) constructor.
        Label label = new Label(MyData.hdmsdata.getLastTime(), new Label.LabelStyle(MyAssets.font, new Color(0x5e3c85e0)));
        label.setFontScale(0.65f);
        // Offsets by half the width scaled by 0.65 to centre the label around x = 960.
        label.setPosition(960 - label.getWidth() * 0.65f / 2, 390);
        SpineActor start = new SpineActor(PAK_ASSETS.SPINE_START);
        start.setAnimation(0, State.animation.toString(), true);
        start.setPosition(950, 637);
        Actor actor = new Actor();
        actor.setBounds(813, 596, 278, 86);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removes the tutorial overlay and requires a network connection. The search
                // layer's refresh then starts a 300 s session with score 0 and rank 10, the lowest
                // value getFxbRanking can return, and shows the countdown.
                MyData.teach.removeTeach();
                if (!GMain.payInter.isItenet()) {
                    MyHit.hint("未连接互联网", Color.WHITE, 75);
                } else {
                    GStage.addToUILayer(GUILayer.top, new FxbSerch() {
                        @Override
                        public void refresh() {
                            MyData.fxbTimes = 300;
                            MyData.hdmsdata.setFxbScore(0);
                            MyData.hdmsdata.setFxbRanking(10);
                            addRightStart();
                        }
                    });
                }
            }
        });
        rigtht.addActor(base);
        rigtht.addActor(score);
        rigtht.addActor(label);
        rigtht.addActor(start);
        rigtht.addActor(actor);
    }

    public void addRightStart() {
        rigtht.clearChildren();
        // The pointing hand is shown once and persisted through setTeachStart. It goes on the top
        // UI layer rather than rigtht, so clearChildren does not remove it.
        if (!MyData.hdmsdata.isTeachStart()) {
            MyData.hdmsdata.setTeachStart(true);
            SpineActor hand = new SpineActor(PAK_ASSETS.SPINE_FINGER);
            hand.setAnimation(0, State.animation.toString(), true);
            hand.setPosition(950, 637);
            GStage.addToUILayer(GUILayer.top, hand);
        }
        MyImage base = new MyImage(PAK_ASSETS.IMG_HDMS25, 960, 350, 4);
        GNumSprite time = new GNumSprite(PAK_ASSETS.IMG_HDMS28, "0", ":", -2, 4) {
            // t copies fxbTimes when the panel is built. The countdown runs only in this field,
            // and MyData.fxbTimes is not decremented here.
            double t = MyData.fxbTimes;

            @Override
            public void act(float delta) {
                super.act(delta);
                // Once t reaches 0 the early return stops further work, so addRightReady runs at
                // most once per panel.
                if (t <= 0)
                    return;
                // Uses the stage's delta instead of the delta parameter.
                t -= GStage.getDelta();
                // When the countdown crosses zero it clamps t and swaps in the ready panel, which
                // clears this sprite from rigtht; setNum below still runs for this last frame.
                if (t < 0) {
                    t = 0;
                    addRightReady();
                }
                // The cast truncates the fraction. For example, t = 125.7 becomes 125, which
                // displays as "02:05".
                setNum(FxbGroup.this.secondToTime((long) t));
            }
        };
        time.setPosition(1050, 290);
        // Rank and score are read once when the panel is built.
        GNumSprite ranking = new GNumSprite(PAK_ASSETS.IMG_HDMS29, MyData.hdmsdata.getFxbRanking(), 0, 4);
        ranking.setPosition(1015, 340);
        GNumSprite score = new GNumSprite(PAK_ASSETS.IMG_HDMS27, MyData.hdmsdata.getFxbScore(), 0, 4);
        score.setPosition(960, 388);
        SpineActor start = new SpineActor(PAK_ASSETS.SPINE_START2);
        start.setAnimation(0, State.animation.toString(), true);
        start.setPosition(950, 637);
        Actor actor = new Actor();
        actor.setBounds(813, 596, 278, 86);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The selected map index is handed over before toRank, which the FXB screen turns
                // into the LoadingToRank screen.
                PlayData.mapObjId = bgID;
                toRank();
            }
        });
        rigtht.addActor(base);
        rigtht.addActor(ranking);
        rigtht.addActor(time);
        rigtht.addActor(score);
        rigtht.addActor(start);
        rigtht.addActor(actor);
    }


    /**
     * Discards whole hours with % 3600, then splits the rest into minutes and seconds and
     * zero-pads each to two digits. For example, 3725 leaves 125, giving "02:05", and 300 gives
     * "05:00". Math.max keeps a negative remainder from a negative input at 0.
     */
    private String secondToTime(long second) {
        long s = second % 3600;
        long m = Math.max(0, s / 60);
        long ss = Math.max(0, s % 60);

        String secondPad = "";
        if (ss < 10)
            secondPad = "0";
        String minutePad = "";
        if (m < 10)
            minutePad = "0";

        return minutePad + m + ":" + secondPad + ss;
    }
}
