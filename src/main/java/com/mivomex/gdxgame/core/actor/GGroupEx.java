package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The game's group.
 */
public class GGroupEx extends Group {

    /** Removes this group from its parent, then clears its children, actions and listeners. */
    public void free() {
        remove();
        clear();
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }
}
