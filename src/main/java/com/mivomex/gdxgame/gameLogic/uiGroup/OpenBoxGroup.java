/*
 * Runs the reward-box opening screen. A reward list is rolled at construction. Each tap on a large
 * touch actor then opens the next reward, and a tap after the last one calls the abstract
 * toLastScreen. The tap handler, the two inner Spine actors and the panel builders share the
 * boxRewards list and the public boxTimes counter. The tap picks the current reward at index size
 * - boxTimes before it decrements the counter, and CardSpine picks it as size - boxTimes - 1
 * afterwards. The isActionRun flag blocks taps during a reveal. It is cleared only when a card's
 * reward panel is built or when a new role or pet finishes its entry animation.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.map.MapSize;

import java.util.ArrayList;

/**
 * 宝箱类
 */
public abstract class OpenBoxGroup extends GGroupEx {
    public int getBoxTimes() {
        return boxTimes;
    }

    public void setBoxTimes(int boxTimes) {
        this.boxTimes = boxTimes;
    }

    /**
     * lv0 to lv4 roll random rewards with rising amounts, role and pet award the one entry named
     * by roleOrPetID, and signin rolls by SignInGroup.day.
     */
    public enum BoxType {
        lv0, lv1, lv2, lv3, lv4, role, pet,
        signin
    }

    /**
     * The box graphic: it loops an idle state, plays a one-shot opening on each tap, then loops a
     * matching waiting state until the next tap.
     */
    class BoxSpine extends SpineActor {
        /**
         * Set false when a track starts and true when it ends or completes a loop; act polls it to
         * chain each one-shot animation into its looping follow-up.
         */
        private Boolean isComplete;
        private String animationName = "";
        AnimationState.AnimationStateAdapter stateListener = new AnimationState.AnimationStateAdapter() {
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

        /**
         * Starts on the looping openbox2 idle and fades in over 0.2 seconds; a default mix of 0
         * makes each state switch cut without blending.
         */
        public BoxSpine(int spineId) {
            super(spineId);
            addStateListener(stateListener);
            setAnimation(0, State.openbox2.toString(), true);
            setStageSize(550);
            addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f)));
            setDefaultMix(0f);
        }

        /**
         * Played for every reward except the last; act switches it to the looping openbox4 once it
         * completes.
         */
        public void beginOpen() {
            setAnimation(0, State.openbox3.toString(), false);
            animationName = State.openbox3.toString();
        }

        /**
         * Played for the final reward; act follows it with the looping openbox6.
         */
        public void lastOpen() {
            setAnimation(0, State.openbox5.toString(), false);
            animationName = State.openbox5.toString();
        }


        public void openDelay() {
            setAnimation(0, State.openbox4.toString(), true);
            animationName = State.openbox4.toString();
        }

        public void openLastDelay() {
            setAnimation(0, State.openbox6.toString(), true);
            animationName = State.openbox6.toString();
        }

        /**
         * openDelay and openLastDelay rename animationName, so each check fires once per opening
         * rather than every frame.
         */
        @Override
        public void act(float delta) {
            super.act(delta);

            if (animationName.equals(State.openbox3.toString()) && isComplete) {
                openDelay();
            }

            if (animationName.equals(State.openbox5.toString()) && isComplete) {
                openLastDelay();
            }

        }


    }

    /**
     * The reward card shown for anything but a new role or pet: it stays hidden until begin, plays
     * an open animation chosen by card type, then loops its stay animation and builds the reward
     * panel.
     */
    class CardSpine extends SpineActor {
        private Boolean isComplete;
        private String animationName = "";
        AnimationState.AnimationStateAdapter stateListener = new AnimationState.AnimationStateAdapter() {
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

        public CardSpine() {
            super(PAK_ASSETS.SPINE_GETCARD);
            addStateListener(stateListener);
            setDefaultMix(0f);
            setVisible(false);
        }

        /**
         * The old panel is cleared so the flip plays alone, and the whole group slides to x -120.
         * Types 0, 1 and 2 select card1, card2 and card3; any other type makes the card visible
         * without starting a new animation.
         */
        public void begin(int type) {
            rewardUI.clearChildren();
            OpenBoxGroup.this.addAction(Actions.moveTo(-120, 0, 0.3f, Interpolation.pow2Out));
            setVisible(true);
            switch (type) {
                case 0:
                    setAnimation(State.card1_open.toString(), false);
                    break;
                case 1:
                    setAnimation(State.card2_open.toString(), false);
                    break;
                case 2:
                    setAnimation(State.card3_open.toString(), false);
                    break;
            }
        }


        public void setAnimation(String name, boolean loop) {
            setAnimation(0, name, loop);
            animationName = name;
        }


        @Override
        public void act(float delta) {
            super.act(delta);

            // Each open animation, once complete, switches to its looping stay state, which also
            // stops this check from firing again, and builds the panel. With 5 rewards the first
            // tap reads index 5 - 5 = 0 and then lowers boxTimes to 4, so this reads 5 - 4 - 1 =
            // 0, the same reward.
            if (animationName.equals(State.card1_open.toString()) && isComplete) {
                setAnimation(State.card1_stay.toString(), true);
                refreshRewardUI(boxRewards.get(boxRewards.size() - boxTimes - 1));
            }

            if (animationName.equals(State.card2_open.toString()) && isComplete) {
                setAnimation(State.card2_stay.toString(), true);
                refreshRewardUI(boxRewards.get(boxRewards.size() - boxTimes - 1));
            }
            if (animationName.equals(State.card3_open.toString()) && isComplete) {
                setAnimation(State.card3_stay.toString(), true);
                refreshRewardUI(boxRewards.get(boxRewards.size() - boxTimes - 1));
            }

        }


    }


    /**
     * Read by the role and pet box types through Reward.getRole and Reward.getPet; -1 when the box
     * is not tied to one entry.
     */
    private int roleOrPetID = -1;//flush角色卡或伙伴卡 用到 角色ID
    /**
     * Static, so it outlives this screen; getPetOrRoleRewardUI sets it to the index of the last
     * new role revealed.
     */
    public static int newRoleID = -1;//开宝箱 用 获得新角色

    public int getRoleOrPetID() {
        return roleOrPetID;
    }

    public void setRoleOrPetID(int roleOrPetID) {
        this.roleOrPetID = roleOrPetID;
    }


    /**
     * Makes the first accepted tap also slide the group, create the counter and possibly show an
     * ad.
     */
    private boolean isFirst = true;
    /**
     * True from an accepted tap until the reward is on screen; taps in between only play the press
     * sound.
     */
    private boolean isActionRun = false;//用于卡牌多次点击

    /**
     * Rewards in the order they are opened; the tap handler and CardSpine index it from boxTimes.
     */
    private ArrayList<Reward> boxRewards = new ArrayList<>();

    /**
     * Rolls rewards for the given box type, with roleOrPetID used only by the role and pet types.
     */
    public OpenBoxGroup(BoxType boxt, int roleOrPetID) {
        init(boxt, roleOrPetID);
    }


    /**
     * Gives one fixed reward. It skips initBoxReward, so no tier roll, pet swap or addCoupon
     * replacement applies. With boxTimes at 1, the first tap plays lastOpen and the second tap
     * leaves.
     */
    public OpenBoxGroup(BoxType boxt, Reward.rewardType reTp, int num) {
        initUI(boxt);
        boxRewards.clear();
        boxRewards.add(new Reward(reTp, num));
        boxTimes = boxRewards.size();
    }

    public void init(BoxType boxt, int roleOrPetID) {
        initUI(boxt);
        setRoleOrPetID(roleOrPetID);
        initBoxReward(boxt);
    }

    /**
     * Builds everything the tap handler touches, including rewardUI through initRewardUI, so it
     * must run before any tap.
     */
    public void initUI(BoxType boxt) {
        MyImage base1 = new MyImage(PAK_ASSETS.IMG_B3);
        MyImage base2 = new MyImage(PAK_ASSETS.IMG_B6);
        MyImage base3 = new MyImage(PAK_ASSETS.IMG_B7);
        MyImage base4 = new MyImage(PAK_ASSETS.IMG_B8);
        base1.setTouchable(Touchable.enabled);
        base2.setTouchable(Touchable.enabled);
        base3.setTouchable(Touchable.enabled);
        base4.setTouchable(Touchable.enabled);
        // base1 starts at x 150, base3 sits flush against its right edge, and base4 sits directly
        // below base2 with its top at y 0.
        base1.setPosition(150, 0);
        base2.setPosition(-50, 0);
        base3.setPosition(base1.getX() + base1.getWidth(), 0);
        base4.setPosition(base2.getX(), base1.getY() - base4.getHeight());

        // Picks the Spine asset that BoxSpine loads: lv0 to lv4 take consecutive ids, and role,
        // pet and unknown types fall back to the lv0 one.
        int boxPak;
        switch (boxt) {
            case lv0:
                boxPak = 52;
                break;
            case lv1:
                boxPak = 53;
                break;
            case lv2:
                boxPak = 54;
                break;
            case lv3:
                boxPak = 55;
                break;
            case lv4:
                boxPak = 56;
                break;
            case signin:
                // Sign-in days 2, 4 and 6 use the same asset as lv2, lv3 and lv4, whose rewards
                // initSingInReward grants on those days. Day 1, whose gold and diamond ranges
                // match lv0, and all other days use the lv0 asset.
                switch (SignInGroup.day) {
                    case 1:
                        boxPak = 52;
                        break;
                    case 2:
                        boxPak = 54;
                        break;
                    case 4:
                        boxPak = 55;
                        break;
                    case 6:
                        boxPak = 56;
                        break;
                    default:
                        boxPak = 52;
                }
                break;
            default:
                boxPak = 52;
        }
        BoxSpine boxSpine = new BoxSpine(boxPak);
        boxSpine.setPosition(640 + 150, 360);
        Actor touchActor = new Actor();
        // Spans (-640,-360) to (1920,1080) in group coordinates. It is added after the box and the
        // card, so it is hit before them and their taps reach this listener.
        touchActor.setBounds(-640, -360, 2560, 1440);
        CardSpine card = new CardSpine();
        card.setPosition(640 + 150, 360);

        touchActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The counter created here does not exist before the first tap. The interstitial
                // ad shows only when both MyADTools.isNoAandAD() and PlayData.isSettlementOpenBox
                // hold.
                if (isFirst) {
                    isFirst = false;
                    addAction(Actions.moveBy(-120, 0, 0.3f, Interpolation.pow3Out));
                    initBoxNum();
                    if (MyADTools.isNoAandAD() && PlayData.isSettlementOpenBox) {
                        MyADTools.showInterstitialAd(null);
                    }
                }

                if (!isActionRun) {
                    isActionRun = true;
                    card.setVisible(false);
                    // With 3 rewards, the taps at boxTimes 3 and 2 play beginOpen, the tap at 1
                    // plays lastOpen, and the fourth tap at 0 calls MapSize.resetZ and
                    // toLastScreen. The decrement runs in every branch, so boxTimes ends at -1.
                    if (boxTimes > 1) {
                        boxSpine.beginOpen();
                        refreshReUI(card);
                    } else if (boxTimes == 1) {
                        boxSpine.lastOpen();
                        refreshReUI(card);
                    } else {
                        MapSize.resetZ();
                        toLastScreen();
                    }
                    boxTimes--;

                }
            }
        });

        // Later children draw on top and are hit first; initRewardUI then adds the reward panel
        // holder and the background particle above all of these.
        addActor(base1);
        addActor(base2);
        addActor(base3);
        addActor(base4);
        addActor(boxSpine);
        addActor(card);
        addActor(touchActor);
        initRewardUI();
    }

    /**
     * Tutorial overlay placed in the top UI layer rather than in this group. Its start button
     * fades in after 0.8 seconds; releasing it resets PlayData and calls toRank.
     */
    public void addTeachToRank() {
        Actor mask = new Actor();
        // Covers (-1280,-720) to (2560,1440). Being touchable, it takes taps meant for actors
        // beneath it, leaving the start button as the only active control.
        mask.setBounds(-640 * 2, -360 * 2, 640 * 6, 360 * 6);

        MyImgButton start = new MyImgButton(PAK_ASSETS.IMG_MAJOR006, 640 + 639, 280 + 288, "start", 0);
        start.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(0.8f), Actions.alpha(1, 0.3f)));
        start.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                PlayData.reset();
                toRank();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON1);
                return true;
            }
        });

        SpineActor arrow = new SpineActor(PAK_ASSETS.SPINE_FINGER);
        arrow.setAnimation(0, State.animation.toString(), true);
        arrow.setPosition(1918, 622);
        // The arrow waits 1.2 seconds, slides from x 1918 to 1418 while still hidden, then fades in.
        arrow.addAction(Actions.sequence(Actions.alpha(0),
                Actions.delay(1.2f),
                Actions.moveBy(-500, 0, 0.3f, Interpolation.swingOut),
                Actions.alpha(1, 0.3f)));

        GGroupEx gr = new GGroupEx();
        gr.addActor(mask);
        gr.addActor(start);
        gr.addActor(arrow);
        GStage.addToUILayer(GUILayer.top, gr);
    }


    /**
     * Called by the tap before boxTimes is decremented, so size - boxTimes is the reward being
     * opened. A new role or pet zooms to 920 and gets the large reveal while the card stays
     * hidden; anything else plays the card.
     */
    public void refreshReUI(CardSpine card) {

        Reward reward = boxRewards.get(boxRewards.size() - boxTimes);
        if (isNewRoleOrPet(reward)) {
            setStageSize(920);
            refreshPetOrRoleRewardUI(reward);

        } else {
            // The full screen height means no zoom. setStageSize clears this group's actions, so it has
            // to run before card.begin adds its move.
            setStageSize(GStage.HEIGHT);
            card.begin(reward.getReTp().getCardType());
        }
    }

    /**
     * Role types check rolePurchased at getID() - 10 and pet types check petPurchased at getID() -
     * 100; a role whose getID() is 13 checks index 3. Every other type returns false.
     */
    public boolean isNewRoleOrPet(Reward reward) {
        boolean isNew = false;
        switch (reward.getReTp()) {
            case role1:
            case role2:
            case role3:
            case role4:
            case role5:
            case role6:
            case role7:
            case role8:
            case role9:
            case role10:
            case role11:
                if (!MyData.gameData.getRolePurchased()[reward.getReTp().getID() - 10]) {
                    isNew = true;
                }
                break;
            case Pet1:
            case Pet2:
            case Pet3:
            case Pet4:
                if (!MyData.gameData.getPetPurchased()[reward.getReTp().getID() - 100]) {
                    isNew = true;
                }
                break;
        }
        return isNew;
    }

    /**
     * Fills the list in the fixed order re1 to re6, skipping null slots. lv0 and lv1 give three
     * rewards (role fragments, gold, diamonds) and lv2 to lv4 give five (three roles, gold,
     * diamonds). Role and pet give one, and signin delegates. addCoupon may then replace the list,
     * and boxTimes is set from its final size.
     */
    public void initBoxReward(BoxType boxt) {
        boxRewards.clear();
        Reward re1 = null, re2 = null, re3 = null, re4 = null, re5 = null, re6 = null;

        switch (boxt) {
            case lv0:
                re1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(1, 5));
                re2 = new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 250));
                re3 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(1, 4));
                break;
            case lv1:
                re1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(2, 5));
                re2 = new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 900));
                re3 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(1, 10));
                break;
            case lv2:
                re1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(1, 8));
                // The second and third role draws pass the IDs already drawn into getRoleReward.
                re2 = new Reward(Reward.getRoleReward(re1.getReTp().getID(), re1.getReTp().getID()), GTools.getRandom(1, 8));
                re3 = new Reward(Reward.getRoleReward(re1.getReTp().getID(), re2.getReTp().getID()), GTools.getRandom(1, 8));
                re4 = new Reward(Reward.rewardType.Gold, GTools.getRandom(3000, 6000));
                re5 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(5, 15));
                break;
            case lv3:
                re1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(3, 12));
                re2 = new Reward(Reward.getRoleReward(re1.getReTp().getID(), re1.getReTp().getID()), GTools.getRandom(3, 12));
                // Even chance between another getRoleReward draw and Reward.getHighRole; lv4
                // always uses getHighRole for its third role.
                if (Math.random() > 0.5) {
                    re3 = new Reward(Reward.getRoleReward(re1.getReTp().getID(), re2.getReTp().getID()), GTools.getRandom(3, 12));
                } else {
                    re3 = new Reward(Reward.getHighRole(), GTools.getRandom(3, 12));
                }
                re4 = new Reward(Reward.rewardType.Gold, GTools.getRandom(7000, 10000));
                re5 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(15, 30));
                break;
            case lv4:
                re1 = new Reward(Reward.getRoleReward(-1, 1), GTools.getRandom(6, 14));
                re2 = new Reward(Reward.getRoleReward(re1.getReTp().getID(), re1.getReTp().getID()), GTools.getRandom(6, 14));
                re3 = new Reward(Reward.getHighRole(), GTools.getRandom(6, 14));
                re4 = new Reward(Reward.rewardType.Gold, GTools.getRandom(20000, 35000));
                re5 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(25, 50));
                break;
            case signin:
                initSingInReward();
                break;
            case role:
                re5 = new Reward(Reward.getRole(getRoleOrPetID()), 1);
                break;
            case pet:
                re6 = new Reward(Reward.getPet(getRoleOrPetID()), 1);
                break;
        }

        if (re1 != null) {
            boxRewards.add(re1);
        }
        if (re2 != null) {

            // Each box with a second reward (lv0 to lv4) has about a 4% chance of swapping it for
            // a pet from Reward.getPet(-1), kept only if that is not null. In lv2 to lv4, re3 has
            // already been drawn using the ID of the role that gets swapped.
            if (Math.random() > 0.96) {
                Reward.rewardType r = Reward.getPet(-1);
                if (r != null) {
                    re2 = new Reward(r, 1);
                }
            }

            boxRewards.add(re2);
        }
        if (re3 != null) {
            boxRewards.add(re3);
        }
        if (re4 != null) {
            boxRewards.add(re4);
        }
        if (re5 != null) {
            boxRewards.add(re5);
        }
        if (re6 != null) {
            boxRewards.add(re6);
        }
        addCoupon();
        boxTimes = boxRewards.size();
    }

    /**
     * Acts only while PlayData.isFXBselementBox is set and clears it first. When sign-in runs
     * initBoxReward inside initBoxReward, the second call therefore changes nothing.
     */
    public void addCoupon() {
        if (PlayData.isFXBselementBox) {
            PlayData.isFXBselementBox = false;
            boxRewards.clear();
            // The thresholds are strict and checked from the top. A rankStar of 12000 passes only
            // the 10000 test and gets 1 coupon plus 1000 to 2000 gold. fXBcoupon is left unchanged
            // when no coupon is given.
            if (PlayData.rankStar > 30000) {
                PlayData.fXBcoupon = 2;
                boxRewards.add(new Reward(Reward.rewardType.coupon, PlayData.fXBcoupon));
                boxRewards.add(new Reward(Reward.rewardType.Gold, GTools.getRandom(6000, 10000)));

            } else if (PlayData.rankStar > 15000) {
                PlayData.fXBcoupon = GTools.getRandom(1, 2);
                boxRewards.add(new Reward(Reward.rewardType.coupon, PlayData.fXBcoupon));
                boxRewards.add(new Reward(Reward.rewardType.Gold, GTools.getRandom(3000, 5000)));

            } else if (PlayData.rankStar > 10000) {
                PlayData.fXBcoupon = 1;
                boxRewards.add(new Reward(Reward.rewardType.coupon, 1));
                boxRewards.add(new Reward(Reward.rewardType.Gold, GTools.getRandom(1000, 2000)));

            } else if (PlayData.rankStar > 5000) {
                // Even chance of a single coupon alongside the gold.
                if (Math.random() > 0.5) {
                    PlayData.fXBcoupon = 1;
                    boxRewards.add(new Reward(Reward.rewardType.coupon, 1));
                }
                boxRewards.add(new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 900)));

            } else {
                boxRewards.add(new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 500)));
            }
        }
    }

    /**
     * Replaces whatever the constructor rolled with five fixed rewards and records the first box
     * as received. Because it resets boxTimes to 5, calling it after taps have begun restarts the
     * count.
     */
    public void initFirstBoxReward() {
        boxRewards.clear();
        MyData.gameData.setGetFirstBox(true);
        Reward re1 = new Reward(Reward.rewardType.role4, 10);
        Reward re2 = new Reward(Reward.rewardType.role2, 2);
        Reward re3 = new Reward(Reward.rewardType.role4, 10);
        Reward re4 = new Reward(Reward.rewardType.Gold, 3888);
        Reward re5 = new Reward(Reward.rewardType.Diamond, 15);
        boxRewards.add(re1);
        boxRewards.add(re2);
        boxRewards.add(re3);
        boxRewards.add(re4);
        boxRewards.add(re5);
        boxTimes = boxRewards.size();
    }

    /**
     * Rewards not yet opened. Every accepted tap lowers it, and the counter built by initBoxNum
     * reads it each frame.
     */
    public int boxTimes;

    /**
     * The overridden act calls setNum(boxTimes) every frame, so the counter follows each decrement
     * without the tap handler touching it.
     */
    public void initBoxNum() {
        GGroupEx gr = new GGroupEx();
        MyImage back = new MyImage(PAK_ASSETS.IMG_OPEN001, 410, 410, 4);
        GNumSprite num = new GNumSprite(PAK_ASSETS.IMG_OPEN002, boxTimes, 0, 4) {

            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(boxTimes);
            }
        };
        num.setPosition(410, 410);
        gr.addActor(back);
        gr.addActor(num);
        addActor(gr);
    }


    /**
     * Appends to boxRewards without clearing it, relying on initBoxReward having just done so.
     * Days 2, 4 and 6 reuse the lv2 to lv4 rolls, including their pet swap and addCoupon. Days 0,
     * 3 and 5 give fixed gold, day 1 a fixed role plus lv0-range gold and diamonds, and unknown
     * days the lv0 roll.
     */
    public void initSingInReward() {
        Reward re1, re2, re3;
        switch (SignInGroup.day) {
            case 0:
                boxRewards.add(new Reward(Reward.rewardType.Gold, 5000));
                break;
            case 1:
                // Day 1 also calls setGetCaiHong(true) on the saved game data.
                MyData.gameData.setGetCaiHong(true);
                // The analytics calls below log the amounts in these rewards; on the box days,
                // the gold and diamonds of the level box, at indices 3 and 4.
                re1 = new Reward(Reward.rewardType.role3, 20);
                re2 = new Reward(Reward.rewardType.Gold, GTools.getRandom(100, 250));
                re3 = new Reward(Reward.rewardType.Diamond, GTools.getRandom(1, 4));
                //行为数据-----------------
                MyUItools.Td_getGold("签到第二天", re2.getNum());
                MyUItools.Td_zs("签到第二天", re3.getNum());

                boxRewards.add(re1);
                boxRewards.add(re2);
                boxRewards.add(re3);
                break;
            case 2:
                initBoxReward(BoxType.lv2);
                //行为数据-----------------
                MyUItools.Td_getGold("签到第三天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第三天", boxRewards.get(4).getNum());
                break;
            case 3:
                boxRewards.add(new Reward(Reward.rewardType.Gold, 15000));
                //行为数据-----------------
                MyUItools.Td_getGold("签到第四天", 15000f);
                break;
            case 4:
                initBoxReward(BoxType.lv3);
                //行为数据-----------------
                MyUItools.Td_getGold("签到第五天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第五天", boxRewards.get(4).getNum());
                break;
            case 5:
                boxRewards.add(new Reward(Reward.rewardType.Gold, 20000));
                //行为数据-----------------
                MyUItools.Td_getGold("签到第六天", 20000f);
                break;
            case 6:
                initBoxReward(BoxType.lv4);
                //行为数据-----------------
                MyUItools.Td_getGold("签到第七天", boxRewards.get(3).getNum());
                MyUItools.Td_zs("签到第七天", boxRewards.get(4).getNum());
                break;
            default:
                initBoxReward(BoxType.lv0);
        }
        // initBoxReward, which called this method, sets boxTimes again from the same list once
        // addCoupon has run.
        boxTimes = boxRewards.size();
    }


    /**
     * Holds only the current reward panel; each refresh clears it first, so one panel shows at a
     * time.
     */
    private GGroupEx rewardUI;

    public void initRewardUI() {
        rewardUI = new GGroupEx();
        addActor(rewardUI);
        // Background particle created in this group at (640,360), added after rewardUI and so
        // drawn above it.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_OPENBG).create(640, 360, this);
    }

    /**
     * Clearing isActionRun here accepts the next tap once the card's open animation has finished
     * and the panel is shown.
     */
    public void refreshRewardUI(Reward reward) {
        isActionRun = false;
        rewardUI.clearChildren();
        rewardUI.addActor(getRewardUI(reward));
    }

    /**
     * Leaves isActionRun set; the a6 action at the end of the reveal animation clears it. The
     * group moves to x -190, further than the -120 used for cards.
     */
    public void refreshPetOrRoleRewardUI(Reward reward) {
        rewardUI.clearChildren();
        rewardUI.addActor(getPetOrRoleRewardUI(reward));
        addAction(Actions.moveTo(-190, 0, 0.3f, Interpolation.pow2Out));
    }

    /**
     * Unlocks the role or pet by setting its purchased flag directly; reward.addReward() is never
     * called on this path. Pet1 plays the dog sound and then falls through to the shared pet
     * handling.
     */
    public GGroupEx getPetOrRoleRewardUI(Reward reward) {
        GGroupEx ui = null;
        switch (reward.getReTp()) {
            case role1:
            case role2:
            case role3:
            case role4:
            case role5:
            case role6:
            case role7:
            case role8:
            case role9:
            case role10:
            case role11:
                ui = getRoleBoxOpenShow(reward);
                MyData.gameData.getRolePurchased()[reward.getReTp().getID() - 10] = true;
                // Stores the role index (getID() - 10) and sets the matching tutorial flags once.
                newRoleID = reward.getReTp().getID() - 10;
                if (!MyData.teach.isPlayGame1()) {
                    MyData.teach.setPlayGame1(true);
                }
                if (!MyData.teach.isRole()) {
                    MyData.teach.setRole(true);
                }
                break;
            case Pet1:
                GSound.playSound(PAK_ASSETS.SOUND_DOG);
            case Pet2:
            case Pet3:
            case Pet4:

                ui = getPetBoxOpenShow(reward);
                MyData.gameData.getPetPurchased()[reward.getReTp().getID() - 100] = true;
                if (!MyData.teach.isPet()) {
                    MyData.teach.setPet(true);
                }
                break;
        }
        return ui;
    }

    /**
     * Calls reward.addReward() before building the panel. The gold, diamond and coupon panels
     * start their counter at the stored total minus reward.getNum() and run it toward the live
     * total. Types other than role, Gold, Diamond and coupon return null.
     */
    public GGroupEx getRewardUI(Reward reward) {
        reward.addReward();
        GGroupEx ui = null;
        switch (reward.getReTp()) {
            case role1:
            case role2:
            case role3:
            case role4:
            case role5:
            case role6:
            case role7:
            case role8:
            case role9:
            case role10:
            case role11:
                ui = getRoleFragBoxOpenShow(reward);
                break;
            case Gold:
            case Diamond:
            case coupon:
                ui = getGDexBoxOpenShow(reward);
                break;
        }

        return ui;
    }


    /**
     * Shared layout for currency rewards: an icon, a "+amount" label and a running total bar, with
     * image, data source and sound chosen by type.
     */
    public GGroupEx getGDexBoxOpenShow(Reward reward) {
        GGroupEx gr = new GGroupEx();
        MyImage thing;
        GNumSprite num;
        MyImage barBase;
        GNumSprite barnum;
        if (reward.getReTp() == Reward.rewardType.Gold) {
            thing = new MyImage(PAK_ASSETS.IMG_OPEN016, 945, 380, 4);
            num = new GNumSprite(PAK_ASSETS.IMG_OPEN011, "+" + reward.getNum(), "+", -5, 1);
            barBase = new MyImage(PAK_ASSETS.IMG_MAJOR003, 945 + 10, 616, 4);
            // If the stored gold is 5000 and the reward is 300, the counter starts at 4700 and
            // runNum moves it toward 5000 every frame.
            barnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) (MyData.gameData.getGold() - reward.getNum()), -3, 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum((int) MyData.gameData.getGold());
                }
            };
            GSound.playSound(PAK_ASSETS.SOUND_BOXGOLD);

        } else if (reward.getReTp() == Reward.rewardType.Diamond) {
            thing = new MyImage(PAK_ASSETS.IMG_OPEN017, 945, 380, 4);
            num = new GNumSprite(PAK_ASSETS.IMG_OPEN011, "+" + reward.getNum(), "+", -5, 1);
            barBase = new MyImage(PAK_ASSETS.IMG_MAJOR004, 945 + 10, 616, 4);
            barnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) (MyData.gameData.getDiamond() - reward.getNum()), -3, 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum((int) MyData.gameData.getDiamond());
                }
            };

            GSound.playSound(PAK_ASSETS.SOUND_BOXDIAM);

        } else {
            thing = new MyImage(PAK_ASSETS.IMG_HDSELEMENT17, 945, 380, 4);
            num = new GNumSprite(PAK_ASSETS.IMG_OPEN011, "+" + reward.getNum(), "+", -5, 1);
            barBase = new MyImage(PAK_ASSETS.IMG_MAJOR004, 945 + 10, 616, 4);
            barnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, MyData.hdmsdata.getCoupon() - reward.getNum(), -3, 4) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    runNum(MyData.hdmsdata.getCoupon());
                }
            };

            GSound.playSound(PAK_ASSETS.SOUND_BOXROLE);
        }
        num.setPosition(640 + 380, 500);
        barBase.setOrigin(barBase.getWidth() / 2, barBase.getHeight() / 2);
        barnum.setPosition(335 + 640, 618);
        barnum.setOrigin(barBase.getWidth() / 2, barBase.getHeight() / 2);

        gr.addActor(thing);
        gr.addActor(barBase);
        gr.addActor(num);
        gr.addActor(barnum);

        return gr;
    }


    /**
     * Fragment panel for a role the player already owns. The role index getID() - 10 selects the
     * name image, card spine, stored fragments and level; the level-up icon appears only when the
     * fragments reach the cost of the current level.
     */
    public GGroupEx getRoleFragBoxOpenShow(Reward reward) {
        GSound.playSound(PAK_ASSETS.SOUND_BOXROLE);
        GGroupEx roleBoxOpenShow = new GGroupEx();
        MyImage title = new MyImage(PAK_ASSETS.IMG_OPEN003, 945 - 5, 133, 4);
        title.setOrigin(1);
        title.setScale(0.7f);
        MyImage roleName = new MyImage(MyUItools.roleTileName[reward.getReTp().getID() - 10], 945 - 5, 118, 4);
        SpineActor roleSpine = new SpineActor(MyUItools.roleSpine_card[reward.getReTp().getID() - 10]);
        roleSpine.setPosition(945 + 5, 500);
        roleSpine.setAnimation(0, State.breath.toString(), true);
        roleSpine.setDefaultMix(0f);
        GNumSprite num = new GNumSprite(PAK_ASSETS.IMG_OPEN011, "+" + reward.getNum(), "+", -5, 1);
        num.setPosition(640 + 420, 500);
        MyImage expBar = new MyImage(PAK_ASSETS.IMG_OPEN014, 945 - 5, 616, 4);
        MyImage expLine = new MyImage(PAK_ASSETS.IMG_OPEN015, 945 - 5, 616, 4);
        // The clip width is min(1, fragments / cost) times the bar width. With 15 fragments
        // against a cost of 30 it shows half, and 40 fragments still show the full bar.
        expLine.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_OPEN015).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_OPEN015).getRegionY() - expLine.getHeight(), Math.min(1, MyData.gameData.getRoleFrag()[reward.getReTp().getID() - 10] / (float) MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[reward.getReTp().getID() - 10]]) * expLine.getWidth(), expLine.getHeight());

        GNumSprite fragNum = new GNumSprite(PAK_ASSETS.IMG_OPEN013, MyData.gameData.getRoleFrag()[reward.getReTp().getID() - 10] + "/" + MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[reward.getReTp().getID() - 10]], "/", -2, 4);
        fragNum.setPosition(945 - 5, 616);
        MyImage levUp = new MyImage(PAK_ASSETS.IMG_OPEN012, 1135 - 5, 616, 4);
        GEffectGroup ef = new GEffectGroup();
        roleBoxOpenShow.addActor(title);
        roleBoxOpenShow.addActor(roleName);
        roleBoxOpenShow.addActor(roleSpine);
        roleBoxOpenShow.addActor(num);
        roleBoxOpenShow.addActor(expBar);
        roleBoxOpenShow.addActor(expLine);
        if (MyData.gameData.getRoleFrag()[reward.getReTp().getID() - 10] >= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[reward.getReTp().getID() - 10]])
            roleBoxOpenShow.addActor(levUp);
        roleBoxOpenShow.addActor(fragNum);
        roleBoxOpenShow.addActor(ef);
        // Card type 0 uses the OPENCARD1 particle while types 1 and 2 share OPENCARD2; other types
        // add none.
        switch (reward.getReTp().getCardType()) {
            case 0:
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_OPENCARD1).create(945 - 2, 544 - 160, ef);
                break;
            case 1:
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_OPENCARD2).create(945 - 2, 544 - 160, ef);
                break;
            case 2:
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_OPENCARD2).create(945 - 2, 544 - 160, ef);
                break;
        }
        return roleBoxOpenShow;

    }


    /**
     * Large reveal for a newly unlocked role. tellNmae holds 11 asset ids, one per role index from
     * getID() - 10.
     */
    public GGroupEx getRoleBoxOpenShow(Reward reward) {
        int[] tellNmae = {423, 424, 425, 426, 427, 436, 437, 438, 439, 440, 445};
        GGroupEx roleBoxOpenShow = new GGroupEx();
        MyImage title = new MyImage(PAK_ASSETS.IMG_OPEN003, 1015 - 25, -83, 4);
        MyImage name = new MyImage(PAK_ASSETS.IMG_OPEN25, 1015 - 25, -98, 4);
        // The cover is drawn from its top-left origin and scaled, and it is added last so it sits
        // above the rest of this panel.
        MyImage shop = new MyImage(PAK_ASSETS.IMG_BLACKCOVER, -50, -200, 0);
        shop.setOrigin(0, 0);
        shop.setScale(1.46875f, 1.2777778f);
        title.setOrigin(1);
        name.setOrigin(1);
        MyUItools.playRoleSound(reward.getReTp().getID() - 10);

        SpineActor roleSpine = new SpineActor(MyUItools.roleSpine_home[reward.getReTp().getID() - 10]);
        roleSpine.setPosition(1180 - 640, 520);
        roleSpine.setOrigin(230, 460);
        // Starts small at (540,520) so the entry animation grows it from almost nothing.
        roleSpine.setScale(0.1f);

        roleSpine.setAnimation(0, State.animation.toString(), true);
        roleSpine.setDefaultMix(0f);

        // For 0.6 seconds it grows to 1.2. Within that, over 0.5 seconds, it moves 450 right while
        // dropping 500 and rising 580, ending near (990,600). a6 then clears isActionRun and
        // returns true, so it runs once.
        Action a1 = Actions.scaleTo(1.2f, 1.2f, 0.6f, Interpolation.pow2In);
        Action a2 = Actions.moveBy(450, 0, 0.5f);
        Action a3 = Actions.moveBy(0, -500, 0.25f, Interpolation.sineOut);
        Action a4 = Actions.moveBy(0, 580, 0.25f, Interpolation.sineIn);
        Action a5 = Actions.parallel(a2, Actions.sequence(a3, a4));
        Action a6 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                isActionRun = false;
                return true;
            }
        });
        roleSpine.addAction(Actions.sequence(Actions.parallel(a1, a5), a6));

        MyImage roleBottom = new MyImage(PAK_ASSETS.IMG_OPEN24, 1015 - 25, 616, 4);

        MyImage tellBack = new MyImage(PAK_ASSETS.IMG_OPEN26, 1390, 216, 4);
        MyImage tell = new MyImage(tellNmae[reward.getReTp().getID() - 10], 1390, 180, 4);
        MyImage roleNmae = new MyImage(MyUItools.roleTileName[reward.getReTp().getID() - 10], 1015 - 25, 25, 4);
        roleNmae.setOrigin(1);
        roleNmae.setScale(1.4f);
        GEffectGroup ef = new GEffectGroup();
        roleBoxOpenShow.addActor(ef);
        roleBoxOpenShow.addActor(title);
        roleBoxOpenShow.addActor(name);
        roleBoxOpenShow.addActor(roleBottom);
        roleBoxOpenShow.addActor(roleSpine);
        roleBoxOpenShow.addActor(tellBack);
        roleBoxOpenShow.addActor(tell);
        roleBoxOpenShow.addActor(roleNmae);
        roleBoxOpenShow.addActor(shop);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_NEWCHA).create(640 + 275, 360, ef);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_NEWLIGHT).create(640 + 360, 200, ef);

        return roleBoxOpenShow;
    }

    /**
     * int[] titleNmae = {83, 85, 84, 82};//伙伴名字图片对应的ID 0,1,2,3
     * int[] tellNmae = {441, 442, 443, 444};//伙伴Tip
     */
    public GGroupEx getPetBoxOpenShow(Reward reward) {
        // Pet version of the reveal; both arrays are indexed by the pet index getID() - 100, from
        // 0 to 3.
        int[] tellNmae = {441, 442, 443, 444};
        int[] titleNmae = {83, 85, 84, 82};
        GGroupEx petBoxOpenShow = new GGroupEx();
        MyImage title = new MyImage(PAK_ASSETS.IMG_OPEN003, 1015 - 25, -83, 4);
        MyImage name = new MyImage(PAK_ASSETS.IMG_OPEN25, 1015 - 25, -98, 4);
        title.setOrigin(1);
        name.setOrigin(1);

        SpineActor petSpine = new SpineActor(MyUItools.petSpine_home[reward.getReTp().getID() - 100]);
        petSpine.setPosition(1160 - 640, 300);
        // Pets 2 and 3 start at (560,350) instead of (520,300).
        if (reward.getReTp().getID() - 100 == 2 || reward.getReTp().getID() - 100 == 3) {
            petSpine.setPosition(1200 - 640, 350);
        }
        petSpine.setAnimation(0, State.move.toString(), true);
        petSpine.setDefaultMix(0f);
        // Slows the looping move animation to 70% speed.
        petSpine.getAnimationState().setTimeScale(0.7f);
        // The entry animation takes the pet from scale 3 to 5.2, following the same path as the
        // role reveal.
        petSpine.setScale(3f);

        Action a1 = Actions.scaleTo(5.2f, 5.2f, 0.6f, Interpolation.pow2In);
        Action a2 = Actions.moveBy(450, 0, 0.5f);
        Action a3 = Actions.moveBy(0, -500, 0.25f, Interpolation.sineOut);
        Action a4 = Actions.moveBy(0, 580, 0.25f, Interpolation.sineIn);
        Action a5 = Actions.parallel(a2, Actions.sequence(a3, a4));
        Action a6 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                isActionRun = false;
                return true;
            }
        });

        petSpine.addAction(Actions.sequence(Actions.parallel(a1, a5), a6));
        MyImage roleBottom = new MyImage(PAK_ASSETS.IMG_OPEN24, 1015 - 25, 616, 4);
        MyImage petNmae = new MyImage(titleNmae[reward.getReTp().getID() - 100], 1015 - 25, 70, 4);

        MyImage tellBack = new MyImage(PAK_ASSETS.IMG_OPEN26, 1390, 216, 4);
        MyImage tell = new MyImage(tellNmae[reward.getReTp().getID() - 100], 1390, 180, 4);
        GEffectGroup ef = new GEffectGroup();
        petBoxOpenShow.addActor(ef);
        petBoxOpenShow.addActor(title);
        petBoxOpenShow.addActor(name);
        petBoxOpenShow.addActor(roleBottom);
        petBoxOpenShow.addActor(petSpine);
        petBoxOpenShow.addActor(tellBack);
        petBoxOpenShow.addActor(tell);
        petBoxOpenShow.addActor(petNmae);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_NEWCHA).create(640 + 275, 360, ef);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_NEWLIGHT).create(640 + 360, 200, ef);
        return petBoxOpenShow;
    }


    /**
     * Cancels every running action on the group, such as a slide or fade, then restores full
     * opacity in case a cleared fade stopped partway. Then MapSize.initUITS(H) runs and
     * MapSize.getUISizeAction(H) is started.
     */
    public void setStageSize(float H) {
        clearActions();
        setAlpha(1);
        MapSize.initUITS(H);
        addAction(MapSize.getUISizeAction(H));
    }


    /**
     * Called by the tap that follows the last reward, after MapSize.resetZ.
     */
    public abstract void toLastScreen();

    /**
     * Called from the tutorial start button in addTeachToRank, after PlayData.reset.
     */
    public abstract void toRank();
}
