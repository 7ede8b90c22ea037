/*
 * Taps through the main menu and the screens it opens, namely level start, world map, roles, pets
 * and settings, checking MyGameData, Teach flags and the current screen. Several tests call
 * TestGame.restart and read MyData.gameData again to show a value was saved, not only held in
 * memory. returning() sets the tutorial flags done, the event unlock seen and today's sign-in
 * taken, then shows Main, so taps reach buttons without first-visit overlays. hint() reads only
 * the newest child of the most layer, so it sees the last hint shown.
 */
package com.mivomex.gdxgame.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.MyGameData;
import com.mivomex.gdxgame.gameLogic.data.record.Teach;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.MainGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.CheckPoint;
import com.mivomex.gdxgame.gameLogic.uiScreen.ChongWu;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.World;
import org.junit.Before;
import org.junit.Test;

import static com.mivomex.gdxgame.TestGame.frames;
import static com.mivomex.gdxgame.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main menu and the screens it leads to, as a player taps them. */
public class MenuTest {
    private MyGameData gd;

    @Before
    public void setUp() {
        TestGame.start();
        gd = MyData.gameData;
    }

    /** A returning player on the main menu: tutorials done, today's sign-in and offers seen. */
    private void returning() {
        Teach t = MyData.teach;
        t.setPlayGame1(true); t.setRole(true); t.setSelectRole(true); t.setPlayGame2(true); t.setPet(true); t.setShop(true);
        t.setChoiceKuFei(true); t.setRoleUp(true); t.setPopGift(true); t.setTaskOpen(true); t.setPlayGame3(true);
        MyData.hdmsdata.setTeachFXBOpen(true);
        gd.setTakeSignInReward(true);
        Main.isPopGift = true;
        GMain.setScreen(new Main(), null);
        frames(2);
    }

    private static String hint() {
        Group most = (Group) GStage.getStageUI().getActors().get(GUILayer.most.ordinal());
        Actor last = most.getChildren().peek();
        // A top child that is not a Label gives "", so a missing hint fails the assertEquals
        // instead of throwing a cast error.
        return last instanceof Label ? ((Label) last).getText().toString() : "";
    }

    @Test
    public void startRunsTheNewestLevel() {
        returning();
        // With rankOpen 2 the start button loads mapObjId 2, the newest open level.
        gd.setRankOpen(2);
        tap(1112, 642);
        frames(2);
        assertTrue(GMain.getScreen() instanceof LoadingToRank);
        assertEquals(2, PlayData.mapObjId);
    }

    @Test
    public void theMapOpensUnlockedLevelsAndGiftsAndRefusesLockedOnes() {
        returning();
        tap(1117, 380);
        assertTrue(GMain.getScreen() instanceof World);
        assertTrue(gd.isRankHand());
        // Card 1 is locked: no gift, no level, and its gift stays for later.
        tap(420, 350);
        tap(420, 350);
        assertTrue(GMain.getScreen() instanceof World);
        assertFalse(gd.getRankOpenGift()[1]);
        assertEquals("未解锁", hint());
        // Card 0's first tap opens its gift in OpenBox; on a new World the same tap then opens
        // CheckPoint.
        tap(200, 350);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertTrue(gd.getRankOpenGift()[0]);
        GMain.setScreen(new World(), null);
        tap(200, 350);
        assertTrue(GMain.getScreen() instanceof CheckPoint);
        assertTrue(MyData.teach.isRankOpen());
        tap(640, 660);
        assertTrue(GMain.getScreen() instanceof LoadingToRank);
        assertEquals(0, PlayData.mapObjId);
    }

    @Test
    public void rolesAreChosenUpgradedAndSavedAndBuyingStaysUnpaid() {
        returning();
        // Without the gift popup the list starts at the main role 0.
        MyData.teach.setPopGift(false);
        // Role 3 owned with 25 frags; three arrow taps from role 0 reach it and 640,625 selects
        // it.
        gd.getRolePurchased()[3] = true;
        gd.getRoleFrag()[3] = 25;
        tap(87, 633.5f);
        assertTrue(GMain.getScreen() instanceof JueSe);
        for (int i = 0; i < 3; i++) tap(1130, 296);
        tap(640, 625);
        assertEquals(3, gd.getRoleSelectId());
        assertEquals(0, gd.getRoleSecondId());
        tap(740, 438);
        tap(740, 438);
        // 25 − 10 = 15 frags at level 1: exactly one level at 10 frags was bought by the two taps.
        assertEquals(1, gd.getRoleLev()[3]);
        assertEquals(15, gd.getRoleFrag()[3]);
        tap(1130, 296);
        tap(640, 625);
        frames(2);
        // Trying to buy role 4 on the desktop leaves it unowned.
        assertFalse(gd.getRolePurchased()[4]);
        tap(1225, 60);
        assertTrue(GMain.getScreen() instanceof Main);
        TestGame.restart();
        assertEquals(1, MyData.gameData.getRoleLev()[3]);
        assertEquals(15, MyData.gameData.getRoleFrag()[3]);
    }

    @Test
    public void aRoleLevelsUpOnlyWhenOwnedPaidAndBelowItsMost() {
        int[] frag = gd.getRoleFrag(), lev = gd.getRoleLev();
        // Role 1 is not owned, so even 100 frags neither light the menu's upgrade mark nor level
        // it.
        frag[1] = 100;
        assertFalse(MainGroup.isJueSeUp());
        assertFalse(JueSeGroup.roleUp(1));
        frag[0] = 10;
        assertTrue(MainGroup.isJueSeUp());
        // 10 frags buy level 1 and leave 0; 19 frags then are not enough for level 2.
        assertTrue(JueSeGroup.roleUp(0));
        assertEquals(1, lev[0]);
        assertEquals(0, frag[0]);
        frag[0] = 19;
        assertFalse(JueSeGroup.roleUp(0));
        // Role 0's bar runs from 1 to 10; level 8 costs 120.
        frag[0] = 1000;
        lev[0] = 9;
        assertFalse(MainGroup.isJueSeUp());
        lev[0] = 8;
        assertTrue(JueSeGroup.roleUp(0));
        // 1000 − 120 = 880; at level 9 the role levels no more and the mark is off.
        assertEquals(880, frag[0]);
        assertFalse(JueSeGroup.roleUp(0));
    }

    @Test
    public void anOwnedPetIsSelectedAndALockedOneSaysHowItIsGot() {
        returning();
        gd.getPetPurchased()[2] = true;
        tap(247, 633.5f);
        assertTrue(GMain.getScreen() instanceof ChongWu);
        // The locked pet at 495 leaves the selection at -1 and shows how it is got; 785 selects
        // the owned pet 2.
        tap(495, 360);
        assertEquals(-1, gd.getPetSelectId());
        assertEquals("购买限时礼包获得", hint());
        tap(785, 360);
        tap(1225, 60);
        assertTrue(GMain.getScreen() instanceof Main);
        TestGame.restart();
        assertEquals(2, MyData.gameData.getPetSelectId());
    }

    @Test
    public void settingsStayAfterARestartAndEveryCodeIsRefused() {
        returning();
        tap(727, 633.5f);
        frames(30);
        // 510 and 770 turn music and sound off; a restart shows both saved as false.
        tap(510, 340);
        tap(770, 340);
        // The first confirm opens the code box; confirming it empty asks for a code.
        tap(640, 450);
        tap(640, 450);
        assertEquals("请输入激活码", hint());
        // Characters go straight to the input processor through keyTyped, as a keyboard would send
        // them.
        for (char c : "A1b2".toCharArray()) Gdx.input.getInputProcessor().keyTyped(c);
        tap(640, 450);
        assertEquals("激活码无效", hint());
        assertEquals(0, MyData.gameData.getDiamond());
        TestGame.restart();
        assertFalse(MyData.gameData.isMusic());
        assertFalse(MyData.gameData.isSound());
    }
}
