/*
 * Plays runs on the Rank screen through TestGame frames, keys and taps, checking the role's
 * animation and height, PlayData counters and MyMap.runOverX. run() sets PlayData.mapObjId and
 * steps at most 600 frames until LoadingToRank gives way to Rank; emptyRun() then stops the map
 * and removes its children, so a test meets only the objects it places with put(). put() adds
 * runOverX and Role.ROLE_X to the offset because map children sit in scrolled map coordinates,
 * which the tutorial's ahead check also undoes. The role, map, pause flag and run counters are
 * statics shared by the screen and these helpers.
 */
package com.mivomex.gdxgame.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.spineActor.RoleAnimation;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.desktop.DesktopPayInter;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.playScene.GameItem;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.Revive;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Settlement;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class RunTest {
    /**
     * The role's y when standing; y falls as the role rises, so heights are checked as GROUND
     * minus an amount.
     */
    private static final float GROUND = Role.GROUND_Y;

    private static void run(int mapObjId) {
        PlayData.mapObjId = mapObjId;
        GMain.setScreen(new LoadingToRank(), null);
        // The 600-frame cap ends a load that never finishes, so the assertions that follow fail
        // instead of the test hanging.
        for (int i = 0; i < 600 && !(GMain.getScreen() instanceof Rank); i++) {
            TestGame.frames(1);
        }
    }

    /** A player past the tutorials, in a run standing still on a map emptied for the test. */
    private static void emptyRun() {
        TestGame.start();
        MyData.teach.setPlayGame1(true);
        MyData.teach.setPlayGame2(true);
        MyData.teach.setPlayGame3(true);
        MyData.teach.setRole(true);
        MyData.teach.setShop(true);
        run(1);
        // One frame is stepped after stopping the map and before clearing it; clearing removes
        // every object the level placed.
        MyRankMap.setMapSpeed(0);
        TestGame.frames(1);
        Rank.rankMap.map.clearChildren();
    }

    /** An object dx px ahead of the role's centre, its top at y. */
    private static void put(String name, float dx, float y) {
        // Map x = runOverX + ROLE_X + dx, so dx 0 puts the object at the role's centre at the
        // current scroll.
        Rank.rankMap.map.addObject(name, MyMap.runOverX + Role.ROLE_X + dx, y);
    }

    private static String anim() {
        return Rank.role.getRoleAnimation().getAnimationName();
    }

    /** Lowest y (highest point) of the role's feet over n frames. */
    private static float top(int n) {
        // Starting at GROUND means a role that never leaves the ground returns GROUND.
        float y = GROUND;
        for (int i = 0; i < n; i++) {
            TestGame.frames(1);
            y = Math.min(y, Rank.role.getY());
        }
        return y;
    }

    @Test
    public void aRunLoadsScrollsCollectsDiesRevivesAndSettles() {
        TestGame.start();
        MyData.teach.setPlayGame1(true);
        MyData.teach.setRole(true);
        MyData.teach.setShop(true);
        // Pet 0 is selected so the run has a pet, checked to sit in group_ex_role.
        MyData.gameData.setPetSelectId(0);
        run(1);
        assertTrue(GMain.getScreen() instanceof Rank);
        assertEquals(Rank.group_ex_role, Rank.pet.getParent());
        TestGame.frames(150);
        // After 150 frames the map has scrolled past 800 and gold and stars were collected from
        // the level's own objects.
        assertTrue(MyMap.runOverX > 800);
        assertTrue(PlayData.rankGold > 0 && PlayData.rankStar > 0);
        Rank.rankMap.map.clearChildren();
        TestGame.key(Input.Keys.ENTER);
        assertTrue(top(10) < GROUND - 50);
        TestGame.frames(60);

        // An s101a at the role with its top at 510 kills it and pauses the game; 640,460 revives
        // it, and once resumed the map scrolls and the move animation is back.
        put("s101a", 0, 510);
        TestGame.frames(60);
        assertEquals("dead", anim());
        assertTrue(MyUItools.isPause);
        TestGame.tap(640, 460);
        TestGame.frames(30);
        float x = MyMap.runOverX;
        TestGame.frames(10);
        assertTrue(MyMap.runOverX > x);
        assertEquals(RoleAnimation.getMoveType(), anim());

        int stars = PlayData.rankStar;
        // With the shop tutorial flag cleared, the second death leads to Settlement within 40
        // frames and no star is added.
        MyData.teach.setShop(false);
        TestGame.frames(125);
        Rank.rankMap.map.clearChildren();
        put("s101a", 0, 510);
        TestGame.frames(40);
        assertTrue(GMain.getScreen() instanceof Settlement);
        assertEquals(stars, PlayData.rankStar);
    }

    @Test
    public void jumpDoubleJumpAndLanding() {
        emptyRun();
        TestGame.key(Input.Keys.ENTER);
        assertEquals(RoleAnimation.JUMP_UP, anim());
        // The first jump peaks exactly JUMPUP_HEIGHT above the ground within 40 frames.
        assertEquals(GROUND - RoleAnimation.JUMPUP_HEIGHT, top(40), 0.01f);
        float y = Rank.role.getY();
        TestGame.key(Input.Keys.ENTER);
        TestGame.key(Input.Keys.ENTER);
        // The peak is exactly JUMPUP2_HEIGHT above the first, so the second of the two ENTERs adds
        // no height.
        assertEquals(y - RoleAnimation.JUMPUP2_HEIGHT, top(40), 0.01f);
        TestGame.frames(120);
        // After 120 frames the role lands at exactly GROUND and runs with "move", and a new jump
        // works again.
        assertEquals(GROUND, Rank.role.getY(), 0);
        assertEquals("move", anim());
        TestGame.key(Input.Keys.ENTER);
        assertTrue(top(10) < GROUND - 50);
    }

    @Test
    public void squatWhileHeldPassesUnderAndStandsUp() {
        emptyRun();
        InputProcessor in = Gdx.input.getInputProcessor();
        in.keyDown(Input.Keys.SPACE);
        // With SPACE held the role squats under the s103a at 60 behind its centre; released while
        // the obstacle is over it, the role dies on the next frame.
        put("s103a", -60, 100);
        TestGame.frames(10);
        assertEquals("squat", anim());
        in.keyUp(Input.Keys.SPACE);
        TestGame.frames(1);
        assertEquals("dead", anim());
    }

    @Test
    public void itemsEndWhenTheirTimeRunsOut() {
        emptyRun();
        // s202a at height 440 sets superMode 1 and lifts the role over 100 px; three more items
        // are then put at the role's height.
        put("s202a", 0, 440);
        TestGame.frames(60);
        assertEquals(1, Rank.role.superMode);
        assertTrue(Rank.role.getY() < GROUND - 100);
        put("s204a", 0, Rank.role.getY() - 60);
        put("s206a", 0, Rank.role.getY() - 60);
        put("s201a", 0, Rank.role.getY() - 60);
        TestGame.frames(1);
        put("s1a", 200, GROUND - 40);
        TestGame.frames(20);
        // The role is scaled above 1 and the s1a placed 200 ahead on the ground gives 2 gold; the
        // s2a then brings the stars to 40.
        assertTrue(Rank.role.getScaleX() > 1);
        assertEquals(2, PlayData.rankGold);
        put("s2a", 0, Rank.role.getY() - 60);
        TestGame.frames(1);
        assertEquals(40, PlayData.rankStar);
        // After 600 frames every effect is over: the super timer is 0, the role is back on the
        // ground at scale 1, and an s1a 200 ahead is no longer collected while the s2a still adds
        // 20 stars.
        TestGame.frames(600);
        assertEquals(0, GameItem.itemTime_super, 0);
        assertEquals(0, Rank.role.superMode);
        assertEquals(GROUND, Rank.role.getY(), 0);
        assertEquals(1, Rank.role.getScaleX(), 0);
        put("s2a", 0, GROUND - 60);
        put("s1a", 200, GROUND - 40);
        TestGame.frames(1);
        assertEquals(60, PlayData.rankStar);
        assertEquals(2, PlayData.rankGold);

        MyRankMap.setMapSpeed(5);
        put("s205a", 0, 440);
        TestGame.frames(1);
        float x = MyMap.runOverX;
        TestGame.frames(1);
        // With s205a, speed 5 moves runOverX 10 per frame; after 300 frames held at speed 0, it is
        // back to 5, so the effect timer ran while the map stood still.
        assertEquals(10, MyMap.runOverX - x, 0.01f);
        MyRankMap.setMapSpeed(0);
        TestGame.frames(300);
        MyRankMap.setMapSpeed(5);
        x = MyMap.runOverX;
        TestGame.frames(1);
        assertEquals(5, MyMap.runOverX - x, 0.01f);
    }

    @Test
    public void pauseFreezesTheDistanceAndTheJump() {
        emptyRun();
        MyRankMap.setMapSpeed(6);
        TestGame.key(Input.Keys.ENTER);
        MyUItools.setPause();
        // Paused mid-jump, 60 frames move neither the map nor the role; one frame after setALLRun
        // both go on.
        float x = MyMap.runOverX, y = Rank.role.getY();
        TestGame.frames(60);
        assertEquals(x, MyMap.runOverX, 0);
        assertEquals(y, Rank.role.getY(), 0);
        MyUItools.setALLRun();
        TestGame.frames(1);
        assertTrue(MyMap.runOverX > x && Rank.role.getY() < y);
    }

    @Test
    public void thePauseButtonPausesResumesAfterTheCountdownAndQuits() {
        emptyRun();
        // Group 0 without ads: the pause shows a banner, and resuming clears it.
        int[] banners = {0};
        // A DesktopPayInter that reports AB group 0 and no ads counts showBanner calls and zeroes
        // the count on clearBanner, so the test sees each banner call.
        GMain.payInter = new DesktopPayInter() {
            @Override public int getAB() { return 0; }
            @Override public boolean isAD() { return false; }
            @Override public void showBanner() { banners[0]++; }
            @Override public void clearBanner() { banners[0] = 0; }
        };
        TestGame.frames(15);
        TestGame.tap(1210, 60);
        assertTrue(MyUItools.isPause);
        assertEquals(1, banners[0]);
        TestGame.frames(20);
        // 640,410 resumes and clears the banner, but the game stays paused 30 frames later and is
        // running after 60 more, which is the countdown.
        TestGame.tap(640, 410);
        assertEquals(0, banners[0]);
        TestGame.frames(30);
        assertTrue(MyUItools.isPause);
        TestGame.frames(60);
        assertFalse(MyUItools.isPause);
        TestGame.tap(1210, 60);
        TestGame.frames(20);
        // Quitting from the pause at 640,280 unpauses and goes to Settlement.
        TestGame.tap(640, 280);
        assertFalse(MyUItools.isPause);
        assertTrue(GMain.getScreen() instanceof Settlement);
    }

    @Test
    public void aDoubleTapOnTheDiamondReviveRevivesOnce() {
        emptyRun();
        MyData.gameData.addDiam(100);
        // The ad revive is used up and the VIP offer was declined: diamonds revive.
        Revive.isADFreeBirth = Revive.isCancelVip = true;
        Rank.role.toDead();
        TestGame.frames(60);
        TestGame.tap(640, 460);
        TestGame.tap(640, 460);
        // Two quick taps cost 20 diamonds once (100 → 80) and count one revive, so the second tap
        // does nothing.
        assertEquals(80, MyData.gameData.getDiamond());
        assertEquals(1, Revive.reviveNum);
        PlayData.reset();
    }

    @Test
    public void formationBonesWithoutXOrYStandAtZero() {
        TestGame.start();
        // Loads the "zerocoin" group data; per the test's name, a bone without x or y reads it as
        // 0, as first.initY shows.
        MyData.loadCoinGroupData("zerocoin");
        MyData.CoinBoneData first = MyData.coinGroupData.get("zero").get(0), second = MyData.coinGroupData.get("zero").get(1);
        assertEquals(5, first.initX, 0);
        assertEquals(0, first.initY, 0);
        assertEquals(40, second.initX, 0);
        assertEquals(-10, second.initY, 0);
    }

    @Test
    public void boxCountStopsAtMaxBoxNum() {
        emptyRun();
        // MAXBOXNUM is a static set to 2; of the three s203a boxes put at the role, the count
        // stops at 2.
        PlayData.MAXBOXNUM = 2;
        for (int i = 0; i < 3; i++) {
            put("s203a", -40, 536);
            TestGame.frames(1);
        }
        assertEquals(2, PlayData.boxNum);
    }

    @Test
    public void tutorialHintsMeetTheirObstacles() {
        TestGame.start();
        // Both tutorials run level 0: the first gives 5 hints, three taps then two holds to 5935
        // and 7130; with PlayGame1 and SelectRole done, the second gives 4 taps and sets
        // PlayGame2.
        assertEquals(5, tutorial(7300, 0, 0, 0, 5935, 7130));
        MyData.teach.setPlayGame1(true);
        MyData.teach.setSelectRole(true);
        assertEquals(4, tutorial(2300));
        assertTrue(MyData.teach.isPlayGame2());
    }

    /**
     * Runs level 1 to end, following each hint: a tap on the right, or the left held until
     * runOverX reaches holds[i]; each hint must have an obstacle ahead, and the role must not die.
     * At end the role dies. Returns the hints.
     */
    private static int tutorial(float end, float... holds) {
        run(0);
        InputProcessor in = Gdx.input.getInputProcessor();
        int hints = 0;
        while (MyMap.runOverX < end) {
            TestGame.frames(1);
            // Every frame the role must be alive, so a hint answered wrongly fails here.
            assertNotEquals("dead", anim());
            if (MyUItools.isPause) {
                boolean ahead = false;
                // Each map child is cast to MyMap.Obj; an obstacle counts as ahead when it lies 0
                // to 400 px in front of the role's centre.
                for (Actor a : Rank.rankMap.map.getChildren()) {
                    MyMap.Obj o = (MyMap.Obj) a;
                    float x = o.getX() - MyMap.runOverX - Role.ROLE_X;
                    ahead |= o.data != null && o.data.getString("kind").equals("obstacle") && x > 0 && x < 400;
                }
                assertTrue(ahead);
                if (hints < holds.length && holds[hints] > 0) {
                    // A hold presses the left of the screen at 300,400 and steps frames until
                    // runOverX reaches the given value; otherwise the right side is tapped at
                    // 960,400.
                    in.touchDown(300, 400, 0, Input.Buttons.LEFT);
                    while (MyMap.runOverX < holds[hints]) {
                        TestGame.frames(1);
                    }
                    in.touchUp(300, 400, 0, Input.Buttons.LEFT);
                } else {
                    TestGame.tap(960, 400);
                }
                hints++;
            }
        }
        // Killing the role and stepping 60 frames ends the run after the last hint.
        Rank.role.toDead();
        TestGame.frames(60);
        return hints;
    }
}
