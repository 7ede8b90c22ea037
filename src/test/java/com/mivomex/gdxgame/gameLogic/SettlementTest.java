/*
 * Drives the settlement screen and the screens around it with TestGame's simulated frames, taps
 * and keys, then checks which screen or newest layer actor each input leads to. setUp zeroes
 * PlayData's static run totals, restarts the game and caches MyData.gameData. Tests that need an
 * established player call returning, which reuses ShopTest.returning and then clears the sign-in
 * and the task rewards. settle shows a new Settlement and waits 200 frames, toRank waits for the
 * Rank screen, and last reads the newest child of one UI layer. PlayData and several flags are
 * static, so each test sets the ones it relies on before the screen is built.
 */
package com.mivomex.gdxgame.gameLogic;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.record.MyGameData;
import com.mivomex.gdxgame.gameLogic.playScene.GamePause;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.RankTeachPlay1;
import com.mivomex.gdxgame.gameLogic.uiGroup.JieSuanLB;
import com.mivomex.gdxgame.gameLogic.uiGroup.ShiYongBaoJingZhag;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenReward;
import com.mivomex.gdxgame.gameLogic.uiScreen.Settlement;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static com.mivomex.gdxgame.TestGame.frames;
import static com.mivomex.gdxgame.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The settlement's exits as a player takes them, the first tutorial run, and the back key. */
public class SettlementTest {
    /**
     * Read again after TestGame.restart, because the tests look MyData.gameData up anew at that
     * point.
     */
    private MyGameData gd;

    @Before
    public void setUp() {
        // A run left by the test before must not count for this new player.
        PlayData.rankStar = PlayData.rankGold = 0;
        // start has to run before gd is read, so that gd is this start's data.
        TestGame.start();
        gd = MyData.gameData;
    }

    /** A returning player with today's sign-in out of the way and no task to claim. */
    private void returning() {
        ShopTest.returning();
        gd.setSiglnrewardTimes(7);
        // With every task reward marked claimed, the settlement has no task pointer to show.
        Arrays.fill(gd.getIsGetTaskReward(), true);
    }

    /**
     * Each call builds a new Settlement, so it picks up the PlayData values the test set just
     * before.
     */
    private static void settle() {
        GMain.setScreen(new Settlement(), null);
        frames(200);
    }

    private static void toRank() {
        // Capped at 600 frames, so a screen that never reaches Rank ends the loop and lets the
        // next assertion fail instead of hanging.
        for (int i = 0; i < 600 && !(GMain.getScreen() instanceof Rank); i++) {
            frames(1);
        }
    }

    private static Actor last(GUILayer layer) {
        // The UI stage keeps one Group per GUILayer, at the index of that layer's ordinal.
        Group group = (Group) GStage.getStageUI().getActors().get(layer.ordinal());
        // peek gives the child added last, which is the one drawn on top; an empty layer gives
        // null.
        return group.getChildren().isEmpty() ? null : group.getChildren().peek();
    }

    @Test
    public void aNewPlayerPicksTheRoleStartsTheTutorialAndGetsTheRoleBox() {
        frames(1);
        tap(1112, 642); // the hint is on the role button: start is masked
        assertTrue(GMain.getScreen() instanceof Main);
        // Moves from the start button to the role picker, where the role is chosen and confirmed.
        tap(87, 633.5f);
        frames(1);
        tap(940, 625);
        assertTrue(MyData.teach.isSelectRole());
        frames(1);
        tap(1112, 642);
        frames(3);
        // The start tap goes through loading, so the test polls until Rank is on screen.
        toRank();
        boolean teach = false;
        // Looks through the children of the newest bottom-layer group for the RankTeachPlay1
        // overlay.
        for (Actor a : ((Group) last(GUILayer.bottom)).getChildren()) teach |= a instanceof RankTeachPlay1;
        assertTrue(teach);
        frames(200);
        assertEquals(1, PlayData.boxNum);
        // Ending the run by the role's death leads to the Settlement after 60 frames, then to
        // OpenReward by itself after 70 more, because the run holds a box.
        Rank.role.toDead();
        frames(60);
        Settlement settlement = (Settlement) GMain.getScreen();
        frames(70);
        assertTrue(GMain.getScreen() instanceof OpenReward);
        // Opening the box returns to the same Settlement object, not to a new one.
        assertSame(settlement, ShopTest.openAll());
        assertTrue(MyData.teach.isPlayGame1() && MyData.teach.isRole());
        assertTrue(gd.getRolePurchased()[1]);
    }

    @Test
    public void leavingTheSettlementSavesTheHighScoreGoldAndStarsAndCountsTheRunOnce() {
        returning();
        // Slot 0 holds the run task, so its progress shows how many runs were counted.
        gd.getTaskID()[0] = Task.task.run.getId();
        PlayData.rankStar = 300;
        PlayData.rankGold = 50;
        PlayData.boxNum = 1;
        Settlement settlement = new Settlement();
        GMain.setScreen(settlement, null);
        frames(70);
        // With one box, the settlement opens the box screen before its buttons can be used.
        assertSame(settlement, ShopTest.openAll());
        // Gold is read after the box, because the box may add gold of its own.
        long gold = gd.getGold();
        tap(100, 626);
        assertTrue(GMain.getScreen() instanceof Main);
        // A worse run keeps the high score.
        PlayData.rankStar = 100;
        // PlayData.reset has zeroed rankGold by now, so this second run brings 100 stars and no
        // gold.
        settle();
        tap(100, 626);
        // The restart checks the values that were saved, not just the ones in memory.
        TestGame.restart();
        gd = MyData.gameData;
        // High score is the larger of 300 and 100, score is the sum 400, gold rose by 50 only
        // once, and the task counted each of the two runs once.
        assertEquals(300, gd.getHighSocre());
        assertEquals(400, gd.getScore());
        assertEquals(gold + 50, gd.getGold());
        assertEquals(2, gd.getTaskProgress()[0]);
    }

    @Test
    public void reachingTheNextOpenScoreUnlocksAndStartsTheNextLevel() {
        returning();
        // Ten points short of the next level's open score; the run's 10 stars reach it exactly.
        gd.addScore(MyUItools.OPENSCORE[1] - 10);
        PlayData.rankStar = 10;
        settle();
        // This tap is "next": with the level unlocked, it loads map 1.
        tap(1112, 642);
        frames(3);
        assertTrue(GMain.getScreen() instanceof LoadingToRank);
        assertEquals(1, gd.getRankOpen());
        assertEquals(1, PlayData.mapObjId);
    }

    @Test
    public void aLevelUnlockLeavesTheButtonsAfterTheSignInAndItsCancelPointsAtATask() {
        returning();
        // The day's sign-in is shown instead of the unlock: once it is closed, "main" works.
        gd.setSiglnrewardTimes(1);
        // A fragment of role 2 gives the sign-in something to grant.
        gd.getRoleFrag()[2] = 1;
        gd.addScore(MyUItools.OPENSCORE[1] - 10);
        PlayData.rankStar = 10;
        settle();
        // Closes the sign-in; 30 frames let it leave before the home tap.
        tap(1078, 104);
        frames(30);
        tap(100, 626);
        assertTrue(GMain.getScreen() instanceof Main);
        // With a task to claim, cancelling the unlock points at it: "next" is masked.
        gd.setSiglnrewardTimes(7);
        gd.getIsGetTaskReward()[0] = false;
        gd.getTaskProgress()[0] = 100;
        // Brings the score to 10 under the following open score, whatever the score is now.
        gd.addScore(MyUItools.OPENSCORE[2] - 10 - gd.getScore());
        PlayData.rankStar = 10;
        settle();
        // Cancels the unlock from its top-right button.
        tap(1225, 60);
        // "Next" is masked, so the tap leaves the Settlement on screen.
        tap(1160, 636);
        frames(3);
        assertTrue(GMain.getScreen() instanceof Settlement);
    }

    @Test
    public void theSignInIsAnsweredBeforeTheTaskPointerThenHomeWorks() {
        returning();
        gd.setSiglnrewardTimes(1);
        gd.getRoleFrag()[2] = 1;
        gd.getIsGetTaskReward()[0] = false;
        gd.getTaskProgress()[0] = 100;
        settle();
        assertTrue(last(GUILayer.ui) != null); // the task pointer, on home
        // The sign-in is answered first; after that, home works even with the task pointer
        // showing.
        tap(1078, 104);
        frames(30);
        tap(100, 626);
        assertTrue(GMain.getScreen() instanceof Main);
    }

    @Test
    public void theThirdNextOffersATrialRoleWhoseOfferFollowsItsRun() {
        returning();
        // Role 4 is left unbought so that it can be offered as a trial.
        gd.getRolePurchased()[4] = false;
        // The static counter starts at zero, so the offer comes on the third "next".
        ShiYongBaoJingZhag.syTimes = 0;
        for (int i = 0; i < 2; i++) {
            settle();
            tap(1160, 636);
            frames(3);
            assertTrue(GMain.getScreen() instanceof LoadingToRank);
        }
        settle();
        tap(1160, 636);
        assertTrue(last(GUILayer.top) instanceof ShiYongBaoJingZhag);
        // Accepting the trial starts a run with role 4.
        tap(890, 600);
        frames(3);
        toRank();
        assertEquals(4, PlayData.playingRoleID);
        settle();
        // The settlement after the trial run shows the JieSuanLB offer on the most layer.
        assertTrue(last(GUILayer.most) instanceof JieSuanLB);
        // Buying stays unpaid and closes the offer; the next run is the player's own role again.
        tap(640, 600);
        frames(30);
        assertFalse(gd.getRolePurchased()[4]);
        assertFalse(last(GUILayer.most) instanceof JieSuanLB);
        tap(1160, 636);
        frames(3);
        toRank();
        assertEquals(gd.getRoleSelectId(), PlayData.playingRoleID);
    }

    @Test
    public void backPausesARunAndElsewhereAsksBeforeLeaving() {
        returning();
        GMain.setScreen(new Main(), null);
        frames(2);
        // On Main, escape asks before leaving through secondConfig; the tap after 20 frames
        // dismisses it and Main stays.
        TestGame.key(Input.Keys.ESCAPE);
        assertTrue(last(GUILayer.most) instanceof secondConfig);
        frames(20);
        tap(520, 450);
        frames(30);
        assertFalse(last(GUILayer.most) instanceof secondConfig);
        assertTrue(GMain.getScreen() instanceof Main);

        // Map 0 so LoadingToRank loads the first level.
        PlayData.mapObjId = 0;
        GMain.setScreen(new LoadingToRank(), null);
        toRank();
        // In a run, back pauses the game with GamePause on the top layer and does not ask before
        // leaving.
        TestGame.key(Input.Keys.BACK);
        assertTrue(MyUItools.isPause);
        assertTrue(last(GUILayer.top) instanceof GamePause);
        assertFalse(last(GUILayer.most) instanceof secondConfig);
    }
}
