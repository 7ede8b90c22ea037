package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.mivomex.gdxgame.core.util.GStage;

/**
 * Zoom of the UI stage's camera about the screen centre, so that h px of height fill the screen
 * (550 zooms in, 920 out, 720 is none). It outlives the screen: resetZ before leaving.
 */
public class MapSize {
    private static float from, to;

    public static void resetZ() {
        zoom(1);
    }

    /** Aims the zoom at h, from the zoom now; getUISizeAction's action eases it there. */
    public static void initUITS(float h) {
        from = camera().zoom;
        to = h / GStage.HEIGHT;
    }

    /** Eases the zoom set by initUITS in 0.3 s. */
    public static Action getUISizeAction(float h) {
        return new TemporalAction(0.3f) {
            @Override
            protected void update(float percent) {
                zoom(from + (to - from) * percent);
            }
        };
    }

    private static OrthographicCamera camera() {
        return (OrthographicCamera) GStage.getStageUI().getCamera();
    }

    private static void zoom(float z) {
        camera().zoom = z;
        camera().update();
    }
}
