package com.mivomex.gdxgame.core.spineActor;

import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * The role's skeleton, which remembers the animation it plays: "move" or "super_move" (running,
 * flying), JUMP_UP and "jump_up2" (rising in the first and second jump), "jump_down", "squat",
 * "dead". The statics come from data/role.json: heights in px, times in seconds; the fall and the
 * squat's drop in the air accelerate so that they cover their height in their time; ROLESPEED is
 * the flight's px a frame.
 */
public class RoleAnimation extends SpineActor {
    public static int JUMPUP_HEIGHT, JUMPUP2_HEIGHT, JUMPDOWN_HEIGHT, SQUATDOWN_HEIGHT;
    public static float JUMPUP_TIME, JUMPUP2_TIME, JUMPDOWN_TIME, SQUATDOWN_TIME, ROLESPEED;
    public static final String JUMP_UP = "jump_up";
    private String animationName = "";

    public RoleAnimation(int spineId) {
        super(spineId);
    }

    public static String getMoveType() {
        return GameItem.itemTime_super > 0 && Rank.role.superMode == 1 ? "super_move" : "move";
    }

    @Override
    public void setAnimation(int trackIndex, String name, boolean loop) {
        super.setAnimation(trackIndex, name, loop);
        animationName = name;
    }

    public String getAnimationName() {
        return animationName;
    }
}
