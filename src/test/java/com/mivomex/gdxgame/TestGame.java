package com.mivomex.gdxgame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.mivomex.gdxgame.desktop.DesktopPayInter;
import com.mivomex.gdxgame.desktop.DesktopTkInterface;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: libGDX with no window and no GL (a GL20 stand-in that answers status queries), the
 * game started through GMain as the desktop launcher starts it, and frames and taps driven by the
 * test on its own thread.
 */
public final class TestGame {
    public static final float DT = 1 / 60f;
    private static final List<Runnable> runnables = new ArrayList<>();
    private static InputProcessor input;
    private static GMain game;
    private static int saves;

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(TestGame.class.getClassLoader(), new Class[]{type}, h));
    }

    private static Object zero(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == int.class) return 1;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == String.class) return "";
        return null;
    }

    /** libGDX without a window; the game's saves go to a fresh folder. */
    public static void gdx() {
        if (Gdx.files == null) {
            GdxNativesLoader.load();
            Gdx.files = new HeadlessFiles();
            Gdx.gl = Gdx.gl20 = proxy(GL20.class, (p, m, a) -> {
                // Status queries (compile, link, sizes) answer 1.
                for (Object arg : a == null ? new Object[0] : a) {
                    if (arg instanceof IntBuffer) ((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
                }
                return m.getName().equals("glCheckFramebufferStatus") ? GL20.GL_FRAMEBUFFER_COMPLETE : zero(m.getReturnType());
            });
            Gdx.graphics = proxy(Graphics.class, (p, m, a) -> {
                switch (m.getName()) {
                    case "getWidth":
                    case "getBackBufferWidth":
                        return 1280;
                    case "getHeight":
                    case "getBackBufferHeight":
                        return 720;
                    case "getDeltaTime":
                        return DT;
                    case "getGL20":
                        return Gdx.gl20;
                    default:
                        return zero(m.getReturnType());
                }
            });
            Gdx.input = proxy(Input.class, (p, m, a) -> {
                if (m.getName().equals("setInputProcessor")) input = (InputProcessor) a[0];
                return m.getName().equals("getInputProcessor") ? input : zero(m.getReturnType());
            });
            Gdx.app = proxy(Application.class, (p, m, a) -> {
                if (m.getName().equals("postRunnable")) runnables.add((Runnable) a[0]);
                if (m.getName().equals("getType")) return Application.ApplicationType.HeadlessDesktop;
                return zero(m.getReturnType());
            });
        }
        GRecord.folder = "target/test-saves/" + System.nanoTime() + "-" + (saves++) + "/";
    }

    /** Starts the game as a new player: GMain with the desktop stand-ins, on the main menu. */
    public static GMain start() {
        gdx();
        game = new GMain(new DesktopPayInter(), new DesktopTkInterface());
        game.create();
        return game;
    }

    /** Restarts the game on the same saves, as a player closing and opening it again. */
    public static GMain restart() {
        game.pause();
        game = new GMain(new DesktopPayInter(), new DesktopTkInterface());
        game.create();
        return game;
    }

    /** Runs n frames of 1/60 s, with the runnables posted to the render thread. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            List<Runnable> now = new ArrayList<>(runnables);
            runnables.clear();
            now.forEach(Runnable::run);
            game.render();
        }
    }

    /** A tap at (x, y) on the 1280x720 y-down screen, then a frame. */
    public static void tap(float x, float y) {
        input.touchDown((int) x, (int) y, 0, Input.Buttons.LEFT);
        input.touchUp((int) x, (int) y, 0, Input.Buttons.LEFT);
        frames(1);
    }

    public static void key(int keycode) {
        input.keyDown(keycode);
        input.keyUp(keycode);
        frames(1);
    }
}
