package com.mivomex.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;

/**
 * A screen: init builds it each time it becomes current, run is called every frame after the
 * stages act, dispose when it is left.
 */
public abstract class GScreen implements Screen {

    public abstract void init();

    public abstract void run();

    @Override
    public abstract void dispose();

    public void setScreen(GScreen next, GTransition transition) {
        GMain.setScreen(next, transition);
    }

    /** Switches without a transition. */
    public void setScreen(GScreen next) {
        GMain.setScreen(next, null);
    }

    @Override
    public void render(float delta) {
        GStage.act(delta);
        // A switch during act leaves this screen: its run is not called again.
        if (GMain.getScreen() == this) {
            run();
        }
        GStage.draw();
    }

    /** Back key or Escape: asks whether to leave the game; not in a run, where Rank pauses. */
    public void exitAction() {
        if (PlayData.isPlaying) {
            return;
        }
        GStage.addToUILayer(GUILayer.most, new secondConfig("是否退出游戏？") {
            @Override
            public void yes() {
                Gdx.app.exit();
            }
        });
    }

    public boolean gKeyDown(int keycode) {
        return false;
    }

    public boolean gKeyUp(int keycode) {
        return false;
    }

    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }
}
