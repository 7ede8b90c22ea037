package com.mivomex.gdxgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

/**
 * The application a platform launcher creates. It holds the platform services, loads the records,
 * starts the timers, saves on pause and drives the current screen.
 */
public class GMain implements ApplicationListener {
    public static PayInter payInter;
    public static TkInterface tkInterface;
    private static GScreen screen;
    private static GTransition transition;

    public GMain(PayInter payInter, TkInterface tkInterface) {
        GMain.payInter = payInter;
        GMain.tkInterface = tkInterface;
    }

    @Override
    public void create() {
        GStage.init();
        MyAssets.init();
        MyData.loadGameData();
        MyData.gameData.landing();
        MyData.updatatime();
        setScreen(new Main(), null);
    }

    /**
     * Leaves the current screen (its dispose), clears every layer and runs next.init(), also when
     * next is an old instance shown again.
     */
    public static void setScreen(GScreen next, GTransition t) {
        if (screen != null) {
            screen.dispose();
        }
        GStage.clearLayers();
        screen = next;
        transition = t;
        next.init();
    }

    public static GScreen getScreen() {
        return screen;
    }

    @Override
    public void render() {
        float delta = Math.min(Gdx.graphics.getDeltaTime(), 0.1f);
        GStage.update(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (screen != null) {
            screen.render(delta);
        }
        if (transition != null && transition.draw(GStage.getStageUI().getBatch(), delta)) {
            transition = null;
        }
    }

    @Override
    public void resize(int width, int height) {
        GStage.resize(width, height);
    }

    @Override
    public void pause() {
        MyData.saveTime();
        if (screen != null) {
            screen.pause();
        }
    }

    @Override
    public void resume() {
        if (screen != null) {
            screen.resume();
        }
    }

    @Override
    public void dispose() {
        // The desktop and Android backends call pause() before dispose(), which already saved.
    }
}
