/*
 * init must run before any other method, since they all use the stages or the layer arrays it
 * fills; clearLayers empties the layers between screens, while update, act and draw are driven
 * each frame.
 */
package com.mivomex.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.mivomex.gdxgame.GMain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The two stages of the game on a 1280x720 y-down virtual screen: the game stage (GGameLayer) and
 * the UI stage above it (GUILayer), each layer a Group. Update services run every frame, whatever
 * the screen.
 */
public class GStage {
    public static final int WIDTH = 1280, HEIGHT = 720;
    private static Stage stageGame, stageUI;
    private static final Group[] uiLayers = new Group[GUILayer.values().length];
    private static final Group[] gameLayers = new Group[GGameLayer.values().length];
    private static final Map<String, GUpdateService> services = new LinkedHashMap<>();
    private static float delta;

    public interface GUpdateService {
        /**
         * @return true to stop being called, false to run again next frame
         */
        boolean update(float deltaTime);
    }

    public static void init() {
        stageGame = newStage(gameLayers);
        stageUI = newStage(uiLayers);
        // Fits both viewports to the current window before the first frame.
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Catching BACK keeps Android from closing the app, so the screen's exitAction can ask
        // first.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Keys reach this adapter first; touches then go to the UI stage before the game stage, so
        // a UI actor that handles a touch keeps it from the game.
        Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                GScreen screen = GMain.getScreen();
                // With no screen yet, keys pass on unhandled.
                if (screen == null) {
                    return false;
                }
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    screen.exitAction();
                    // BACK and Escape are consumed here and never reach gKeyDown.
                    return true;
                }
                return screen.gKeyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                GScreen screen = GMain.getScreen();
                return screen != null && screen.gKeyUp(keycode);
            }
        }, stageUI, stageGame));
    }

    private static Stage newStage(Group[] layers) {
        OrthographicCamera camera = new OrthographicCamera();
        // The true flag makes y grow downward, with (0, 0) at the top left.
        camera.setToOrtho(true, WIDTH, HEIGHT);
        // FitViewport keeps the 1280x720 aspect and letterboxes other window shapes.
        Stage stage = new Stage(new FitViewport(WIDTH, HEIGHT, camera));
        // Layers are added in enum order, so a later enum value draws above an earlier one.
        for (int i = 0; i < layers.length; i++) {
            layers[i] = new Group();
            stage.addActor(layers[i]);
        }
        return stage;
    }

    public static void resize(int width, int height) {
        stageGame.getViewport().update(width, height, true);
        stageUI.getViewport().update(width, height, true);
    }

    public static void addToUILayer(GUILayer layer, Actor actor) {
        uiLayers[layer.ordinal()].addActor(actor);
    }

    public static void addToGameLayer(GGameLayer layer, Actor actor) {
        gameLayers[layer.ordinal()].addActor(actor);
    }

    /** Empties every layer for the next screen. */
    public static void clearLayers() {
        for (Stage stage : new Stage[]{stageGame, stageUI}) {
            // Drops touch and keyboard focus so no listener of a removed actor gets later events.
            stage.cancelTouchFocus();
            stage.unfocusAll();
            stage.getRoot().clearActions();
            // Puts back the root in case it was moved, so the next screen starts unshifted.
            stage.getRoot().setPosition(0, 0);
        }
        for (Group layer : uiLayers) {
            layer.clear();
        }
        for (Group layer : gameLayers) {
            layer.clear();
        }
    }

    /** Runs the update services once; called at the start of each frame. */
    public static void update(float deltaTime) {
        delta = deltaTime;
        // Iterates a copy so a service may register or replace services during its update.
        for (Map.Entry<String, GUpdateService> e : new ArrayList<>(services.entrySet())) {
            // A finished service is removed only if it is still the one under its name, so a
            // replacement registered meanwhile survives.
            if (e.getValue().update(deltaTime) && services.get(e.getKey()) == e.getValue()) {
                services.remove(e.getKey());
            }
        }
    }

    /** Adds a service run every frame; a service under the same name is replaced. */
    public static void registerUpdateService(String name, GUpdateService service) {
        services.put(name, service);
    }

    public static void act(float deltaTime) {
        stageGame.act(deltaTime);
        stageUI.act(deltaTime);
    }

    public static void draw() {
        // Each stage has its own viewport, so it is applied before that stage draws.
        stageGame.getViewport().apply();
        stageGame.draw();
        stageUI.getViewport().apply();
        stageUI.draw();
    }

    /** Seconds of the current frame. */
    public static float getDelta() {
        return delta;
    }

    public static Stage getStageGame() {
        return stageGame;
    }

    public static Stage getStageUI() {
        return stageUI;
    }
}
