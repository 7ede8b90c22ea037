package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;

/**
 * The run's map: the background layers of world PlayData.mapObjId (data/bg.json, by id) under
 * the objects (map). While the run is not paused it scrolls each frame by the speed in px (twice
 * that with the power item), which starts at BEGINSPEED and grows by SPEEDADD each 60 frames; the
 * distance goes to MyMap.runOverX. Per frame, not per second, as the tutorials slow it. A bg.json element: imageName at x, y (top-left); type 0 stands
 * still, type 1 scrolls, loopTime map px to one px of the layer, repeating every loopLength px,
 * loopNum copies side by side.
 */
public class MyRankMap extends Group {
    /** The run moves one step a frame, of this many seconds, whatever the frame rate. */
    public static final float STEP = 1 / 60f;
    public static float BEGINSPEED, SPEEDADD;
    private static float speed;
    public MyMap map = new MyMap();

    public MyRankMap() {
        speed = BEGINSPEED;
        for (final MyData.BGElement e : MyData.bgData.get(PlayData.mapObjId).bgElement) {
            for (int i = 0; i < e.loopNum; i++) {
                final float x = e.x + i * e.loopLength;
                addActor(new MyImage(MyData.getImageIndex(e.imageName), x, e.y, 0) {
                    @Override
                    public void act(float delta) {
                        super.act(delta);
                        if (e.type == 1) {
                            setX(x - MyMap.runOverX / e.loopTime % e.loopLength);
                        }
                    }
                });
            }
        }
        addActor(map);
    }

    @Override
    public void act(float delta) {
        if (!MyUItools.isPause) {
            if (speed > 0) {
                speed += SPEEDADD * STEP;
            }
            MyMap.runOverX += speed * (GameItem.itemTime_power > 0 ? 2 : 1);
        }
        super.act(delta);
    }

    public static void setMapSpeed(float s) {
        speed = s;
    }

    public static float getMapSpeed() {
        return speed;
    }

    public MyMap getMap() {
        return map;
    }
}
