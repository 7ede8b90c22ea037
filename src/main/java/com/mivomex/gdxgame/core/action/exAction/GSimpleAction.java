package com.mivomex.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action that calls run every frame until it returns true. It keeps no state, so it can be
 * repeated.
 */
public class GSimpleAction extends Action {
    private final GActInterface f;

    public interface GActInterface {
        /**
         * @return true when finished, false to run again next frame
         */
        boolean run(float delta, Actor actor);
    }

    private GSimpleAction(GActInterface f) {
        this.f = f;
    }

    public static Action simpleAction(GActInterface f) {
        return new GSimpleAction(f);
    }

    @Override
    public boolean act(float delta) {
        return f.run(delta, getTarget());
    }
}
