/*
 * Plays boxes and rewards through their screens after ShopTest.returning() and checks what they
 * grant and which screen follows. Each opening is finished with ShopTest.openAll, and the screen
 * it returns is compared with the screen the box was told to go back to. Gains are measured as the
 * change in the save around one opening and held to per-type ranges. The last tests follow the
 * tutorial pet box into a run, the settlement boxes, and the ranking board after an event run.
 */
package com.mivomex.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.record.MyGameData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.hdms.FxbRankingEx;
import com.mivomex.gdxgame.gameLogic.hdms.FxbSerch;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup.BoxType;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenReward;
import com.mivomex.gdxgame.gameLogic.uiScreen.Settlement;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static com.mivomex.gdxgame.TestGame.frames;
import static com.mivomex.gdxgame.TestGame.tap;
import static com.mivomex.gdxgame.gameLogic.ShopTest.openAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Boxes and rewards grant what they hold and go back where they came from; the event board. */
public class BoxTest {
    private MyGameData gd;
    /**
     * The menu screen left by setUp, which boxes opened here must go back to.
     */
    private GScreen main;

    @Before
    public void setUp() {
        TestGame.start();
        ShopTest.returning();
        gd = MyData.gameData;
        main = GMain.getScreen();
    }

    /**
     * Inclusive at both ends; the failure message shows the value and the range.
     */
    private void assertIn(long min, long max, long value) {
        assertTrue(value + " not in " + min + ".." + max, value >= min && value <= max);
    }

    @Test
    public void eachBoxTypeGrantsItsGoldDiamondsAndFragments() {
        // gold, diamonds and fragments of lv0..lv4
        int[][] range = {{100, 250, 1, 4, 1, 5}, {100, 900, 1, 10, 2, 5}, {3000, 6000, 5, 15, 3, 24},
                {7000, 10000, 15, 30, 9, 36}, {20000, 35000, 25, 50, 18, 42}};
        // Row i checks BoxType.values()[i], so the first five constants must be lv0 to lv4 in that
        // order; lv2, for example, must add 3000 to 6000 gold.
        for (int i = 0; i < range.length; i++) {
            int[] r = range[i];
            long gold = gd.getGold(), diamonds = gd.getDiamond();
            // Fragments are summed over all roles, so it doesn't matter which role receives them.
            int frag = Arrays.stream(gd.getRoleFrag()).sum();
            GMain.setScreen(new OpenBox(BoxType.values()[i], 1, main), null);
            assertSame(main, openAll());
            assertIn(r[0], r[1], gd.getGold() - gold);
            assertIn(r[2], r[3], gd.getDiamond() - diamonds);
            assertIn(r[4], r[5], Arrays.stream(gd.getRoleFrag()).sum() - frag);
        }
    }

    @Test
    public void aRareBoxWithoutRolesThreeToFiveDrawsFragmentsOfTheFirstTwo() {
        // Roles 2, 3 and 4 become unbought (the end index 5 is excluded), so all of lv2's
        // fragments must go to roles 0 and 1.
        Arrays.fill(gd.getRolePurchased(), 2, 5, false);
        GMain.setScreen(new OpenBox(BoxType.lv2, 1, main), null);
        assertSame(main, openAll());
        int[] frag = gd.getRoleFrag();
        assertEquals(0, frag[2] + frag[3] + frag[4]);
        assertIn(3, 24, frag[0] + frag[1]);
    }

    @Test
    public void rolePetAndFixedRewardsAreGrantedAndComeBack() {
        // Role 10 is made unbought first so that the grant shows as the flag turning true.
        gd.getRolePurchased()[10] = false;
        GMain.setScreen(new OpenReward(BoxType.role, 10, main), null);
        assertSame(main, openAll());
        assertTrue(gd.getRolePurchased()[10]);
        GMain.setScreen(new OpenReward(BoxType.pet, 0, main), null);
        assertSame(main, openAll());
        assertTrue(gd.getPetPurchased()[0]);
        GMain.setScreen(new OpenReward(BoxType.lv1, Reward.rewardType.Diamond, 30, main), null);
        assertSame(main, openAll());
        // Exactly 30, so the save holds no diamonds before this grant.
        assertEquals(30, gd.getDiamond());
        GMain.setScreen(new OpenReward(BoxType.lv2, Reward.rewardType.role3, 1, main), null);
        assertSame(main, openAll());
        // role3 lands at index 2 of the fragment array.
        assertEquals(1, gd.getRoleFrag()[2]);
    }

    @Test
    public void theMenuSignInDiscountAndAdBoxesComeBackToTheMenu() {
        GMain.setScreen(main, null);
        // The day-0 intro closes first, then the day's reward is taken.
        frames(120);
        tap(640, 623);
        tap(640, 650);
        // The sign-in reward opens in OpenReward, gives 5000 gold and counts one sign-in.
        assertTrue(GMain.getScreen() instanceof OpenReward);
        assertSame(main, openAll());
        assertEquals(5000, gd.getGold());
        assertEquals(1, gd.getSiglnrewardTimes());
        // The daily free box, for a video.
        tap(1133, 57);
        frames(2);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertSame(main, openAll());
        assertTrue(gd.isDayGiftGet());
        long gold = gd.getGold();
        // The success message makes the menu open another box, with the same gold range as the lv3
        // row above.
        GMessage.sendSuccess(9);
        frames(1);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertSame(main, openAll());
        assertIn(7000, 10000, gd.getGold() - gold);
    }

    @Test
    public void theTutorialPetBoxLeadsIntoTheNextRun() {
        // Pet tutorial and third game not done and rank 3 open: RewardGroup adds the start button,
        // and toRank sets mapObjId to min(9, 3) = 3.
        MyData.teach.setPet(false);
        MyData.teach.setPlayGame3(false);
        gd.setRankOpen(3);
        GMain.setScreen(new OpenReward(BoxType.pet, 0, main), null);
        tap(640, 360);
        frames(90);
        // The start button sits where the view zoomed out for the pet shows it: pressed directly.
        Actor start = ((Group) GStage.getStageUI().getActors().get(GUILayer.top.ordinal())).findActor("start");
        // Firing touchDown and then touchUp on the actor runs its tap listener without going
        // through screen coordinates.
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent e = new InputEvent();
            e.setType(type);
            e.setStage(start.getStage());
            start.fire(e);
        }
        assertTrue(GMain.getScreen() instanceof LoadingToRank);
        assertEquals(3, PlayData.mapObjId);
        // The pet is granted even though the box left for a run instead of the menu.
        assertTrue(gd.getPetPurchased()[0]);
    }

    @Test
    public void settlementBoxesComeBackToTheSettlementAndItsAdBoxToANewMenu() {
        gd.setTakeSignInReward(true);
        // Two boxes are due after the run; after 70 frames the settlement has opened the first one
        // as an OpenReward.
        PlayData.boxNum = 2;
        Settlement settlement = new Settlement();
        GMain.setScreen(settlement, null);
        frames(70);
        assertTrue(GMain.getScreen() instanceof OpenReward);
        // Settlement boxes go back to the same Settlement instance, and the flag records that its
        // box was opened.
        assertSame(settlement, openAll());
        assertTrue(PlayData.isSettlementOpenBox);
        frames(30);
        tap(640, 414); // the ad box offered after the settlement box
        frames(2);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        GScreen menu = openAll();
        assertTrue(menu instanceof Main);
        // The ad box ends on a Main, but not the stored menu instance.
        assertNotSame(main, menu);
    }

    @Test
    public void anEventRunEndsOnTheRankingBoardInScoreOrder() {
        // Every sign-in taken and no level left to unlock: nothing covers the board's "go on".
        gd.setSiglnrewardTimes(7);
        gd.setRankOpen(9);
        MyData.hdmsdata.setFxbRanking(10);
        // Ten head ids, cycling through 0 to 4 twice.
        for (int i = 0; i < 10; i++) FxbSerch.headId.add(i % 5);
        PlayData.isFXB = true;
        PlayData.rankStar = 20000;
        Settlement settlement = new Settlement();
        GMain.setScreen(settlement, null);
        frames(70);
        assertSame(settlement, openAll());
        assertTrue(MyData.hdmsdata.getCoupon() > 0);
        tap(640, 360);
        // The board is the last actor added to the bottom layer.
        FxbRankingEx board = (FxbRankingEx) ((Group) GStage.getStageUI().getActors().get(GUILayer.bottom.ordinal())).getChildren().peek();
        // For a score of 20000 the player's row sits at index rank - 1, and the scores never rise
        // further down the board.
        int rank = Fxb.getFxbRanking(20000);
        assertEquals(MyData.hdmsdata.getName(), board.name.get(rank - 1));
        assertEquals(20000, (int) board.score.get(rank - 1));
        for (int i = 1; i < 10; i++) assertTrue(board.score.get(i - 1) >= board.score.get(i));
        frames(30);
        // The go-on button leads to the Fxb screen.
        tap(640, 672);
        assertTrue(GMain.getScreen() instanceof Fxb);
    }
}
