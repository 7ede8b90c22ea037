/*
 * Pairs a reward kind with an amount and applies it to the saved game data, and picks random role
 * and pet reward kinds from the purchase flags. addReward routes currency and score to gameData,
 * role rewards to the role fragment counts, and coupons to hdmsdata. The static helpers turn a
 * draw or an id into a rewardType, using the ids set in the enum: 0 to 2 for currencies and score,
 * 10 to 20 for roles, 100 to 103 for pets and 200 for the coupon. Every path reads
 * MyData.gameData, so MyData.loadGameData must have run first.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.GTools;

//奖励种类
public class Reward {
    private rewardType re;
    private int num;

    public Reward(rewardType re1, int num1) {
        re = re1;
        num = num1;
    }

    public int getNum() {
        return num;
    }

    public rewardType getReTp() {
        return re;
    }

    //根据奖励类型发放奖励
    public void addReward() {
        // Pet kinds reach the default branch and grant nothing here.
        switch (re) {
            case Gold:
                MyData.gameData.addGold(num);
                break;
            case Diamond:
                MyData.gameData.addDiam(num);
                break;
            case star:
                MyData.gameData.addScore(num);
                break;
            case role1:
            case role2:
            case role3:
            case role4:
            case role5:
            case role6:
            case role7:
            case role8:
            case role9:
            case role10:
            case role11:
                // The fragment index is the id minus 10; role4 with id 13 adds num to index 3.
                MyData.gameData.getRoleFrag()[re.getID() - 10] += num;
                break;
            case coupon:
                MyData.hdmsdata.addCoupon(num);
                break;
            default:
                break;
        }
    }

    //随机一个与给定的两个角色不同的普通角色
    public static rewardType getRoleReward(int role1, int role2) {
        // role1 and role2 are reward ids from 10 up; passing -1 excludes nothing, because -1 - 10
        // never equals a draw.
        boolean[] purchased = MyData.gameData.getRolePurchased();
        // With both free roles excluded and none of roles three to five purchased, no role is
        // left to draw: the second excluded role may then come again.
        if (!purchased[2] && !purchased[3] && !purchased[4] && (role1 == 10 && role2 == 11 || role1 == 11 && role2 == 10)) role2 = -1;
        int reward;
        do {
            // Redraws until the result is neither excluded role; the switch maps draws 0 to 4 onto
            // role1 to role5.
            reward = GTools.getRandom(0, 4);
        } while (reward == role1 - 10 || reward == role2 - 10);
        rewardType re = null;
        switch (reward) {
            case 0:
                re = rewardType.role1;
                break;
            case 1:
                re = rewardType.role2;
                break;
            case 2:
                // A role not yet purchased causes a fresh draw with the same exclusions, so the
                // result is a purchased role or one of the first two roles.
                re = !MyData.gameData.getRolePurchased()[2] ? getRoleReward(role1, role2) : rewardType.role3;
                break;
            case 3:
                re = !MyData.gameData.getRolePurchased()[3] ? getRoleReward(role1, role2) : rewardType.role4;
                break;
            case 4:
                re = !MyData.gameData.getRolePurchased()[4] ? getRoleReward(role1, role2) : rewardType.role5;
                break;
            default:
                re = rewardType.role1;
                break;
        }
        return re;
    }


    /**
     * Purchase flags 9 and 10 belong to role10 and role11 (id minus 10); while either is
     * unpurchased its draw yields role9, which raises role9's share.
     */
    public static rewardType getHighRole() {
        int reward = GTools.getRandom(0, 5);
        rewardType re = null;
        switch (reward) {
            case 0:
                re = rewardType.role6;
                break;
            case 1:
                re = rewardType.role7;
                break;
            case 2:
                re = rewardType.role8;
                break;
            case 3:
                re = rewardType.role9;
                break;
            case 4:
                re = !MyData.gameData.getRolePurchased()[9] ? rewardType.role9 : rewardType.role10;
                break;
            case 5:
                re = !MyData.gameData.getRolePurchased()[10] ? rewardType.role9 : rewardType.role11;
                break;
            default:
                re = rewardType.role7;
                break;
        }
        return re;
    }

    public static rewardType getRole(int roleID) {
        if (roleID != -1) {
            // Returns null when the role is already purchased. The reward id is the role index
            // plus 10, also for the random first or second role that -1 gives.
            return !MyData.gameData.getRolePurchased()[roleID] ? getType(roleID + 10) : null;
        } else {
            return getType(GTools.getRandom(0, 1) + 10);
        }
    }

    /**
     * petID is a purchase index and maps to reward id petID + 100; the result is null when that
     * pet is owned. With -1, pet index 2 is offered, then 3, and null when both are owned.
     */
    public static rewardType getPet(int petID) {
        rewardType re = null;
        if (petID != -1) {
            if (!MyData.gameData.getPetPurchased()[petID]) {
                re = getType(petID + 100);
            }
        } else {
            if (!MyData.gameData.getPetPurchased()[2]) {
                re = getType(102);
            } else if (!MyData.gameData.getPetPurchased()[3])
                re = getType(103);
        }
        return re;
    }

    //根据id获取对应的奖励ENUM
    public static rewardType getType(int id) {
        for (int i = 0; i < rewardType.values().length; i++) {
            if (id == rewardType.values()[i].getID()) {
                return rewardType.values()[i];
            }
        }
        return null;
    }

    /**
     * Draws Pet1, Pet3 or Pet4 regardless of purchase flags; Pet2 is never drawn here.
     */
    public static rewardType getPet() {
        int reward = GTools.getRandom(0, 2);
        rewardType re = null;
        switch (reward) {
            case 0:
                re = rewardType.Pet1;
                break;
            case 1:
                re = rewardType.Pet3;
                break;
            case 2:
                re = rewardType.Pet4;
                break;
            default:
                re = rewardType.Pet1;
                break;
        }

        return re;
    }

    /**
     * Constructor arguments are the display name, the id used by getType and the fragment index,
     * the asset name (empty for roles) and the card type.
     */
    public static enum rewardType {
        Gold("金币", 0, "open016", 0),
        Diamond("钻石", 1, "open017", 0),
        star("星星", 2, "renwu038", 0),
        role1("乐迪", 10, "", 0),
        role2("小爱", 11, "", 0),
        role3("多多", 12, "", 0),
        role4("酷飞", 13, "", 1),
        role5("包警长", 14, "", 1),
        role6("郎朗", 15, "", 1),
        role7("贝警员", 16, "", 1),
        role8("小青", 17, "", 2),
        role9("救援小爱", 18, "", 2),
        role10("乐迪机甲", 19, "", 2),
        role11("小柔",20 ,"", 2),
        Pet1("擎天狗", 100, "pet1", 2), Pet2("小狸", 101, "pet3",2), Pet3("救援球", 102, "pet2",2), Pet4("改良无人机", 103, "pet4",2),
        coupon("抽奖券", 200, "hdms17",2),

        ;
        private String assetsName;
        private String name;
        private int id;

        public int getID() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAssetsName() {
            return assetsName;
        }

        public int getCardType() {
            return cardType;
        }

        /**
         * 抽到卡的类型
         */
        private int cardType;

        rewardType(String _name, int _id, String _assetsName, int _cardType) {
            name = _name;
            id = _id;
            assetsName = _assetsName;
            cardType = _cardType;
        }

    }

}
