/*
 * Drives the Shop screen with simulated taps and drags, checking the wallet, the box counter and
 * where each screen change leads. setUp starts the game, makes a returning player, empties the
 * gold, marks the shop's ad box as already popped and keeps the screen that start left up. That
 * screen is passed to every Shop, and the shop's top-right button goes back to it. returning,
 * openAll and hint are static because SettlementTest uses them too. drag sends touch events
 * straight to the current input processor to scroll the list.
 */
package com.mivomex.gdxgame.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.MyGameData;
import com.mivomex.gdxgame.gameLogic.data.record.Teach;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup2;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.Shop;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static com.mivomex.gdxgame.TestGame.frames;
import static com.mivomex.gdxgame.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The shop as a returning player uses it: boxes and their prices and cap, packs, ad offers. */
public class ShopTest {
    private MyGameData gd;
    /**
     * The screen shown after start; each Shop is built with it, and the back tap must land on it.
     */
    private GScreen main;

    /**
     * A returning player with every role and the box pets (boxes draw fragments, gold, diamonds),
     * and the tutorial's pet chosen.
     */
    static void returning() {
        Teach t = MyData.teach;
        t.setPlayGame1(true); t.setRole(true); t.setSelectRole(true); t.setPlayGame2(true); t.setPet(true); t.setShop(true);
        t.setChoiceKuFei(true); t.setRoleUp(true); t.setPopGift(true); t.setTaskOpen(true); t.setPlayGame3(true);
        MyData.hdmsdata.setTeachFXBOpen(true);
        Arrays.fill(MyData.gameData.getRolePurchased(), true);
        // Pets 2 and 3 are the box pets named in the comment above.
        MyData.gameData.getPetPurchased()[2] = MyData.gameData.getPetPurchased()[3] = true;
        MyData.gameData.setGetFirstBox(true);
        MyData.gameData.setPetSelectId(0);
    }

    /** Taps through the box on screen until it leaves it; returns the screen it went to. */
    static GScreen openAll() {
        GScreen box = GMain.getScreen();
        // At most 12 taps of 90 frames each, stopping once the screen changes; a box that never
        // leaves ends the loop, and the caller's assertSame then fails.
        for (int i = 0; i < 12 && GMain.getScreen() == box; i++) {
            tap(640, 360);
            frames(90);
        }
        return GMain.getScreen();
    }

    static String hint() {
        // Layer lookup as in SettlementTest.last: the group at the most layer's ordinal, newest
        // child on top.
        Group most = (Group) GStage.getStageUI().getActors().get(GUILayer.most.ordinal());
        Actor last = most.getChildren().isEmpty() ? null : most.getChildren().peek();
        // An empty string when no Label is on top, so the assertEquals on a message fails instead
        // of throwing.
        return last instanceof Label ? ((Label) last).getText().toString() : "";
    }

    /** A finger drags the shop's list from y0 to y1. */
    private static void drag(int y0, int y1) {
        InputProcessor in = Gdx.input.getInputProcessor();
        // One pointer, index 0, moving only in y, from touch down through drag to touch up; the
        // frame that follows lets the list apply the scroll.
        in.touchDown(640, y0, 0, 0);
        in.touchDragged(640, y1, 0);
        in.touchUp(640, y1, 0, 0);
        frames(1);
    }

    @Before
    public void setUp() {
        TestGame.start();
        gd = MyData.gameData;
        returning();
        // Adds the negative of the balance, so gold starts at 0 and each test adds exactly what it
        // spends.
        gd.addGold((int) -gd.getGold());
        // Marks the shop's ad box as shown, so no offer covers the list; the ad test clears it to
        // get the offer.
        gd.setPopShopADbox(true);
        main = GMain.getScreen();
    }

    private Shop openShop() {
        Shop shop = new Shop(main);
        GMain.setScreen(shop, null);
        // Two frames so the shop is built and laid out before the first tap.
        frames(2);
        return shop;
    }

    @Test
    public void eachBoxCostsItsPriceOpensAndComesBackToTheShop() {
        gd.addGold(20000);
        gd.addDiam(800);
        Shop shop = openShop();
        // x, y on the list, list scrolled by, price in gold, in diamonds, least diamonds inside
        int[][] boxes = {{640, 575, 0, 20000, 0, 1}, {1022, 575, 0, 0, 100, 5}, {447, 1050, 500, 0, 200, 15}, {827, 1050, 500, 0, 500, 25}};
        for (int i = 0; i < boxes.length; i++) {
            int[] b = boxes[i];
            // A box below the fold is brought up by dragging the list b[2] higher, and its tap
            // point moves up by the same amount.
            if (b[2] > 0) drag(700, 700 - b[2]);
            long gold = gd.getGold(), diamonds = gd.getDiamond();
            tap(b[0], b[1] - b[2]);
            assertTrue(GMain.getScreen() instanceof OpenBox);
            assertEquals(gold - b[3], gd.getGold());
            assertEquals(diamonds - b[4], gd.getDiamond());
            // The counter goes up by one for every box opened, whatever kind it is.
            assertEquals(i + 1, gd.getBoxTimes());
            assertSame(shop, openAll());
            // Diamonds gained from the box are at least b[5]; for example the second box costs 100
            // and must hold at least 5.
            assertTrue(gd.getDiamond() - (diamonds - b[4]) >= b[5]);
        }
        // The back button at the top right returns to the saved main screen.
        tap(1225, 60);
        assertSame(main, GMain.getScreen());
    }

    @Test
    public void boxesBeyondTheMoneyOrTheDailyCapAreRefused() {
        openShop();
        // No gold and no diamonds: both taps are refused with a hint and neither box is counted.
        tap(640, 575);
        assertEquals("金币不足！", hint());
        tap(1022, 575);
        assertEquals("钻石不足！", hint());
        assertEquals(0, gd.getBoxTimes());
        gd.addGold(20000);
        gd.addDiam(100);
        // 30 opens on record: both boxes are refused with the daily limit hint, and neither money
        // nor the counter changes.
        for (int i = 0; i < 30; i++) gd.addBoxTimes();
        tap(640, 575);
        tap(1022, 575);
        assertEquals("今日次数已用完，明日再来吧~", hint());
        assertTrue(GMain.getScreen() instanceof Shop);
        assertEquals(20000, gd.getGold());
        assertEquals(100, gd.getDiamond());
        assertEquals(30, gd.getBoxTimes());
    }

    @Test
    public void theFirstRareBoxIsFreeAndFixed() {
        // The first rare box is not yet claimed, so it is the free one.
        gd.setGetFirstBox(false);
        int[] frag = gd.getRoleFrag().clone();
        Shop shop = openShop();
        // The free rare box pulses, the gold box beside it doesn't.
        assertTrue(GStage.getStageUI().hit(1022, 575, true).hasActions());
        assertFalse(GStage.getStageUI().hit(640, 575, true).hasActions());
        tap(1022, 575);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertFalse(OpenBoxGroup2.buyFirstBox);
        assertSame(shop, openAll());
        assertTrue(gd.isGetFirstBox());
        // Gold starts at zero and no diamonds were added, so these totals are the box's fixed
        // contents: 3888 gold, 15 diamonds, 20 fragments of role 3 and 2 of role 1.
        assertEquals(3888, gd.getGold());
        assertEquals(15, gd.getDiamond());
        assertEquals(frag[3] + 20, gd.getRoleFrag()[3]);
        assertEquals(frag[1] + 2, gd.getRoleFrag()[1]);
    }

    @Test
    public void diamondPacksStayUnpaidGoldIsExchangedAndTheBundleLeadsToTheRole() {
        gd.addDiam(60);
        // Role 4 is unbought so that the bundle further down is offered.
        gd.getRolePurchased()[4] = false;
        openShop();
        drag(700, 0);
        drag(700, 100);
        // Taps the three diamond packs; diamonds and the scfb flags stay unchanged, so nothing is
        // granted.
        for (int x : new int[]{257, 640, 1022}) tap(x, 500);
        frames(2);
        assertEquals(60, gd.getDiamond());
        assertFalse(gd.isScfb1() || gd.isScfb2() || gd.isScfb3());
        drag(700, 0);
        drag(700, 0);
        // The exchange takes all 60 diamonds and gives 5000 gold.
        tap(257, 640);
        assertEquals(0, gd.getDiamond());
        assertEquals(5000, gd.getGold());
        // Scrolls back to the bundle, which opens the role screen JueSe.
        drag(0, 694);
        tap(640, 400);
        assertTrue(GMain.getScreen() instanceof JueSe);
    }

    @Test
    public void theAdOffersOpenAFreeBox() {
        // With the flag cleared, the shop offers its ad box; 20 frames let the offer appear.
        gd.setPopShopADbox(false);
        Shop shop = openShop();
        frames(20);
        tap(640, 444);
        frames(2);
        // Showing the offer sets the flag again, so it pops once.
        assertTrue(gd.isPopShopADbox());
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertSame(shop, openAll());
        // The stall box: one video, then the claim.
        tap(257, 625);
        frames(2);
        // The first tap plays one video and the second claims the box.
        tap(257, 625);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertEquals(1, gd.getLookVideoStall());
        assertSame(shop, openAll());
        // The shop's own ad box, then its hour of cooldown.
        tap(257, 562);
        frames(2);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertSame(shop, openAll());
        // A counter above 3500 right after the box shows the hour's cooldown has just started.
        assertTrue(MyData.shopADTimes > 3500);
    }
}
