package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Paths of the game's files and reading them.
 */
public class GRes {

    public static String getDataPath(String fileName) {
        return PAK_ASSETS.DATA_PATH + fileName;
    }

    public static String getSpinePath(String fileName) {
        return PAK_ASSETS.SPINE_PATH + fileName;
    }

    /** @return the text of an internal file, or null when there is none */
    public static String readTextFile(String path) {
        FileHandle file = Gdx.files.internal(path);
        return file.exists() ? file.readString("UTF-8") : null;
    }
}
