/*
 * Models one task slot from the saved game data and updates task progress stored there. The
 * constructor copies the slot's task kind, level, reward type, progress and claim flag, so the
 * object is a snapshot that later progress changes do not update. The level indexes the target and
 * reward tables, which have nine entries, levels 0 to 8. addTaskProgress, save and saveNowNum
 * write progress straight into MyData.gameData for every slot holding a given task kind or for one
 * slot. All of it needs MyData.loadGameData to have run first.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

public class Task implements PAK_ASSETS {

    //各等级的目标数量
    private final static int[] target0 = {1, 1, 1, 2, 2, 2, 3, 3, 3};
    /**
     * Target tables are shared by several task kinds; a level outside 0 to 8 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final static int[] target1 = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    private final static int[] target2 = {5, 10, 15, 20, 25, 30, 35, 40, 50};
    private final static int[] target3 = {100, 150, 200, 250, 300, 350, 400, 450, 500};
    private final static int[] target4 = {10000, 15000, 20000, 25000, 30000, 35000, 40000, 45000, 50000};
    //各等级的金币奖励
    private final static int[] goldReward = {500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 5000};
    //各等级的钻石奖励
    private final static int[] diamReward = {5, 10, 15, 20, 20, 25, 25, 30, 30};

    private task t;
    private Reward reward;
    private int nowNum;
    private int targetNum;
    private boolean isGetReward;

    public Task(int index) {//index 任务中的标识
        // index picks one position in the parallel saved arrays for id, level, reward type,
        // progress and claim flag.
        int id = MyData.gameData.getTaskID()[index];
        int lv = MyData.gameData.getTasklv()[index];
        byte rewardType = MyData.gameData.getRewardType()[index];
        this.t = getTask(id);
        this.reward = getReward(rewardType, lv);
        this.nowNum = MyData.gameData.getTaskProgress()[index];
        // Example: macaroon at level 3 gives target2[3] = 20, with a reward of 2000 gold when the
        // reward type is 0, or else 20 diamonds.
        this.targetNum = t.getNumTarget()[lv];
        this.isGetReward = MyData.gameData.getIsGetTaskReward()[index];
    }

    /**
     * Updates every slot holding target. Score progress is replaced rather than added, so passing
     * 12000 sets it to 12000; other kinds add num.
     */
    public static void addTaskProgress(task target, int num) {
        task t;
        for (int i = 0; i < MyData.gameData.getTaskProgress().length; i++) {
            t = getTask(MyData.gameData.getTaskID()[i]);
            if (t == target) {
                if (target == task.score) {
                    MyData.gameData.getTaskProgress()[i] = num;
                } else
                    MyData.gameData.getTaskProgress()[i] += num;
            }
        }
    }

    /**
     * Returns null for an id that matches no task kind.
     */
    private static task getTask(int id) {
        for (int i = 0; i < task.values().length; i++) {
            if (id == task.values()[i].getId()) {
                return task.values()[i];
            }
        }
        return null;
    }

    //type为0时奖励金币,否则奖励钻石
    private Reward getReward(byte type, int lv) {
        Reward reward;
        if (type == 0) {
            // goldReward and diamReward are indexed by the same level as the targets.
            reward = new Reward(Reward.rewardType.Gold, goldReward[lv]);
        } else {
            reward = new Reward(Reward.rewardType.Diamond, diamReward[lv]);
        }
        return reward;
    }

    public task getT() {
        return t;
    }

    public void setT(task t) {
        this.t = t;
    }

    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public int getNowNum() {
        return nowNum;
    }

    public void setNowNum(int nowNum) {
        this.nowNum = nowNum;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

    public boolean isGetReward() {
        return isGetReward;
    }

    public void setGetReward(boolean isGetReward) {
        this.isGetReward = isGetReward;
    }

    /**
     * id is the value stored in the saved task ID array; titleName and imgName are image constants
     * from PAK_ASSETS, and score reuses the imgName of run.
     */
    public enum task {
        itembig(0, target1, IMG_RENWU020, IMG_RENWU032),
        itemmagnet(1, target1, IMG_RENWU021, IMG_RENWU033),
        itempower(2, target0, IMG_RENWU022, IMG_RENWU034),
        itemsuper(3, target1, IMG_RENWU023, IMG_RENWU035),
        itemdouble(4, target1, IMG_RENWU024, IMG_RENWU036),
        box(5, target1, IMG_RENWU025, IMG_RENWU037),
        run(6, target1, IMG_RENWU026, IMG_RENWU038),
        macaroon(7, target2, IMG_RENWU018, IMG_RENWU030),
        obstacle(8, target2, IMG_RENWU019, IMG_RENWU031),
        sweet(9, target3, IMG_RENWU016, IMG_RENWU028),
        fruits(10, target3, IMG_RENWU017, IMG_RENWU029),
        score(11, target4, IMG_RENWU027, IMG_RENWU038),

        ;
        private int[] numTarget;//各等级的目标数量
        private int id;
        private int titleName;
        private int imgName;

        public int[] getNumTarget() {
            return numTarget;
        }

        public int getId() {
            return id;
        }

        public int getTitleName() {
            return titleName;
        }

        public int getImgName() {
            return imgName;
        }

        task(int id, int[] numTarget, int titleName, int imgName) {
            this.id = id;
            this.numTarget = numTarget;
            this.titleName = titleName;
            this.imgName = imgName;
        }
    }

    /**
     * Unlike addTaskProgress, this always adds, also for score, and it adds to every slot holding
     * that task kind.
     */
    public static void save(task t, int addNum) {
        for (int i = 0; i < MyData.gameData.getTaskID().length; i++) {
            task tNow = Task.getTask(MyData.gameData.getTaskID()[i]);
            if (tNow == t) {
                saveNowNum(i, addNum);
            }
        }
    }

    /**
     * index is the task slot index, not a task id.
     */
    public static void saveNowNum(int index, int addNum) {
        MyData.gameData.getTaskProgress()[index] += addNum;
    }
}
