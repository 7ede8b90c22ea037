package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * The listener type of the game's buttons. It adds no members: the anonymous listeners call
 * names of the classes around them, which a member here would hide.
 */
public class MyInputListener extends InputListener {
}
