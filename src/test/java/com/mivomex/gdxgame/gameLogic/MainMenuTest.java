/*
 * Exercises the main menu's pop-ups, gifts, purchases, online rewards and daily tasks through
 * TestGame taps, checking MyGameData fields, the current screen and actors on the UI stage layers.
 * setUp starts a new game, clears Main.isPopGift and sets GMessage.isBuyIDSuccess to -1, because
 * static fields keep their values between tests run in one JVM. A purchase is completed by
 * GMessage.sendSuccess with a gift id, and the menu acts on it within the next frame or two, as
 * the frames stepped after each call show. layer() looks up a stage group by GUILayer ordinal, so
 * it relies on the stage root holding one Group per layer in enum order.
 */
package com.mivomex.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.MyGameData;
import com.mivomex.gdxgame.gameLogic.data.record.Teach;
import com.mivomex.gdxgame.gameLogic.uiGroup.AdBox2;
import com.mivomex.gdxgame.gameLogic.uiGroup.Xslb;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenReward;
import com.mivomex.gdxgame.gameLogic.uiScreen.RenWu;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.mivomex.gdxgame.TestGame.frames;
import static com.mivomex.gdxgame.TestGame.tap;
import static com.mivomex.gdxgame.gameLogic.ShopTest.openAll;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main menu's own hints, pop-ups, gifts and purchases, and the daily tasks. */
public class MainMenuTest {
    /**
     * The game record, cached in setUp after start so it is the one the new game's screens use.
     */
    private MyGameData gd;

    @Before
    public void setUp() {
        TestGame.start();
        gd = MyData.gameData;
        Main.isPopGift = false;
        // Both statics are reset for each test, since a value left by an earlier test would carry
        // over.
        GMessage.isBuyIDSuccess = -1;
    }

    private static Group layer(GUILayer l) {
        // The UI stage's top-level actors are indexed by GUILayer ordinal; the cast fails if that
        // actor is not a Group.
        return (Group) GStage.getStageUI().getActors().get(l.ordinal());
    }

    /** A returning player on the menu with today's sign-in and the role gift pop-up seen. */
    private Main returning() {
        ShopTest.returning();
        gd.setTakeSignInReward(true);
        // True marks the role gift pop-up as already shown, so returning() lands on a menu without
        // it.
        Main.isPopGift = true;
        Main main = new Main();
        GMain.setScreen(main, null);
        frames(30);
        return main;
    }

    @Test
    public void aRestartOpensTheMenuWithTheSavedCounts() {
        gd.addGold(1234);
        gd.addDiam(56);
        gd.addScore(789);
        // restart reloads the game, so the counts must come back from what was saved.
        TestGame.restart();
        frames(2);
        assertTrue(GMain.getScreen() instanceof Main);
        List<String> counts = new ArrayList<>();
        // Counts are collected in child order from the GNumSprite children of the bottom layer's
        // first group, so the expected list order gold, diamonds, score follows that order.
        for (Actor a : ((Group) layer(GUILayer.bottom).getChildren().first()).getChildren()) {
            if (a instanceof GNumSprite) counts.add(((GNumSprite) a).getNumStr());
        }
        assertEquals(Arrays.asList("1234", "56", "789"), counts);
    }

    @Test
    public void theHintsLetOnlyTheirButtonThroughAndWaitForAPopUp() {
        frames(2);
        // On a fresh game the hint lets only the role button through: taps at 407 and 567 leave
        // Main on screen, while 87 opens JueSe.
        tap(407, 633.5f);
        tap(567, 633.5f);
        assertTrue(GMain.getScreen() instanceof Main);
        tap(87, 633.5f);
        assertTrue(GMain.getScreen() instanceof JueSe);
        // Two sign-ins later, the ad box pops up on the visit that points at the tasks.
        Teach t = MyData.teach;
        // With these tutorials done and the sign-in count at 2, the next Main visit brings the ad
        // box along with the task hint.
        t.setSelectRole(true); t.setPlayGame2(true); t.setPet(true); t.setShop(true);
        gd.setSiglnrewardTimes(2);
        gd.setTakeSignInReward(true);
        GMain.setScreen(new Main(), null);
        frames(30);
        // The ad box is answered first ("no thanks"); then only the task button gets through.
        tap(567, 633.5f);
        assertTrue(GMain.getScreen() instanceof Main);
        // 640,480 answers the ad box; after it, 407 is still blocked and only 567 opens RenWu.
        tap(640, 480);
        frames(30);
        assertTrue(t.isPopGift());
        tap(407, 633.5f);
        assertTrue(GMain.getScreen() instanceof Main);
        tap(567, 633.5f);
        assertTrue(GMain.getScreen() instanceof RenWu);
    }

    @Test
    public void tasksAreClaimedOnceSingleOrDoubledAndTheirBoxRerollsThem() {
        // The task screen is opened straight away, with no menu first, and with the task tutorial
        // cleared so its first visit runs.
        ShopTest.returning();
        MyData.teach.setTaskOpen(false);
        RenWu tasks = new RenWu();
        GMain.setScreen(tasks, null);
        frames(100);
        // The first visit fakes the box task done and points at its claim.
        float finger = -1;
        for (Actor a : ((Group) layer(GUILayer.bottom).getChildren().first()).getChildren()) {
            // The finger is the last visible Group on the bottom layer's first group whose first
            // child is a SpineActor; its x, within 1 of 660, puts it on the box task's claim.
            if (a.isVisible() && a instanceof Group && ((Group) a).getChildren().first() instanceof SpineActor) {
                finger = ((Group) a).getChildren().first().getX();
            }
        }
        assertEquals(660, finger, 1);
        // Unticked, the claim pays once; a taken task pays no more.
        tap(507, 578);
        tap(660, 538);
        tap(660, 538);
        assertEquals(500, gd.getGold());
        // Progress is written straight into the saved array, so tasks 0 and 2 count as done
        // without playing.
        gd.getTaskProgress()[0] = 1;
        gd.getTaskProgress()[2] = 5;
        // Under the pointer, the first claimable task's box is unticked: it pays once; the video
        // doubles the third, and that claim opens the task box, then new tasks.
        GMain.setScreen(tasks, null);
        frames(60);
        tap(167, 578);
        tap(320, 538);
        // 500 more gold than before: the unticked first claim paid once, not doubled.
        assertEquals(1000, gd.getGold());
        tap(1000, 538);
        frames(60);
        // The doubled third claim gives 10 diamonds and opens OpenBox; openAll returns to the same
        // RenWu instance.
        assertEquals(10, gd.getDiamond());
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertSame(tasks, openAll());
        assertTrue(gd.isRefreshTask() && !gd.isGetTaskBoxReward());
        // After the box, refreshTask is set, the box reward flag is cleared and all three
        // progresses are back to 0.
        assertArrayEquals(new int[3], gd.getTaskProgress());
        frames(60);
        // On the rerolled tasks the same spot no longer pays but opens LoadingToRank.
        tap(320, 538);
        assertTrue(GMain.getScreen() instanceof LoadingToRank);
    }

    @Test
    public void onlineRewardsComeInOrderEachAfterItsTime() {
        // Set before the menu is built, so the first tier is already due when the reward panel
        // opens.
        ZaiXian.zaixianTime = 61;
        Main main = returning();
        tap(110, 188);
        frames(30);
        // Tier 2 waits for tier 1, and then for its own 180 s.
        tap(386, 298);
        assertSame(main, GMain.getScreen());
        tap(386, 227);
        assertTrue(GMain.getScreen() instanceof OpenReward);
        assertSame(main, openAll());
        assertEquals(1000, gd.getGold());
        ZaiXian.zaixianTime = 0;
        frames(1);
        // The top layer's second child shows "03:00" with zaixianTime at 0, a full 180 s before
        // tier 2.
        assertEquals("03:00", ((GNumSprite) layer(GUILayer.top).getChildren().get(1)).getNumStr());
        tap(110, 188);
        // At 179 s tier 2 still refuses; at 181 s it pays, and gold goes from 1000 to 3000, so
        // tier 2 is worth 2000.
        ZaiXian.zaixianTime = 179;
        frames(30);
        tap(386, 298);
        assertSame(main, GMain.getScreen());
        ZaiXian.zaixianTime = 181;
        frames(1);
        tap(386, 298);
        assertSame(main, openAll());
        assertEquals(3000, gd.getGold());
    }

    @Test
    public void theLimitedGiftStaysUnpaidAndGoesWhenPaidOrOver() {
        returning();
        tap(890, 60);
        frames(30);
        // Bought on the desktop it stays unpaid; paid, the button goes; past its time it never shows.
        tap(640, 640);
        for (Actor a : layer(GUILayer.top).getChildren()) assertFalse(a instanceof Xslb);
        assertFalse(gd.isGetXSLB());
        // Id 8 reports the gift paid: the "xslb" actor leaves the map layer and pet 1 is owned.
        GMessage.sendSuccess(8);
        frames(1);
        assertNull(layer(GUILayer.map).findActor("xslb"));
        assertTrue(gd.getPetPurchased()[1]);
        gd.setGetXSLB(false);
        // Unbought but with xslbTimes at 0, a new Main adds no "xslb" actor.
        MyData.xslbTimes = 0;
        GMain.setScreen(new Main(), null);
        assertNull(layer(GUILayer.map).findActor("xslb"));
    }

    @Test
    public void theDailyGiftGivesMoreForAVideoAndItsPaidFormStaysUnpaid() {
        Main main = returning();
        tap(1010, 60);
        frames(30);
        tap(640, 620);
        frames(2);
        // Taken with the video, the gift gives 3776 gold and 36 diamonds.
        assertEquals(3776, gd.getGold());
        assertEquals(36, gd.getDiamond());
        // Another day, the double unticked.
        gd.setLookMRLB(false);
        GMain.setScreen(main, null);
        tap(1010, 60);
        frames(30);
        tap(487, 684);
        tap(640, 620);
        // Unticked it gives 1888 and 18, exactly half of the video's amounts.
        assertEquals(3776 + 1888, gd.getGold());
        assertEquals(36 + 18, gd.getDiamond());
        // Now the paid gift with role 10: unpaid until the platform says paid.
        gd.getRolePurchased()[10] = false;
        tap(1010, 60);
        frames(30);
        tap(640, 620);
        frames(2);
        assertFalse(gd.isGetMrxg());
        GMessage.sendSuccess(7);
        frames(1);
        assertTrue(GMain.getScreen() instanceof OpenReward);
        assertSame(main, openAll());
        assertTrue(gd.getRolePurchased()[10]);
    }

    @Test
    public void theMenuAdBoxGivesABoxOnlyOnceADay() {
        // A sign-in count of 2 makes the ad box appear on the menu that returning() opens.
        gd.setSiglnrewardTimes(2);
        Main main = returning();
        tap(640, 414);
        frames(2);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertSame(main, openAll());
        // Once opened, popMainADbox is set and no AdBox2 remains on the top layer.
        assertTrue(gd.isPopMainADbox());
        for (Actor a : layer(GUILayer.top).getChildren()) assertFalse(a instanceof AdBox2);
    }

    @Test
    public void theRoleGiftAsksBeforeBuyingWithABZeroAndAPaidRoleStartsARun() {
        // The game.ab property picks AB group 0; the finally block clears it even when an
        // assertion fails, so later tests do not inherit it.
        System.setProperty("game.ab", "0");
        try {
            Main main = returning();
            gd.getRolePurchased()[4] = false;
            Main.isPopGift = false;
            GMain.setScreen(main, null);
            frames(30);
            tap(460, 620);
            assertTrue(GMain.getScreen() instanceof JueSe);
            // JueSe opens with the role list's second child at x -3120, the offset the role gift
            // button scrolls to.
            assertEquals(-3120, ((Group) layer(GUILayer.bottom).getChildren().first()).getChildren().get(1).getX(), 1);
            // Each try to buy asks first: "no" sends nothing, "yes" stays unpaid.
            tap(640, 625);
            assertTrue(layer(GUILayer.top).getChildren().peek() instanceof secondConfig);
            frames(30);
            // 520,450 is "no" and 760,450 is "yes"; after "yes" the top layer is empty and role 4
            // is still unowned.
            tap(520, 450);
            frames(30);
            tap(640, 625);
            frames(30);
            tap(760, 450);
            assertEquals(0, layer(GUILayer.top).getChildren().size);
            assertFalse(gd.getRolePurchased()[4]);
        } finally {
            System.clearProperty("game.ab");
        }
        // Paid while the menu is up, the role is chosen and a run starts.
        GMain.setScreen(new Main(), null);
        // Id 10 arriving while Main is up selects role 4 and starts a run; id 4 on another Main
        // selects role 9.
        GMessage.sendSuccess(10);
        frames(2);
        assertTrue(GMain.getScreen() instanceof LoadingToRank);
        assertEquals(4, gd.getRoleSelectId());
        GMain.setScreen(new Main(), null);
        GMessage.sendSuccess(4);
        frames(2);
        assertEquals(9, gd.getRoleSelectId());
    }
}
