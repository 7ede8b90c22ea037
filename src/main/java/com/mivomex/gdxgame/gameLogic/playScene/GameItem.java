package com.mivomex.gdxgame.gameLogic.playScene;

import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

/**
 * The items' timers, seconds left, counted down by runItem while the run is not paused; each
 * effect lasts while its timer is above 0. Super: the role flies (superMode 1) under the skill bar.
 * Magnet: coins and stars near the role fly to it. Big: the role is large. Power: the map scrolls
 * twice as fast. Double: coins and stars count twice. Super, big and power smash obstacles (Role).
 * The timers are static, so each run's GameItem clears them.
 */
public class GameItem {
    public static float itemTime_super, itemTime_magnet, itemTime_big, itemTime_power, itemTime_double;

    public GameItem() {
        itemTime_super = itemTime_magnet = itemTime_big = itemTime_power = itemTime_double = 0;
    }

    public void runItem(float delta) {
        itemTime_magnet = Math.max(0, itemTime_magnet - delta);
        itemTime_big = Math.max(0, itemTime_big - delta);
        itemTime_power = Math.max(0, itemTime_power - delta);
        itemTime_double = Math.max(0, itemTime_double - delta);
        if (itemTime_super > 0) {
            itemTime_super = Math.max(0, itemTime_super - delta);
            if (itemTime_super == 0) {
                Rank.role.superMode = 0;
            }
        }
    }

    public void eat_super() {
        itemTime_super = 8;
        Rank.role.superMode = 1;
        RankUI.refreshSkill = true;
        MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_JINENG).create(0, -65, Rank.group_effect_role);
    }

    public void eat_magnet() {
        itemTime_magnet = 10;
        MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_MAGNET).create(0, -65, Rank.group_effect_role);
    }

    public void eat_big() {
        itemTime_big = 6;
    }

    /** Power for n seconds. */
    public void eat_power(int n) {
        itemTime_power = n;
        MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_SPEEDUP).create(0, -65, Rank.group_effect_role);
    }

    public void eat_double() {
        itemTime_double = 10;
        MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_DOUBLE).create(0, -65, Rank.group_effect_role);
    }
}
