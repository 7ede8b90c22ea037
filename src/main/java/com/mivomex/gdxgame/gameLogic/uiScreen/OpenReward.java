package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.map.MapSize;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

/**
 * Opens a reward: a box of that type, or one fixed reward (re, num). After the last reward it goes
 * back to the same last screen; the tutorial's pet box instead offers a start button straight into
 * the next run.
 */
public class OpenReward extends GScreen {
    private OpenBoxGroup.BoxType type;
    private int n;
    private Reward.rewardType re;
    private GScreen last;

    public OpenReward(OpenBoxGroup.BoxType type, int n, GScreen last) {
        this.type = type;
        this.n = n;
        this.last = last;
    }

    public OpenReward(OpenBoxGroup.BoxType type, Reward.rewardType re, int num, GScreen last) {
        this(type, num, last);
        this.re = re;
    }

    @Override
    public void init() {
        GStage.addToUILayer(GUILayer.bottom, re == null ? new RewardGroup(type, n) : new RewardGroup(type, re, n));
    }

    private class RewardGroup extends OpenBoxGroup {
        RewardGroup(BoxType boxt, int roleOrPetID) {
            super(boxt, roleOrPetID);
        }

        RewardGroup(BoxType boxt, Reward.rewardType reTp, int num) {
            super(boxt, reTp, num);
        }

        /**
         * The tutorial's pet box shows the start button beside the pet while the view is zoomed
         * out for it.
         */
        @Override
        public void refreshPetOrRoleRewardUI(Reward reward) {
            super.refreshPetOrRoleRewardUI(reward);
            if (type == BoxType.pet && !MyData.teach.isPlayGame3()) {
                addTeachToRank();
            }
        }

        @Override
        public void toLastScreen() {
            setScreen(last, GTransitionFade.init(0.2f));
        }

        @Override
        public void toRank() {
            MapSize.resetZ();
            PlayData.mapObjId = Math.min(9, MyData.gameData.getRankOpen());
            setScreen(new LoadingToRank(), GTransitionFade.init(0.2f));
        }
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
    }
}
