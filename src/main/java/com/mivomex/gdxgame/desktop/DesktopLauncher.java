package com.mivomex.gdxgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.util.GStage;

/**
 * Desktop start: a 1280x720 window running GMain with the desktop stand-ins of the platform
 * services (stubs/).
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Runner");
        config.setWindowedMode(GStage.WIDTH, GStage.HEIGHT);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new GMain(new DesktopPayInter(), new DesktopTkInterface()), config);
    }
}
