package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The container particle effects are created into; each effect removes itself when it ends.
 */
public class GEffectGroup extends Group {
}
