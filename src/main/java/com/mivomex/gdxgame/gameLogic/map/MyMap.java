package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.mapData.GameMap;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

import java.util.ArrayList;

/**
 * The run's objects (Obj) in map px: an object at map x is on screen at x - runOverX. The chunks
 * (GameMap) are laid end to end as they near the screen: first the world's opening chunk
 * map{mapObjId+1}_0 (map1_1 in the run that RankTeachPlay2 teaches), then random chunks that are
 * no opening. Objects far behind the role are dropped.
 */
public class MyMap extends Group {
    /** Distance of this run so far. */
    public static float runOverX;
    private float nextX;
    private String chunk;

    public MyMap() {
        runOverX = 0;
        chunk = MyData.teach.isPlayGame1() && MyData.teach.isSelectRole() && !MyData.teach.isPlayGame2()
                ? "map1_1" : "map" + (PlayData.mapObjId + 1) + "_0";
    }

    public static int getBoxPAK(int level) {
        return 52 + level;
    }

    /** Dims the objects while the world's name shows. */
    public void toAN() {
        addAction(Actions.alpha(0.4f, 0.2f));
    }

    public void over() {
        addAction(Actions.alpha(1, 0.2f));
    }

    @Override
    public void act(float delta) {
        setX(-runOverX);
        while (nextX - runOverX < GStage.WIDTH) {
            GameMap m = GameMap.maps.get(chunk);
            for (GameMap.MapObject o : m.objects) {
                addObject(o.name, nextX + o.x, o.y);
            }
            nextX += m.width;
            Array<String> next = new Array<>();
            for (String name : GameMap.maps.keys()) {
                if (!name.endsWith("_0")) {
                    next.add(name);
                }
            }
            chunk = next.random();
        }
        for (Actor a : getChildren().toArray(Actor.class)) {
            if (a.getRight() < runOverX - 400) {
                a.remove();
            }
        }
        super.act(delta);
    }

    /** A map object, or each coin or star of a coin.json formation from (x, y), its y up. */
    public void addObject(String name, float x, float y) {
        ArrayList<MyData.CoinBoneData> formation = MyData.coinGroupData.get(name);
        if (formation == null) {
            addActor(new Obj(name, x, y));
            return;
        }
        for (MyData.CoinBoneData b : formation) {
            addActor(new Obj(PAK_ASSETS.imageNameStr[b.bonePakIndex].replace(".png", ""), x + b.initX, y - b.initY));
        }
    }

    /**
     * Map object image name at (x, y) top-left. data is its entry in mapobjects.json, or null for
     * none: kind (coin, star, box, obstacle, or the item magnet, super, big, power, double), value
     * (gold or stars), task (the Task a star counts for), ai (it runs at the role, MapActionAI).
     */
    public static class Obj extends MyImage {
        public final String name;
        public final JsonValue data;

        Obj(String name, float x, float y) {
            super(MyData.getImageIndex(name + ".png"), x, y, 0);
            this.name = name;
            data = MyAssets.animations.get(PAK_ASSETS.ANIMATION_NAME[PAK_ASSETS.ANIMATION_MAPOBJECTS]).get(name);
            if (data != null && data.getBoolean("ai", false)) {
                addAction(new MapActionAI());
            }
        }
    }
}
