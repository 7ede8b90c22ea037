package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The game's font (flipped for the y-down screen) and its frame-animation data.
 */
public class MyAssets {
    public static BitmapFont font;
    /** Parsed animation files by name. */
    public static final ObjectMap<String, JsonValue> animations = new ObjectMap<>();

    public static void init() {
        font = new BitmapFont(Gdx.files.internal(PAK_ASSETS.FONT_PATH + PAK_ASSETS.FONT_NAME[0]), true);
    }

    /** Reads each named file of animation/ that is there. */
    public static void loadAnimation(String[] names) {
        for (String name : names) {
            String text = GRes.readTextFile(PAK_ASSETS.ANIMATION_PATH + name);
            if (text != null) {
                animations.put(name, new JsonReader().parse(text));
            }
        }
    }
}
