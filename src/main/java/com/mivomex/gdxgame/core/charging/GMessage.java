package com.mivomex.gdxgame.core.charging;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.data.record.MyGameData;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;

/**
 * Purchases. send hands a purchase to the platform; the platform calls sendSuccess once it is
 * paid, which grants the goods and posts the id in isBuyIDSuccess for the screens to act on.
 * Ids: 0/1/2 = 20/60/300 diamonds (doubled on the first buy of each), 4 = role 9, 6 = VIP revive,
 * 7 = daily gift, 8 = limited-time gift, 9 = discount box, 10 = role 4.
 */
public class GMessage {
    /** Id of the last paid purchase, -1 when none waits. */
    public static int isBuyIDSuccess = -1;

    public static void send(int id) {
        GMain.payInter.pay(id);
    }

    public static void sendSuccess(int id) {
        MyGameData gd = MyData.gameData;
        switch (id) {
            case 0:
                gd.addDiam(gd.isScfb1() ? 20 : 40);
                gd.setScfb1(true);
                break;
            case 1:
                gd.addDiam(gd.isScfb2() ? 60 : 120);
                gd.setScfb2(true);
                break;
            case 2:
                gd.addDiam(gd.isScfb3() ? 300 : 600);
                gd.setScfb3(true);
                break;
            case 4:
                gd.getRolePurchased()[9] = true;
                break;
            case 6:
                gd.setBirthVIP(true);
                break;
            case 7:
                // Role 10 comes with the gift when it isn't owned; Main shows it being unlocked.
                if (!gd.getRolePurchased()[10]) {
                    gd.getRolePurchased()[10] = true;
                    Main.isBuyXiaoRou = true;
                }
                gd.addGold(3776);
                gd.addDiam(36);
                gd.setGetMrxg(true);
                break;
            case 8:
                gd.getPetPurchased()[1] = true;
                gd.setGetXSLB(true);
                break;
            case 9:
                gd.setZKBX(true);
                break;
            case 10:
                gd.getRolePurchased()[4] = true;
                break;
        }
        // The arrays above change in place; this saves them.
        GRecord.writeRecord(0, gd);
        isBuyIDSuccess = id;
    }
}
