package com.mivomex.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ObjectMap;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

/**
 * Sounds and music by SOUND_NAME. A name without its own file under sound/ plays nothing. Sounds
 * follow the sound setting; callers check the music setting themselves.
 */
public class GSound {
    private static final ObjectMap<String, Sound> sounds = new ObjectMap<>();
    private static Music music;

    private static Sound getSound(String fileName) {
        if (!sounds.containsKey(fileName)) {
            FileHandle file = Gdx.files.internal(PAK_ASSETS.SOUND_PATH + fileName);
            sounds.put(fileName, file.exists() && Gdx.audio != null ? Gdx.audio.newSound(file) : null);
        }
        return sounds.get(fileName);
    }

    private static boolean isSoundOn() {
        return MyData.gameData == null || MyData.gameData.isSound();
    }

    public static void playSound(int id) {
        Sound sound = getSound(PAK_ASSETS.SOUND_NAME[id]);
        if (sound != null && isSoundOn()) {
            sound.play();
        }
    }

    /** @return the id of the looping instance, or -1 when nothing plays */
    public static long playLoopSound(String fileName) {
        Sound sound = getSound(fileName);
        return sound != null && isSoundOn() ? sound.loop() : -1;
    }

    public static void stopSound(String fileName, long id) {
        Sound sound = getSound(fileName);
        if (sound != null) {
            sound.stop(id);
        }
    }

    /** Selects the music by file name, stopping the one before. */
    public static void initMusic(String fileName) {
        if (music != null) {
            music.dispose();
            music = null;
        }
        FileHandle file = Gdx.files.internal(PAK_ASSETS.SOUND_PATH + fileName);
        if (file.exists() && Gdx.audio != null) {
            music = Gdx.audio.newMusic(file);
        }
    }

    public static void playMusic(boolean loop) {
        if (music != null) {
            music.setLooping(loop);
            music.play();
        }
    }

    public static void pauseMusic() {
        if (music != null) {
            music.pause();
        }
    }
}
