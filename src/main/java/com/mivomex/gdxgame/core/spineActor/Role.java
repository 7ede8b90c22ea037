package com.mivomex.gdxgame.core.spineActor;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.RankUI;

/**
 * The running role, its feet at (x, y): it stays at ROLE_X while the map scrolls under it. It
 * jumps, a second time in the air; squats while held (a lower hit box; in the air it drops fast);
 * flies while GameItem.itemTime_super > 0 and superMode is 1; dies on an obstacle unless it is
 * invincible (just revived, flying, big or powered), which smashes it. Nothing moves while
 * MyUItools.isPause; it moves a step a frame (MyRankMap.STEP). The skeleton is drawn at 0.72, and
 * squashed while squatting. Sets PlayData.playingRoleID.
 */
public class Role extends Group {
    /** Skeleton of each role id 0..10. */
    private static final int[] SPINE = {40, 67, 18, 38, 0, 39, 1, 68, 37, 41, 69};
    public static final float ROLE_X = 300, GROUND_Y = 600;
    private static final float W = 80, H = 130, SQUAT_H = 60, FLY_UP = 380, FLY_CENTER = 230, FLY_DOWN = 80;
    public int superMode;
    private final RoleAnimation anim;
    private final RoleCollision collision = new RoleCollision();
    /** Run that ends the second, or the third, step of the tutorial. */
    private final boolean game2, game3;
    /** h: height of the feet over the ground; from/to/dur: the rise; vy: falling px per second. */
    private float h, from, to, time, dur, vy, flyH, invincible;
    /** 0 on the ground, else jumps made in this flight. */
    private int jumps;
    private boolean up, squat, flying, dead;

    public Role(int roleId) {
        PlayData.playingRoleID = roleId;
        game2 = MyData.teach.isPlayGame1() && MyData.teach.isSelectRole() && !MyData.teach.isPlayGame2();
        game3 = MyData.teach.isPlayGame2() && !MyData.teach.isPlayGame3();
        anim = new RoleAnimation(SPINE[roleId]);
        anim.setAnimation(0, RoleAnimation.getMoveType(), true);
        addActor(anim);
        setPosition(ROLE_X, GROUND_Y);
    }

    @Override
    public void act(float delta) {
        if (MyUItools.isPause) {
            return;
        }
        super.act(delta);
        if (dead) {
            return;
        }
        boolean fly = GameItem.itemTime_super > 0 && superMode == 1;
        if (fly) {
            if (!flying) {
                flying = true;
                jumps = 2;
                flyH = FLY_CENTER;
                anim.setAnimation(0, RoleAnimation.getMoveType(), true);
            }
            h += MathUtils.clamp(flyH - h, -RoleAnimation.ROLESPEED, RoleAnimation.ROLESPEED);
        } else if (flying) {
            flying = false;
            jumps = 1;
            fall();
        } else if (jumps > 0) {
            time += MyRankMap.STEP;
            if (up) {
                h = from + (to - from) * Interpolation.sineOut.apply(Math.min(1, time / dur));
                if (time >= dur) {
                    fall();
                }
            } else {
                vy += MyRankMap.STEP * (squat ? 2 * RoleAnimation.SQUATDOWN_HEIGHT / (RoleAnimation.SQUATDOWN_TIME * RoleAnimation.SQUATDOWN_TIME)
                        : 2 * RoleAnimation.JUMPDOWN_HEIGHT / (RoleAnimation.JUMPDOWN_TIME * RoleAnimation.JUMPDOWN_TIME));
                h -= vy * MyRankMap.STEP;
                if (h <= 0) {
                    h = 0;
                    jumps = 0;
                    anim.setAnimation(0, squat ? "squat" : RoleAnimation.getMoveType(), true);
                    if (GameItem.itemTime_big > 0) {
                        GSound.playSound(PAK_ASSETS.SOUND_R_LANDING_BIG);
                        Rank.toShakeScreen(8, 5);
                    }
                }
            }
        }
        setPosition(ROLE_X, GROUND_Y - h);
        setScale(GameItem.itemTime_big > 0 ? 1.8f : 1);
        float sy = squat && jumps == 0 ? 0.33f : 0.72f;
        anim.setScale(0.72f, sy);
        anim.setY(-90 * sy);
        invincible -= MyRankMap.STEP;
        getColor().a = invincible > 0 ? 0.5f : 1;
        collision.run();
    }

    private void fall() {
        up = false;
        vy = 0;
        anim.setAnimation(0, "jump_down", true);
    }

    public void toJump() {
        if (dead || flying || jumps >= 2) {
            return;
        }
        from = h;
        to = h + (jumps == 0 ? RoleAnimation.JUMPUP_HEIGHT : RoleAnimation.JUMPUP2_HEIGHT);
        dur = jumps == 0 ? RoleAnimation.JUMPUP_TIME : RoleAnimation.JUMPUP2_TIME;
        time = 0;
        up = true;
        anim.setAnimation(0, jumps == 0 ? RoleAnimation.JUMP_UP : "jump_up2", false);
        GSound.playSound(jumps > 0 ? 58 : GameItem.itemTime_big > 0 ? 56 : 55);
        jumps++;
    }

    public void toSquat_down() {
        if (dead || flying) {
            return;
        }
        squat = true;
        if (jumps == 0) {
            anim.setAnimation(0, "squat", true);
        } else if (up) {
            fall();
        }
    }

    public void toSquat_up() {
        if (!squat) {
            return;
        }
        squat = false;
        if (jumps == 0 && !dead && !flying) {
            anim.setAnimation(0, RoleAnimation.getMoveType(), true);
        }
    }

    public void toFly_up() {
        flyH = FLY_UP;
    }

    public void toFly_down() {
        flyH = FLY_DOWN;
    }

    public void toFly_center() {
        flyH = FLY_CENTER;
    }

    /**
     * Stops the run and, half a second later, asks Rank for the revive offer. The run that ends
     * the second or third tutorial step records it here, before the settlement opens.
     */
    public void toDead() {
        if (dead) {
            return;
        }
        dead = true;
        MyRankMap.setMapSpeed(0);
        anim.setAnimation(0, "dead", false);
        GSound.playSound(PAK_ASSETS.SOUND_R_CH_DIE);
        if (game2) {
            MyData.teach.setPlayGame2(true);
        }
        if (game3) {
            MyData.teach.setPlayGame3(true);
        }
        addAction(Actions.delay(0.5f, Actions.run(() -> PlayData.toRevive = true)));
    }

    public RoleAnimation getRoleAnimation() {
        return anim;
    }

    public RoleCollision getRoleCollision() {
        return collision;
    }

    /** The current role runs on from the ground at the start speed, invincible for 2 s. */
    public static void reBirth() {
        Role r = Rank.role;
        r.dead = false;
        r.h = 0;
        r.jumps = 0;
        r.squat = false;
        r.invincible = 2;
        r.anim.setAnimation(0, RoleAnimation.getMoveType(), true);
        MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
    }

    /**
     * Meets the role with the objects of the map: obstacles, coins and stars (doubled by the double
     * item, pulled in by the magnet), items and boxes; see animation/mapobjects.json. Obstacle hit
     * areas come from data/range.json, relative to the image, else the whole image.
     */
    public class RoleCollision {
        private MyMap map;
        private boolean starShown;

        public void sethitGroup(MyMap map) {
            this.map = map;
        }

        void run() {
            float s = getScaleX(), top = getY() - (squat && jumps == 0 ? SQUAT_H : H) * s;
            float left = getX() - W / 2 * s, right = getX() + W / 2 * s;
            boolean strong = invincible > 0 || flying || GameItem.itemTime_big > 0 || GameItem.itemTime_power > 0;
            int times = GameItem.itemTime_double > 0 ? 2 : 1;
            for (Actor a : map.getChildren().toArray(Actor.class)) {
                MyMap.Obj o = (MyMap.Obj) a;
                if (o.data == null) {
                    continue;
                }
                String kind = o.data.getString("kind");
                float x = o.getX() + map.getX(), y = o.getY(), w = o.getWidth(), hh = o.getHeight();
                if (GameItem.itemTime_magnet > 0 && (kind.equals("coin") || kind.equals("star"))
                        && Math.abs(x - getX()) < 400 && Math.abs(y - getY()) < 500) {
                    o.moveBy(MathUtils.clamp(getX() - x - w / 2, -20, 20), MathUtils.clamp(getY() - H / 2 - y - hh / 2, -20, 20));
                }
                MyData.Range range = MyData.rangeData.get(o.name);
                if (range != null) {
                    x += range.area[0];
                    y += range.area[1];
                    w = range.area[2];
                    hh = range.area[3];
                }
                if (x > right || x + w < left || y > getY() || y + hh < top) {
                    continue;
                }
                if (kind.equals("obstacle")) {
                    if (!strong) {
                        toDead();
                        return;
                    }
                    GSound.playSound(PAK_ASSETS.SOUND_OBSTACLEDIS);
                    Rank.toShakeScreen(6, 4);
                    MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_YAN).create(0, -65, Rank.group_effect_role);
                    Task.save(Task.task.obstacle, 1);
                } else if (kind.equals("coin")) {
                    PlayData.rankGold += o.data.getInt("value") * times;
                    GSound.playSound(PAK_ASSETS.SOUND_COIN1);
                } else if (kind.equals("star")) {
                    PlayData.rankStar += o.data.getInt("value") * times;
                    Task.save(Task.task.valueOf(o.data.getString("task")), 1);
                    GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_01);
                    if (!starShown && !MyData.teach.isRole()) {
                        starShown = true;
                        GStage.addToUILayer(GUILayer.ui, RankUI.getStarGroup());
                    }
                } else if (kind.equals("box")) {
                    if (PlayData.boxNum < PlayData.MAXBOXNUM) {
                        PlayData.boxNum++;
                        Task.save(Task.task.box, 1);
                    }
                    GSound.playSound(PAK_ASSETS.SOUND_GOLD);
                } else {
                    if (kind.equals("magnet")) {
                        Rank.gameItem.eat_magnet();
                    } else if (kind.equals("super")) {
                        Rank.gameItem.eat_super();
                    } else if (kind.equals("big")) {
                        Rank.gameItem.eat_big();
                    } else if (kind.equals("power")) {
                        Rank.gameItem.eat_power(5);
                    } else {
                        Rank.gameItem.eat_double();
                    }
                    Task.save(Task.task.valueOf("item" + kind), 1);
                    GSound.playSound(PAK_ASSETS.SOUND_R_GET_ITEM);
                }
                o.remove();
            }
        }
    }
}
