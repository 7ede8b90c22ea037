/*
 * Checks MyGameData through GRecord and TestGame.restart, the per-day reset that landing performs,
 * PlayData.reset committing a finished run, and GMessage.sendSuccess granting what each purchase
 * id holds. setUp starts a fresh game and caches MyData.gameData; after a restart, the tests read
 * values through MyData again.
 */
package com.mivomex.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Save data, the new day, the end of a run and purchases. */
public class SaveDataTest {
    private MyGameData gd;

    @Before
    public void setUp() {
        TestGame.start();
        gd = MyData.gameData;
    }

    @Test
    public void aRestartKeepsGoldRolesAndTutorialState() {
        gd.addGold(1234);
        gd.getRolePurchased()[3] = true;
        gd.setRoleSelectId(3);
        MyData.teach.setSelectRole(true);
        MyData.hdmsdata.setTeachStart(true);
        TestGame.restart();
        assertTrue(MyData.hdmsdata.isTeachStart());
        assertEquals(1234, MyData.gameData.getGold());
        assertTrue(MyData.gameData.getRolePurchased()[3]);
        assertEquals(3, MyData.gameData.getRoleSelectId());
        assertTrue(MyData.teach.isSelectRole());
        // The shop step was not set before the restart and comes back unset, so a restart brings
        // back only the saved flags.
        assertFalse(MyData.teach.isShop());
    }

    @Test
    public void aMissingShortOrOldRecordLeavesTheFirstStartValues() {
        assertTrue(gd.getRolePurchased()[0]);
        assertEquals(0, gd.getRoleSelectId());
        assertEquals(-1, gd.getRoleSecondId());
        assertEquals(-1, gd.getPetSelectId());
        assertTrue(gd.isMusic() && gd.isSound());
        gd.addGold(500);
        gd.getRoleFrag()[0] = 7;
        // Writes slot 0 to the file the next line opens, the folder plus "record0".
        GRecord.writeRecord(0, gd);
        FileHandle file = Gdx.files.local(GRecord.folder + "record0");
        byte[] whole = file.readBytes();
        // Cut to 100 bytes: the read fails and no partial value gets into the new object, so gold
        // and fragments stay 0.
        file.writeBytes(Arrays.copyOf(whole, 100), false);
        MyGameData shortRead = new MyGameData();
        assertFalse(GRecord.readRecord(0, shortRead));
        assertEquals(0, shortRead.getGold());
        assertEquals(0, shortRead.getRoleFrag()[0]);
        // Byte 3 holds the record version; one below GRecord.VERSION makes the read fail and
        // leaves the defaults.
        whole[3] = (byte) (GRecord.VERSION - 1);
        file.writeBytes(whole, false);
        MyGameData old = new MyGameData();
        assertFalse(GRecord.readRecord(0, old));
        assertEquals(0, old.getGold());
        // With no file at all, the read reports false.
        file.delete();
        assertFalse(GRecord.readRecord(0, new MyGameData()));
    }

    @Test
    public void aNewDayResetsEveryPerDayValue() {
        MyData.teach.setTaskOpen(true);
        gd.setSiglnrewardTimes(2);
        gd.setTakeSignInReward(true);
        gd.setDayGiftGet(true);
        gd.setLookMRLB(true);
        gd.addBoxTimes();
        gd.setLookVideoStall(2);
        gd.setGetZXJL1(true);
        gd.setTaskHand(true);
        gd.setPopMainADbox(true);
        gd.setGetTaskBoxReward(true);
        gd.setRefreshTask(true);
        gd.getTaskProgress()[0] = 9;
        MyData.hdmsdata.todayBox = 3;
        // A landing on the same day keeps the taken sign-in and counts a second login for today.
        gd.landing();
        assertTrue(gd.isTakeSignInReward());
        assertEquals(1, SignInGroup.day);
        assertEquals(2, gd.getLandingDayTimes());

        // A far-off date counts as a new day: one more landing day, today's login count back to 1,
        // and every per-day flag and counter cleared.
        gd.landing("2999-01-01");
        assertEquals(2, gd.getLandingDays());
        assertTrue(gd.isNextDay());
        assertEquals(1, gd.getLandingDayTimes());
        assertEquals(2, SignInGroup.day);
        assertFalse(gd.isTakeSignInReward() || gd.isDayGiftGet() || gd.isLookMRLB() || gd.isGetZXJL1()
                || gd.isTaskHand() || gd.isPopMainADbox() || gd.isGetTaskBoxReward() || gd.isRefreshTask());
        assertEquals(0, gd.getBoxTimes());
        assertEquals(0, gd.getLookVideoStall());
        assertEquals(0, gd.getTaskProgress()[0]);
        assertEquals(0, MyData.hdmsdata.todayBox);
    }

    @Test
    public void resetCommitsARunAndOpensTheNextRankAlsoInEventMode() {
        PlayData.rankGold = 300;
        PlayData.rankStar = 2500;
        PlayData.boxNum = 2;
        // reset adds the run's gold and stars to the record, opens the next rank and zeroes the
        // run totals.
        PlayData.reset();
        assertEquals(300, gd.getGold());
        assertEquals(2500, gd.getScore());
        assertEquals(1, gd.getRankOpen());
        assertEquals(0, PlayData.rankGold + PlayData.rankStar + PlayData.boxNum);
        // A second reset with zeroed totals adds nothing, so a run is not counted twice.
        PlayData.reset();
        assertEquals(300, gd.getGold());
        assertEquals(2500, gd.getScore());

        // In isFXB mode the run still counts: gold 300+100=400, score 2500+3500=6000, and rank 2
        // opens.
        PlayData.isFXB = true;
        PlayData.rankGold = 100;
        PlayData.rankStar = 3500;
        PlayData.reset();
        // Cleared right away, since the flag is static and would carry into other tests.
        PlayData.isFXB = false;
        assertEquals(400, gd.getGold());
        assertEquals(6000, gd.getScore());
        assertEquals(2, gd.getRankOpen());
    }

    @Test
    public void eachPurchaseGrantsItsGoods() {
        // Each row is id, diamonds from the first purchase, diamonds from a repeat; id 2 gives
        // 600, then 300.
        int[][] packs = {{0, 40, 20}, {1, 120, 60}, {2, 600, 300}};
        for (int[] pack : packs) {
            long before = gd.getDiamond();
            GMessage.sendSuccess(pack[0]);
            assertEquals(pack[1], gd.getDiamond() - before);
            GMessage.sendSuccess(pack[0]);
            assertEquals(pack[1] + pack[2], gd.getDiamond() - before);
            // isBuyIDSuccess holds the id of the last purchase that succeeded.
            assertEquals(pack[0], GMessage.isBuyIDSuccess);
        }
        GMessage.sendSuccess(4);
        GMessage.sendSuccess(6);
        GMessage.sendSuccess(8);
        GMessage.sendSuccess(9);
        GMessage.sendSuccess(10);
        assertTrue(gd.getRolePurchased()[9] && gd.isBirthVIP() && gd.getPetPurchased()[1] && gd.isGetXSLB()
                && gd.isZKBX() && gd.getRolePurchased()[4]);
        long gold = gd.getGold();
        GMessage.sendSuccess(7);
        // Id 7 gives role 10, the Mrxg flag, Main.isBuyXiaoRou and 3776 gold.
        assertTrue(gd.getRolePurchased()[10] && Main.isBuyXiaoRou && gd.isGetMrxg());
        assertEquals(3776, gd.getGold() - gold);
        Main.isBuyXiaoRou = false;
        // A repeat of id 7 does not set Main.isBuyXiaoRou again.
        GMessage.sendSuccess(7);
        assertFalse(Main.isBuyXiaoRou);
        // After the restart the reloaded roles match the ones bought before it, so the purchases
        // were saved.
        TestGame.restart();
        assertArrayEquals(gd.getRolePurchased(), MyData.gameData.getRolePurchased());
    }
}
