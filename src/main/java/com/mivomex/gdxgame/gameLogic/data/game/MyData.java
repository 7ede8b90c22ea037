/*
 * Loads game configuration from JSON files into static lookup tables, reads the saved records, and
 * keeps the ad countdown timers that run between sessions. Background, range and coin-group data
 * are parsed into maps that other code reads by id, image name or animation name. Role tuning
 * values are copied straight into static fields of the animation, map and AI classes. loadGameData
 * creates the record objects that saveTime writes back, so saveTime does nothing until
 * loadGameData has run. updatatime registers a per-frame service that counts the timers down.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.mivomex.gdxgame.core.assets.GRes;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.mapData.GameMap;
import com.mivomex.gdxgame.core.spineActor.RoleAnimation;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.data.record.MyGameData;
import com.mivomex.gdxgame.gameLogic.data.record.Teach;
import com.mivomex.gdxgame.gameLogic.hdms.HdmsData;
import com.mivomex.gdxgame.gameLogic.map.MapActionAI;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class MyData {
    /**
     * Background definitions keyed by their "id" field; a later entry with the same id replaces
     * the earlier one.
     */
    public static IntMap<BGData> bgData = new IntMap();
    /**
     * Ranges keyed by image name, so two entries with the same imgName keep only the last.
     */
    public static Map<String, Range> rangeData = new TreeMap();
    /**
     * Coin positions per Spine animation name, each list ordered by the numeric tail of the bone
     * name (see SortByNum).
     */
    public static Map<String, ArrayList<CoinBoneData>> coinGroupData = new TreeMap();
    public static MyGameData gameData;//游戏数据
    public static HdmsData hdmsdata;
    public static Teach teach;
    /**
     * Remaining seconds of each countdown; -1 until loadGameData sets them. The update service
     * lowers a value only while it is above 0, so a value at or below 0 stays as it is.
     */
    public static double shopADTimes = -1, xslbTimes = -1, fxbTimes = -1;

    //加载背景数据
    public static void loadBG(String dataName) {
        // Every array entry must hold every key read below; JsonValue getInt, getFloat and
        // getString without a default throw when a key is missing.
        String pakName = GRes.getDataPath(dataName + ".json");
        JsonReader reader = new JsonReader();
        JsonValue jsonValue = reader.parse(GRes.readTextFile(pakName));
        for (int i = 0; i < jsonValue.size; i++) {
            BGData bgData1 = new BGData();
            JsonValue entry = jsonValue.get(i);
            bgData1.id = entry.getInt("id");
            bgData1.textureAtlas = entry.getString("textureAtlas");
            bgData1.animationPack = entry.getString("animationPack");
            JsonValue data1 = entry.get("data");
            bgData1.bgElement = new BGElement[data1.size];
            for (int j = 0; j < data1.size; j++) {
                JsonValue data2 = data1.get(j);
                bgData1.bgElement[j] = new BGElement();
                bgData1.bgElement[j].type = data2.getInt("type");
                bgData1.bgElement[j].loopLength = data2.getInt("loopLength");
                bgData1.bgElement[j].loopTime = data2.getFloat("loopTime");
                bgData1.bgElement[j].x = data2.getFloat("x");
                bgData1.bgElement[j].y = data2.getFloat("y");
                bgData1.bgElement[j].imageName = data2.getString("imageName");
                bgData1.bgElement[j].loopNum = data2.getInt("loopNum");
            }
            // Stored only after all elements are filled, so a parse failure part way through
            // leaves this background out of the map.
            bgData.put(bgData1.id, bgData1);
        }
    }

    public static void loadRangeData(String dataName) {
        // The Range int fields x, y, w and h are never set here; the rectangle is stored only in
        // area as {x, y, w, h}.
        String pakName = GRes.getDataPath(dataName + ".json");
        JsonReader reader = new JsonReader();
        JsonValue jsonValue = reader.parse(GRes.readTextFile(pakName));
        for (int i = 0; i < jsonValue.size; i++) {
            JsonValue entry = jsonValue.get(i);
            int id1 = entry.getInt("id");
            String imgName1 = entry.getString("imgName");
            float x1 = entry.getFloat("x");
            float y1 = entry.getFloat("y");
            float w1 = entry.getFloat("w");
            float h1 = entry.getFloat("h");
            rangeData.put(imgName1, new Range(id1, imgName1, new float[]{x1, y1, w1, h1}));
        }
    }

    //加载金币在JSON文件中的位置信息
    public static void loadCoinGroupData(String dataName) {
        // Read from the Spine folder rather than the data folder, because the file is a skeleton
        // export; a missing file is only printed, and coinGroupData stays as it was.
        String pakName = GRes.getSpinePath(dataName + ".json");
        JsonReader reader = new JsonReader();
        String dataJson = GRes.readTextFile(pakName);
        if (dataJson == null) {
            System.out.println(dataName + ".json not found!");
        } else {
            JsonValue data = reader.parse(dataJson);
            JsonValue animations = data.get("animations");//执行动画名称和时间
            JsonValue slots = data.get("slots");//骨骼名称与附件对照表
            JsonValue bone = data.get("bones");//骨骼的初始坐标
            int i = 0;
            Map<String, String> boneKeyImg = new TreeMap();
            // Maps each bone to its slot's attachment. A slot without an attachment is caught and
            // skipped, so that bone later gives "null.png", which getImageIndex answers with -1
            // unless an image has that name.
            for (; i < slots.size; i++) {//获取骨骼名称和其附件名称对照
                try {
                    boneKeyImg.put(slots.get(i).getString("bone"), slots.get(i).getString("attachment"));
                } catch (Exception e) {
                    System.err.println("获取bones的attachment为空");
                }
            }
            i = 0;
            Map<String, float[]> boneKeyXY = new TreeMap();
            for (; i < bone.size; i++) {
                try {
                    // Setup position of each bone. Every animated bone needs an entry here,
                    // because the position sum below reads it without a null check. An x or y
                    // left out of the file is 0.
                    boneKeyXY.put(bone.get(i).getString("name")
                            ,//key
                            new float[]{bone.get(i).getFloat("x", 0), bone.get(i).getFloat("y", 0)});//x,y
                } catch (Exception e) {
                    System.err.println("获取bones的xy为空");
                }
            }
            // Each animation becomes one list: for every bone keyed in its "bones" timeline, the
            // first translate key is added to the setup position. Example: setup (40, 12) with
            // first key x 5 and no y gives initX 45 and initY 12.
            for (i = 0; i < animations.size; i++) {
                JsonValue animation = animations.get(i);
                ArrayList<CoinBoneData> coinData = new ArrayList();
                for (int j = 0; j < animation.size; j++) {
                    JsonValue bones = animation.get(j);
                    // Slot and other timelines are skipped; only bone translations give coin
                    // positions.
                    if (bones.name.equals("bones")) {
                        for (int k = 0; k < bones.size; k++) {
                            String boneName = bones.get(k).name;
                            // Only the first keyframe is read, so later keys of the animation do
                            // not move the stored position.
                            JsonValue translate = bones.get(k).get("translate");
                            float offX = translate.get(0).getFloat("x", 0);
                            float offY = translate.get(0).getFloat("y", 0);
                            coinData.add(new CoinBoneData(boneName
                                    ,
                                    getImageIndex(boneKeyImg.get(boneName) + ".png")
                                    ,
                                    offX + boneKeyXY.get(boneName)[0]
                                    ,
                                    offY + boneKeyXY.get(boneName)[1]
                            ));
                        }
                    }
                }
                // Sorting makes list order follow the bone number, so tails "2" and "10" sort as 2
                // then 10 rather than in string order.
                Collections.sort(coinData, new SortByNum());
                // An animation name already present from an earlier file is replaced, not merged.
                coinGroupData.put(animation.name, coinData);
            }
        }
    }

    public static void loadMap() {
        for (int i = 0; i < PAK_ASSETS.TMX_NAME.length; i++) {
            // The created maps are not kept here.
            new GameMap(i);
        }
    }

    /**
     * Linear search giving the first matching index into PAK_ASSETS.imageNameStr, or -1 when no
     * name matches.
     */
    public static int getImageIndex(String imageName) {
        int index = -1;
        for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
            if (imageName.equals(PAK_ASSETS.imageNameStr[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    //人物数据
    public static void loadRoleData() {
        // Each entry overwrites the same static fields, so with several entries only the last
        // takes effect.
        String pakName = GRes.getDataPath("role.json");
        JsonReader reader = new JsonReader();
        String dataJson = GRes.readTextFile(pakName);
        if (dataJson == null) {
            System.out.println(pakName + "  = null");
        } else {
            JsonValue arrayJsonValue = reader.parse(dataJson);
            for (int i = 0; i < arrayJsonValue.size; i++) {
                JsonValue jsonValue = arrayJsonValue.get(i);
                float mapSpeedBegin = jsonValue.getFloat("mapSpeedBegin");
                float mapSpeedAdd = jsonValue.getFloat("mapSpeedAdd");
                int jumpHigh1 = jsonValue.getInt("jumpHigh1");
                float jumpTime1 = jsonValue.getFloat("jumpTime1");
                int jumpHigh2 = jsonValue.getInt("jumpHigh2");
                float jumpTime2 = jsonValue.getFloat("jumpTime2");
                int downHigh = jsonValue.getInt("downHigh");
                float downTime = jsonValue.getFloat("downTime");
                int squatDownHigh = jsonValue.getInt("squatDownHigh");
                float squatDownTime = jsonValue.getFloat("squatDownTime");
                float obstacleSpeed = jsonValue.getFloat("obstacleSpeed");
                float roleSpeed = jsonValue.getFloat("roleSpeed");

                MyRankMap.BEGINSPEED = mapSpeedBegin;
                MyRankMap.SPEEDADD = mapSpeedAdd;
                RoleAnimation.JUMPUP_HEIGHT = jumpHigh1;
                RoleAnimation.JUMPUP_TIME = jumpTime1;
                RoleAnimation.JUMPUP2_HEIGHT = jumpHigh2;
                RoleAnimation.JUMPUP2_TIME = jumpTime2;
                RoleAnimation.JUMPDOWN_HEIGHT = downHigh;
                RoleAnimation.JUMPDOWN_TIME = downTime;
                RoleAnimation.SQUATDOWN_HEIGHT = squatDownHigh;
                RoleAnimation.SQUATDOWN_TIME = squatDownTime;
                MapActionAI.OBSTACLESPEED = obstacleSpeed;
                RoleAnimation.ROLESPEED = roleSpeed;
            }
        }
    }

    //加载游戏数据
    public static void loadGameData() {
        // Slots 0, 1 and 2 are read into fresh objects, so earlier references to gameData, teach
        // or hdmsdata keep the old objects.
        gameData = new MyGameData();
        GRecord.readRecord(0, gameData);//主游戏数据
        teach = new Teach();
        GRecord.readRecord(1, teach);//引导数据
        hdmsdata = new HdmsData();
        GRecord.readRecord(2, hdmsdata);
        // Runs after readRecord so the role list is built from the loaded record.
        hdmsdata.initListRole();
        //时间校对
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = formatter.format(date);
        // Elapsed time since the last save is taken off each stored remainder. Example: 300 stored
        // and 120 elapsed gives 180; a result at or below 0 is left alone by the update service.
        long costSecond = MyUItools.getDistanceTimes(gameData.getLastTime(), nowTime);

        xslbTimes = gameData.getXslbLastAdTime() - costSecond;
        shopADTimes = gameData.getShopLastAdTime() - costSecond;
    }

    //保存游戏的时候同时保存当前时间和广告剩余时间
    public static void saveTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = formatter.format(date);
        // Null until loadGameData has run; then nothing is written.
        if (gameData != null) {
            gameData.setLastTime(nowTime);
            // The cast drops the fraction, so 179.6 is saved as 179.
            gameData.setShopLastAdTime((long) shopADTimes);
            gameData.setXslbLastAdTime((long) xslbTimes);
            GRecord.writeRecord(0, gameData);
        }
    }

    //更新时间
    public static void updatatime() {
        // Registered under the key "runTime". Timers can end slightly below 0, for example 0.01 -
        // 0.016 = -0.006, while zaixianTime grows every frame.
        GStage.registerUpdateService("runTime", new GStage.GUpdateService() {
            @Override
            public boolean update(float deltaTime) {
                if (shopADTimes > 0) {
                    shopADTimes -= deltaTime;
                }
                if (xslbTimes > 0) {
                    xslbTimes -= deltaTime;
                }
                ZaiXian.zaixianTime += deltaTime;
                if (fxbTimes > 0) {
                    fxbTimes -= deltaTime;
                }
                return false;
            }
        });
    }

    /**
     * One background: its atlas, its animation pack and the elements read from the "data" array.
     */
    public static class BGData {
        public int id;
        public String textureAtlas;
        public String animationPack;
        public BGElement[] bgElement;
    }

    /**
     * One element of a background, filled field for field from the JSON in loadBG.
     */
    public static class BGElement {
        public int type;
        public int loopLength;///< 循环长度
        public float loopTime;///< 循环周期
        public float x;///< 初始X
        public float y;///< 初始Y
        public String imageName;///< 图片名称
        public int loopNum;///< 循环分组
    }

    /**
     * The constructor stores the given area array itself, not a copy, and leaves the int fields at
     * 0.
     */
    public static class Range {
        public int id;
        public String imgName;
        public float[] area;
        public int x, y, w, h;

        public Range(int id1, String imgName1, float[] area1) {
            id = id1;
            imgName = imgName1;
            area = area1;
        }
    }

    /**
     * A coin's image index and start position, as built by loadCoinGroupData from the bone setup
     * position plus the first translate key.
     */
    public static class CoinBoneData {
        public String boneName;///< 骨骼名称
        public int bonePakIndex;///< 骨骼图片在imageNameStr中的索引
        public float initX;///< 骨骼初始化X坐标;
        public float initY;///< 骨骼初始化Y坐标;

        public String getBoneName() {
            return boneName;
        }

        public int getBonePakIndex() {
            return bonePakIndex;
        }

        public void setInitX(float initX) {
            this.initX = initX;
        }

        public void setInitY(float initY) {
            this.initY = initY;
        }

        public CoinBoneData(String boneName1, int bonePakIndex1, float x, float y) {
            boneName = boneName1;
            bonePakIndex = bonePakIndex1;
            initX = x;
            initY = y;
        }
    }

    //按骨骼名称第5位之后的数字排序
    public static class SortByNum implements Comparator<CoinBoneData> {
        @Override
        public int compare(CoinBoneData s1, CoinBoneData s2) {
            // Digits are taken from index 5 to the end; a shorter name or a tail that is not a
            // whole number makes parseInt throw during the sort.
            int num1 = Integer.parseInt(s1.getBoneName().substring(5, s1.getBoneName().length()));
            int num2 = Integer.parseInt(s2.getBoneName().substring(5, s2.getBoneName().length()));
            return (num1 > num2) ? 1 : -1;
        }
    }

}
