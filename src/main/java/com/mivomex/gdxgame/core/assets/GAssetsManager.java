package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Loads files ahead of their use, a little each frame, with a progress for loading screens.
 */
public class GAssetsManager {
    private static AssetManager manager;

    static AssetManager getManager() {
        if (manager == null) {
            manager = new AssetManager();
        }
        return manager;
    }

    /** Queues an internal file, e.g. an image, for loading. */
    public static <T> void load(String fileName, Class<T> type) {
        getManager().load(fileName, type);
    }

    /** Loads for a moment; call every frame. @return true when all queued files are loaded */
    public static boolean update() {
        return getManager().update();
    }

    /** Loading progress in percent, 0 to 100. */
    public static float getProgress() {
        return getManager().getProgress() * 100;
    }
}
