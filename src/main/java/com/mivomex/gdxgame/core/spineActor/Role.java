package com.mivomex.gdxgame.core.spineActor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.gameLogic.map.MyMap;

// STAGED: members only; issue 4 gives the behaviour.
public class Role extends Group {
    public int superMode;

    public Role(int roleId) {
    }

    public void toJump() {
    }

    public void toSquat_down() {
    }

    public void toSquat_up() {
    }

    public void toFly_up() {
    }

    public void toFly_down() {
    }

    public void toFly_center() {
    }

    public void toDead() {
    }

    public RoleAnimation getRoleAnimation() {
        return null;
    }

    public RoleCollision getRoleCollision() {
        return null;
    }

    public static void reBirth() {
    }

    public static class RoleCollision {
        public void sethitGroup(MyMap map) {
        }
    }
}
