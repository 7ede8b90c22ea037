package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Shared UI state and helpers: the gameplay pause, drag scrolling, analytics events, task checks,
 * times, and the tables of role, pet and rank images and skeletons.
 */
public class MyUItools {
    /** Gameplay is frozen: the map, the role and the item timers stand still. */
    public static boolean isPause;
    /** The touch that is going on (or just ended) dragged a scroll list, so it is no tap. */
    public static boolean isDragged;

    // Roles 0..10: 乐迪, 小爱, 多多, 酷飞, 包警长, 郎朗, 贝警员, 小青, 救援小爱, 乐迪机甲, 小柔.
    public static final int[] roleSpine_card = {9, 11, 5, 7, 3, 8, 4, 12, 6, 10, 13};
    public static final int[] roleSpine_home = {30, 32, 24, 28, 22, 29, 23, 33, 27, 31, 34};
    /** Pets 0..3 (Reward Pet1..Pet4, skeletons pet1, pet3, pet2, pet4). */
    public static final int[] petSpine_home = {45, 47, 46, 48};
    /** Small round heads, also drawn for the event's opponents. */
    public static final int[] headPAK = {77, 78, 102, 103, 104, 105, 106, 109, 110, 111, 112};
    public static final int[] roleHead = {66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76};
    public static final int[] roleTileName = {423, 424, 425, 426, 427, 436, 437, 438, 439, 440, 445};
    /** Level bars out of 15: the most a role reaches and where it starts. */
    public static final int[] roleLevMax = {10, 10, 11, 12, 13, 11, 11, 12, 13, 15, 14};
    public static final int[] roleLevBase = {1, 1, 1, 2, 3, 2, 2, 2, 3, 4, 3};
    /** Fragments one level-up costs, by the role's level. */
    public static final int[] roleLevUpFragCost = {10, 20, 30, 40, 50, 60, 80, 100, 120, 150, 180, 210, 240, 280, 320};
    /** Total stars that open each rank. */
    public static final int[] OPENSCORE = {0, 2000, 6000, 12000, 20000, 30000, 42000, 56000, 72000, 90000};
    public static final int[] rankCard = {557, 558, 559, 560, 561, 562, 563, 564, 565, 566};
    public static final int[] nextRankCard = {568, 569, 570, 571, 572, 573, 574, 575, 576, 577};
    public static final int[] rankimg = {596, 597, 598, 599, 600, 601, 602, 603, 604, 605};
    /** Pet heads, by pet 0..3. */
    public static final int[] hdxz = {218, 219, 220, 221};
    private static final int[] roleSound = {36, 64, 26, 34, 0, 4, 3, 65, 64, 36, 66};

    public static void setPause() {
        isPause = true;
    }

    public static void setALLRun() {
        isPause = false;
    }

    /**
     * Drags target up and down (or sideways) within its content: it moves from 0 to
     * viewLen - contentLen. A touch that moves more than threshold pixels sets isDragged.
     */
    public static InputListener getMoveListener(final Actor target, final float contentLen, final float viewLen,
                                                final float threshold, final boolean horizontal) {
        return new InputListener() {
            private float start, last;

            private float pos(InputEvent event) {
                return horizontal ? event.getStageX() : event.getStageY();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isDragged = false;
                start = last = pos(event);
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                float p = pos(event);
                if (Math.abs(p - start) > threshold) {
                    isDragged = true;
                }
                float min = Math.min(0, viewLen - contentLen);
                if (horizontal) {
                    target.setX(Math.max(min, Math.min(0, target.getX() + p - last)));
                } else {
                    target.setY(Math.max(min, Math.min(0, target.getY() + p - last)));
                }
                last = p;
            }
        };
    }

    public static void TD_GuangGao(String what) {
        GMain.tkInterface.onEvent("广告", what);
    }

    public static void Td_getGold(String reason, float amount) {
        GMain.tkInterface.onEvent("获得金币", reason + ":" + (int) amount);
    }

    public static void Td_zs(String reason, float amount) {
        GMain.tkInterface.onEvent("获得钻石", reason + ":" + (int) amount);
    }

    public static void Td_spendGold(String reason, int amount) {
        GMain.tkInterface.onEvent("消耗金币", reason + ":" + amount);
    }

    public static void td_box(OpenBoxGroup.BoxType type, String reason) {
        GMain.tkInterface.onEvent("宝箱", reason + ":" + type);
    }

    public static void TD_FXB(int rankStar, float allTime) {
        GMain.tkInterface.onEvent("飞侠杯", rankStar + ":" + (int) allTime);
    }

    /** Some daily task is done and its reward not yet taken. */
    public static boolean isCanTaskAllGet() {
        return getFirstClaimableTask() >= 0;
    }

    /** @return the first task (0..2) whose reward can be taken, or -1 */
    public static int getFirstClaimableTask() {
        for (int i = 0; i < 3; i++) {
            Task task = new Task(i);
            if (!task.isGetReward() && task.getNowNum() >= task.getTargetNum()) {
                return i;
            }
        }
        return -1;
    }

    /** Seconds from one "yyyy-MM-dd HH:mm:ss" time to another; 0 when either can't be read. */
    public static long getDistanceTimes(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return (format.parse(to).getTime() - format.parse(from).getTime()) / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** "HH:mm:ss" of a number of seconds. */
    public static String secondToTime(long sec) {
        sec = Math.max(0, sec);
        return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    public static void playRoleSound(int roleId) {
        GSound.playSound(roleSound[roleId]);
    }
}
