package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

// STAGED: members only; a later issue gives the behaviour.
public class OpenReward extends GScreen {
    public OpenReward(OpenBoxGroup.BoxType type, int n, GScreen last) {
    }

    public OpenReward(OpenBoxGroup.BoxType type, Reward.rewardType re, int num, GScreen last) {
    }

    @Override
    public void init() {
    }

    @Override
    public void run() {
    }

    @Override
    public void dispose() {
    }
}
