/*
 * Drives event mode through TestGame taps and frame steps, then checks the current screen, the
 * PlayData.isFXB flag and the shared HdmsData record after each step. setUp starts a new game,
 * applies ShopTest.returning and only then caches MyData.hdmsdata in hd, so the tests read and
 * write the same record the screens use. lobby() marks both event tutorials done before showing
 * Fxb, so its taps meet the lobby itself. Screens are asserted right after a tap, with no frame
 * stepped, and frames(n) is used where a timed step, such as matchmaking, must play out.
 */
package com.mivomex.gdxgame.gameLogic;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.hdms.FxbSerch;
import com.mivomex.gdxgame.gameLogic.hdms.Hdms;
import com.mivomex.gdxgame.gameLogic.hdms.HdmsData;
import com.mivomex.gdxgame.gameLogic.uiScreen.ChongWu;
import com.mivomex.gdxgame.gameLogic.uiScreen.JueSe;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import org.junit.Before;
import org.junit.Test;

import static com.mivomex.gdxgame.TestGame.frames;
import static com.mivomex.gdxgame.TestGame.tap;
import static com.mivomex.gdxgame.gameLogic.ShopTest.hint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Event mode: entering and leaving it, the lobby's legendary box, matchmaking, its tutorials. */
public class EventTest {
    private HdmsData hd;

    @Before
    public void setUp() {
        TestGame.start();
        ShopTest.returning();
        // Read after both start calls, so hd is the record those calls leave in MyData.
        hd = MyData.hdmsdata;
    }

    /** The lobby of a player past the event tutorials. */
    private void lobby() {
        hd.setTeachFXB(true);
        hd.setTeachReady(true);
        GMain.setScreen(new Fxb(), null);
        // Two frames run the new screen before any tap is sent to it.
        frames(2);
    }

    @Test
    public void theEventButtonEntersEventModeAndTheCrossesLeaveIt() {
        // Today's sign-in and both event tutorials are set done first, so the menu taps reach the
        // event button.
        MyData.gameData.setTakeSignInReward(true);
        hd.setTeachFXB(true);
        hd.setTeachReady(true);
        GMain.setScreen(new Main(), null);
        frames(2);
        tap(1118, 520);
        assertTrue(GMain.getScreen() instanceof Hdms);
        tap(360, 270);
        assertTrue(GMain.getScreen() instanceof Fxb);
        // The flag is set on entering Fxb and is cleared again when the back button leaves Fxb for
        // Hdms.
        assertTrue(PlayData.isFXB);
        // The pets' back leads to the lobby while in event mode.
        tap(248, 504);
        assertTrue(GMain.getScreen() instanceof ChongWu);
        tap(1225, 60);
        assertTrue(GMain.getScreen() instanceof Fxb);
        // From ChongWu the back spot at 1225,60 climbs one screen per tap: ChongWu to Fxb, Fxb to
        // Hdms, then Hdms to Main.
        tap(1225, 60);
        assertTrue(GMain.getScreen() instanceof Hdms);
        assertFalse(PlayData.isFXB);
        tap(1225, 60);
        assertTrue(GMain.getScreen() instanceof Main);
    }

    @Test
    public void theLegendaryBoxTakesTenCouponsAndOpensFiveTimesADay() {
        // Trace: 25 coupons and 4 boxes today; one opening costs 10 and counts 1, giving 15 and 5,
        // and at 5 the next tap only shows the limit hint.
        hd.setCoupon(25);
        hd.setTodayBox(4);
        lobby();
        tap(500, 630);
        assertTrue(GMain.getScreen() instanceof OpenBox);
        assertTrue(ShopTest.openAll() instanceof Fxb);
        assertEquals(15, hd.getCoupon());
        assertEquals(5, hd.getTodayBox());
        tap(500, 630);
        assertEquals("宝箱已达上限，明天再来吧~！", hint());
        // With the day's count reset but 9 coupons, one short of 10, the tap gives the other hint,
        // keeps Fxb on screen and takes no coupon.
        hd.setTodayBox(0);
        hd.setCoupon(9);
        lobby();
        tap(500, 630);
        assertEquals("集齐10个奖券即可开启传奇宝箱哦！", hint());
        assertTrue(GMain.getScreen() instanceof Fxb);
        assertEquals(9, hd.getCoupon());
    }

    @Test
    public void matchmakingNeedsTheNetworkThenStartsAFiveMinuteSessionOnThePickedBackground() {
        MyData.gameData.setRankOpen(2);
        hd.setFxbScore(5000);
        hd.setFxbRanking(3);
        lobby();
        // The game.net property set to "false" makes this one tap see no network; it is cleared at
        // once so the next matchmaking tap goes online.
        System.setProperty("game.net", "false");
        tap(950, 637);
        System.clearProperty("game.net");
        assertEquals("未连接互联网", hint());
        // 700 frames after the failed tap the score is still 5000, so only a made match resets it.
        frames(700);
        assertEquals(5000, hd.getFxbScore());
        tap(950, 637);
        frames(700);
        // After a match: 10 heads in FxbSerch.headId, score 0, ranking 10, and the session timer
        // still above 280 after the 700 frames of searching.
        assertEquals(10, FxbSerch.headId.size());
        assertEquals(0, hd.getFxbScore());
        assertEquals(10, hd.getFxbRanking());
        assertTrue(MyData.fxbTimes > 280);
        // Past the newest unlocked background the arrow comes back to the first.
        tap(1195, 195);
        tap(950, 637);
        assertTrue(GMain.getScreen() instanceof LoadingToRank);
        assertEquals(0, PlayData.mapObjId);
    }

    @Test
    public void theEventTutorialsLeadFromTheMenuToTheTeamAndTheStart() {
        // Showing Main with this flag cleared sets it again and brings up the unlock dialog that
        // the first tap closes.
        hd.setTeachFXBOpen(false);
        GMain.setScreen(new Main(), null);
        frames(2);
        assertTrue(hd.isTeachFXBOpen());
        // The unlock dialog, then the finger on the event button.
        tap(640, 300);
        tap(1118, 520);
        tap(360, 270);
        // teachFXB stays false on entering Fxb; it only turns true once the role is tapped and
        // JueSe opens.
        assertFalse(hd.isTeachFXB());
        // The finger on the role: the team screen tells of up to 4 roles.
        tap(453, 504);
        assertTrue(GMain.getScreen() instanceof JueSe);
        assertTrue(hd.isTeachFXB());
        // The first tap closes the team notice; 940,625 then returns to Fxb and marks teachReady
        // done.
        tap(640, 200);
        tap(940, 625);
        assertTrue(GMain.getScreen() instanceof Fxb);
        assertTrue(hd.isTeachReady());
    }
}
