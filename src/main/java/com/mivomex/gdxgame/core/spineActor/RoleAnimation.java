package com.mivomex.gdxgame.core.spineActor;

import com.mivomex.gdxgame.core.spine.SpineActor;

// STAGED: members only; issue 4 gives the behaviour.
public class RoleAnimation extends SpineActor {
    public static int JUMPUP_HEIGHT, JUMPUP2_HEIGHT, JUMPDOWN_HEIGHT, SQUATDOWN_HEIGHT;
    public static float JUMPUP_TIME, JUMPUP2_TIME, JUMPDOWN_TIME, SQUATDOWN_TIME, ROLESPEED;
    public static final String JUMP_UP = "jump_up";

    public RoleAnimation(int spineId) {
        super(spineId);
    }

    public static String getMoveType() {
        return "move";
    }

    public String getAnimationName() {
        return "";
    }
}
