package com.mivomex.gdxgame.core.spineActor;

import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * The pet of a run: it puts itself behind and above the role in Rank.group_ex_role, which follows
 * the role, and stands still while the run is paused.
 */
public class SpinePet extends SpineActor {
    public SpinePet(int petId) {
        super(MyUItools.petSpine_home[petId]);
        setAnimation(0, State.move.toString(), true);
        setPosition(-110, -160);
        Rank.group_ex_role.addActor(this);
    }

    @Override
    public void act(float delta) {
        if (!MyUItools.isPause) {
            super.act(delta);
        }
    }
}
