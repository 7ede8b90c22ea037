package com.mivomex.gdxgame.core.mapData;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

/**
 * One map chunk, read from tmx/TMX_NAME[i] and kept by its name without ".tmx" (e.g. "map1_0").
 * The file is a Tiled map: its length in px is width * tilewidth of the map element, and one
 * objectgroup holds the objects, each with name, x and y. x is the distance from the start of the
 * chunk, y the top of the object on the 720 px high screen (y down). The name is a map-object image
 * without ".png" (its kind in animation/mapobjects.json), or an animation of spine/coin.json, a
 * formation of coins or stars placed from (x, y).
 */
public class GameMap {
    public static final ObjectMap<String, GameMap> maps = new ObjectMap<>();
    public final String name;
    public final float width;
    public final Array<MapObject> objects = new Array<>();

    public GameMap(int tmxIndex) {
        name = PAK_ASSETS.TMX_NAME[tmxIndex].replace(".tmx", "");
        XmlReader.Element map = new XmlReader().parse(Gdx.files.internal(PAK_ASSETS.TMX_PATH + PAK_ASSETS.TMX_NAME[tmxIndex]));
        width = map.getIntAttribute("width") * map.getIntAttribute("tilewidth");
        for (XmlReader.Element o : map.getChildByName("objectgroup").getChildrenByName("object")) {
            objects.add(new MapObject(o.getAttribute("name"), o.getFloatAttribute("x"), o.getFloatAttribute("y")));
        }
        maps.put(name, this);
    }

    public static class MapObject {
        public final String name;
        public final float x, y;

        MapObject(String name, float x, float y) {
            this.name = name;
            this.x = x;
            this.y = y;
        }
    }
}
