/*
 * Shows a pop-up panel of four online-time rewards, each claimable once the shared timer
 * `zaixianTime` reaches that slot's threshold. `Show()` builds the countdown sprites and claim
 * buttons and puts the panel on the top UI layer. After that, `act` runs `runTime()` every frame
 * to switch each slot between its countdown and its button. The slots form a chain: a slot shows
 * nothing until the one before it has been claimed. Claiming sets the slot's flag in
 * `MyData.gameData`, resets `zaixianTime` to 0 and passes the reward to the subclass through
 * `toOpenBox`.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;

/**
 * 在线奖励模块
 */
public abstract class ZaiXian extends Group {

    /**
     * Elapsed online seconds, shared by all instances. Nothing in this class increases it. Every
     * claim sets it back to 0, so each slot's wait starts from the previous claim.
     */
    public static double zaixianTime = 0; //在线时长
    //定时奖励
    public static int zx1 = 60;
    /**
     * Thresholds are seconds since the last claim, not since start. For example, slot 2 becomes
     * claimable 180 seconds after slot 1 was claimed, and its countdown starts at "03:00".
     */
    public static int zx2 = 180;
    public static int zx3 = 300;
    public static int zx4 = 600;

    /**
     * Each claim button sits at the same position as its countdown sprite (for example 386,227 for
     * slot 1), and `runTime` makes only one of the pair visible.
     */
    private MyImgButton get1;
    private MyImgButton get2;
    private MyImgButton get3;
    private MyImgButton get4;
    private GNumSprite time1;
    private GNumSprite time2;
    private GNumSprite time3;
    private GNumSprite time4;

    /**
     * Static flag, cleared whenever a panel is constructed.
     */
    public static boolean isShow ;
    public ZaiXian() {
        isShow = false ;
    }
    /**
     * 在线奖励
     */
    public void Show() {
        // The panel starts at scale 0 and grows to full size over 0.3 s around this origin, which
        // gives the pop-in effect.
        setOrigin(180, 205);
        setScale(0);
        addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        //底板
        MyImage base = new MyImage(PAK_ASSETS.IMG_TIME02, 192, 172, 0);
        // Makes the backing image hit-testable, so touches on empty panel area land on it.
        base.setTouchable(Touchable.enabled);
        //时间
        time1 = new GNumSprite(PAK_ASSETS.IMG_TIME03, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Remaining time is shown as mm:ss from whole seconds. For example, zaixianTime
                // 45.7 truncates to 45, 60 - 45 = 15, and the sprite shows "00:15".
                setNum(secondToTime((long) zx1 - (long) zaixianTime));
            }
        };
        time2 = new GNumSprite(PAK_ASSETS.IMG_TIME03, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime((long) zx2 - (long) zaixianTime));
            }
        };
        time3 = new GNumSprite(PAK_ASSETS.IMG_TIME03, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime((long) zx3 - (long) zaixianTime));
            }
        };
        time4 = new GNumSprite(PAK_ASSETS.IMG_TIME03, "0", ":", -2, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(secondToTime((long) zx4 - (long) zaixianTime));
            }
        };
        time1.setPosition(386, 227);
        time2.setPosition(386, 298);
        time3.setPosition(386, 368);
        time4.setPosition(386, 438);
        //获取
        get1 = new MyImgButton(PAK_ASSETS.IMG_TIME04, 386, 227, "get1", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Re-chosen every frame from the saved claim flag: IMG_TIME05 once the slot is
                // claimed, otherwise IMG_TIME04.
                if (MyData.gameData.isGetZXJL1()) {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME05));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME04));
                }
            }
        };
        get2 = new MyImgButton(PAK_ASSETS.IMG_TIME04, 386, 298, "get2", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL2()) {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME05));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME04));
                }
            }
        };
        get3 = new MyImgButton(PAK_ASSETS.IMG_TIME04, 386, 368, "get3", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL3()) {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME05));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME04));
                }
            }
        };
        get4 = new MyImgButton(PAK_ASSETS.IMG_TIME04, 386, 438, "get4", 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (MyData.gameData.isGetZXJL4()) {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME05));
                } else {
                    setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TIME04));
                }
            }
        };

        addActor(base);
        addActor(time1);
        addActor(time2);
        addActor(time3);
        addActor(time4);
        addActor(get1);
        addActor(get2);
        addActor(get3);
        addActor(get4);

        get1.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slot 1 grants 1000 gold in a level-0 box. It records the claim flag and reports
                // the gold through `MyUItools` before resetting the shared timer.
                toOpenBox(OpenBoxGroup.BoxType.lv0, Reward.rewardType.Gold, 1000);
                MyData.gameData.setGetZXJL1(true);
                MyUItools.Td_getGold("在线奖励", 1000);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so scene2d delivers the matching `touchUp` that
                // grants the reward.
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
        });
        get2.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toOpenBox(OpenBoxGroup.BoxType.lv0, Reward.rewardType.Gold, 2000);
                MyData.gameData.setGetZXJL2(true);
                MyUItools.Td_getGold("在线奖励", 2000);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
        });
        get3.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slot 3 pays 30 diamonds in a level-1 box.
                toOpenBox(OpenBoxGroup.BoxType.lv1, Reward.rewardType.Diamond, 30);
                MyUItools.Td_zs("在线奖励", 30);
                MyData.gameData.setGetZXJL3(true);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
        });
        get4.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slot 4 passes whatever reward type `Reward.getRoleReward(-1, -1)` returns, with
                // amount 1, in a level-2 box.
                toOpenBox(OpenBoxGroup.BoxType.lv2, Reward.getRoleReward(-1, -1), 1);
                MyData.gameData.setGetZXJL4(true);
                zaixianTime = 0;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
        });
        // The panel joins the stage only after every field is assigned, so `act` and `runTime`
        // never see a null button or sprite.
        GStage.addToUILayer(GUILayer.top, this);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs every frame, so slot visibility follows changes to `zaixianTime` and the claim
        // flags without any explicit refresh.
        runTime();

    }

    // 奖励未到时显示倒计时，到时且可领取时显示领取按钮
    public void runTime() {
        // Slot 1 has three states. While unclaimed and under 60 s it shows the countdown. At or
        // past 60 s and unclaimed it shows an enabled, white button. Once claimed it hides both
        // the countdown and the button.
        if (!MyData.gameData.isGetZXJL1() && zaixianTime < zx1) {
            get1.setVisible(false);
            time1.setVisible(true);
        } else {
            get1.setVisible(true);
            time1.setVisible(false);
            if (zaixianTime >= zx1 && !MyData.gameData.isGetZXJL1()) {
                get1.setColor(Color.WHITE);
                get1.setTouchable(Touchable.enabled);
            } else {
                get1.setVisible(false);
            }
        }
        // Slots 2–4 add the condition that the previous slot is claimed. While it is not, both
        // checks fail and the slot shows neither countdown nor button.
        if (!MyData.gameData.isGetZXJL2() && MyData.gameData.isGetZXJL1() && zaixianTime < zx2) {
            get2.setVisible(false);
            time2.setVisible(true);
        } else {
            get2.setVisible(true);
            time2.setVisible(false);
            if (zaixianTime >= zx2 && !MyData.gameData.isGetZXJL2() && MyData.gameData.isGetZXJL1()) {
                get2.setColor(Color.WHITE);
                get2.setTouchable(Touchable.enabled);
            } else {
                get2.setVisible(false);
            }
        }
        if (!MyData.gameData.isGetZXJL3() && MyData.gameData.isGetZXJL2() && zaixianTime < zx3) {
            get3.setVisible(false);
            time3.setVisible(true);
        } else {
            get3.setVisible(true);
            time3.setVisible(false);
            if (zaixianTime >= zx3 && !MyData.gameData.isGetZXJL3() && MyData.gameData.isGetZXJL2()) {
                get3.setColor(Color.WHITE);
                get3.setTouchable(Touchable.enabled);
            } else {
                get3.setVisible(false);
            }
        }
        if (!MyData.gameData.isGetZXJL4() && MyData.gameData.isGetZXJL3() && zaixianTime < zx4) {
            get4.setVisible(false);
            time4.setVisible(true);
        } else {
            get4.setVisible(true);
            time4.setVisible(false);
            if (zaixianTime >= zx4 && !MyData.gameData.isGetZXJL4() && MyData.gameData.isGetZXJL3()) {
                get4.setColor(Color.WHITE);
                get4.setTouchable(Touchable.enabled);
            } else {
                get4.setVisible(false);
            }
        }
    }

    public void close() {
        // Plays the opening animation in reverse, scaling to 0 over 0.3 s with swingIn.
        addAction(Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn));
    }

    private String secondToTime(long second) {
        // Drops whole hours so minutes stay between 0 and 59. A negative remainder (threshold
        // already passed) is clamped to 0 in both fields: -65 gives 0 minutes and 0 seconds, so
        // "00:00". Values under 10 get a leading zero: 135 gives "02:15".
        second = second % 3600;  //剩余秒数
        long minutes = Math.max(0, second / 60);
        long seconds = Math.max(0, second % 60);
        String ss = "";
        String fen = "";
        if (seconds < 10) ss = "0";
        if (minutes < 10) fen = "0";
        return fen + minutes + ":" + ss + seconds;
    }

    /**
     * Called by each claim button to show the box for the reward.
     */
    public abstract void toOpenBox(OpenBoxGroup.BoxType type, Reward.rewardType rewardType, int amount);


}
