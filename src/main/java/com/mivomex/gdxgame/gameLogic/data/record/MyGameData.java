/*
 * Holds the player's lasting progress, currency, shop and daily counters as one object that
 * GRecord writes whole as record 0 and reads back into place. landing() runs on each start: on a
 * new calendar day it clears the per-day values, may refresh the tasks, clears the event box count
 * and saves the event record, then points the sign-in view at a slot and saves this record. The
 * scalar setters and add methods each rewrite the whole file at once. Array getters return the
 * live arrays, so their changes reach disk only when a later save() or landing() runs. write() and
 * read() give the byte layout, and each must mirror the other field for field.
 */
package com.mivomex.gdxgame.gameLogic.data.record;

import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.RenWuGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The player's game data, GRecord record 0. The constructor holds the first-start values. Every
 * setter and add method saves the record at once; arrays are changed in place by their callers and
 * saved with the next write.
 */
public class MyGameData implements GRecord.RecordReader, GRecord.RecordWriter {
    /**
     * Gold and diamond are stored as longs and take 8 bytes each in the record, while addGold and
     * addDiam take an int that is widened before it is added.
     */
    private long gold;
    private long diamond;
    private int score;
    private int highSocre;
    private int rankOpen;
    /**
     * The array lengths here and below (10, 11, 4 and 3) set how many values write() emits and
     * read() consumes, so changing a length changes the record layout.
     */
    private boolean[] rankOpenGift = new boolean[10];

    /**
     * Role 0 starts selected, and the constructor marks it as purchased.
     */
    private int roleSelectId = 0;
    private int roleSecondId = -1;
    /**
     * rolePurchased, roleFrag and roleLev are parallel arrays indexed by role id 0..10.
     */
    private boolean[] rolePurchased = new boolean[11];
    private int[] roleFrag = new int[11];
    private int[] roleLev = new int[11];
    private int petSelectId = -1;
    private boolean[] petPurchased = new boolean[4];

    // Tasks: run, box and macaroon at level 0; the box task's target is 1, as the task tutorial needs.
    private int[] taskID = {6, 5, 7};
    /**
     * The task arrays below are parallel and indexed by task slot 0..2, matching the three entries
     * of taskID.
     */
    private int[] tasklv = {0, 0, 0};
    /**
     * rewardType is written as 3 raw bytes with no length prefix and is read back with readFully
     * into the same array.
     */
    private byte[] rewardType = {0, 0, 1};
    private int[] taskProgress = new int[3];
    private boolean[] isGetTaskReward = new boolean[3];
    private boolean getTaskBoxReward;
    private boolean refreshTask;
    private boolean taskHand;

    private int siglnrewardTimes;
    private boolean takeSignInReward;
    private int landingDays;
    private int landingDayTimes;
    private String lastTime;
    /** "yyyy-MM-dd" of the last start, for the new-day check. */
    private String lastDay = "";

    private int boxTimes;
    private int todayBoxNum;
    private int lookVideoStall;
    private int lookVideoTimes;
    private boolean dayGiftGet;
    private boolean lookMRLB;
    private boolean getMrxg;
    private boolean getZXJL1, getZXJL2, getZXJL3, getZXJL4;
    private boolean popMainADbox;
    private boolean popShopADbox;
    private boolean rankHand;

    /** Seconds left on the shop's ad box and on the limited-time gift, as saved. */
    private long shopLastAdTime = 0;
    /**
     * At 3600 seconds, the limited-time gift starts with one hour left.
     */
    private long xslbLastAdTime = 3600;

    private boolean scfb1, scfb2, scfb3;
    /**
     * Each of these takes one byte in the record, written after every other field.
     */
    private byte pp_diamond1, pp_diamond2, pp_diamond3;
    private int pp_thlb;
    private boolean getFirstBox;
    private boolean getCaiHong;
    private boolean getXSLB;
    private boolean ZKBX;
    private boolean birthVIP;
    private boolean music = true;
    private boolean sound = true;

    /**
     * These are the first-start values. When a saved record exists, read() overwrites them.
     */
    public MyGameData() {
        rolePurchased[0] = true;
        // Kept to the second, and saved as a UTF string after the counters.
        lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Each call rewrites the whole record 0 file. The boolean result of writeRecord is dropped, so
     * a failed write goes unnoticed here.
     */
    private void save() {
        GRecord.writeRecord(0, this);
    }

    /**
     * Counts a start. On the first start of a day the landing days rise and every per-day value is
     * reset: sign-in claim, daily gifts, shop box count, ad counters, online rewards, tasks and the
     * event's box count. Then SignInGroup.day is set to today's sign-in slot.
     */
    public void landing() {
        // The date uses the default time zone, so the day boundary follows the device's local
        // clock.
        landing(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /** landing() on the day today ("yyyy-MM-dd"). */
    void landing(String today) {
        // Plain string comparison against the saved day: any different date counts as a new day,
        // whether it comes later or earlier.
        if (!today.equals(lastDay)) {
            lastDay = today;
            // On the first start landingDays goes from 0 to 1, so isNextDay() stays false until a
            // start on a second, different day.
            landingDays++;
            landingDayTimes = 0;
            takeSignInReward = false;
            dayGiftGet = false;
            lookMRLB = false;
            getMrxg = false;
            boxTimes = 0;
            todayBoxNum = 0;
            lookVideoStall = 0;
            lookVideoTimes = 0;
            getZXJL1 = getZXJL2 = getZXJL3 = getZXJL4 = false;
            taskHand = false;
            popMainADbox = false;
            popShopADbox = false;
            refreshTask = false;
            // The first task visit's tutorial needs the first-start tasks, so they stay until then.
            if (landingDays > 1 && MyData.teach.isTaskOpen()) {
                RenWuGroup.refreshTaskData();
            }
            // The event data lives in its own record, so it is saved directly as slot 2. This
            // object is saved by the save() at the end.
            MyData.hdmsdata.todayBox = 0;
            GRecord.writeRecord(2, MyData.hdmsdata);
        }
        landingDayTimes++;
        // For example, with siglnrewardTimes 3 and today's reward taken, the day is 2; with the
        // reward not taken, the day is 3.
        SignInGroup.day = takeSignInReward ? siglnrewardTimes - 1 : siglnrewardTimes;
        // Runs on every start, not only a new day, so the raised landingDayTimes is stored.
        save();
    }

    public long getGold() {
        return gold;
    }

    /**
     * n is added without a bounds check, and the file is written before the method returns.
     */
    public void addGold(int n) {
        gold += n;
        save();
    }

    public long getDiamond() {
        return diamond;
    }

    public void addDiam(int n) {
        diamond += n;
        save();
    }

    public int getScore() {
        return score;
    }

    public void addScore(int n) {
        score += n;
        save();
    }

    public int getHighSocre() {
        return highSocre;
    }

    public void setHighSocre(int highSocre) {
        this.highSocre = highSocre;
        save();
    }

    public int getRankOpen() {
        return rankOpen;
    }

    public void setRankOpen(int rankOpen) {
        this.rankOpen = rankOpen;
        save();
    }

    public boolean[] getRankOpenGift() {
        return rankOpenGift;
    }

    public int getRoleSelectId() {
        return roleSelectId;
    }

    public void setRoleSelectId(int roleSelectId) {
        this.roleSelectId = roleSelectId;
        save();
    }

    public int getRoleSecondId() {
        return roleSecondId;
    }

    public void setRoleSecondId(int roleSecondId) {
        this.roleSecondId = roleSecondId;
        save();
    }

    public boolean[] getRolePurchased() {
        return rolePurchased;
    }

    public int[] getRoleFrag() {
        return roleFrag;
    }

    public int[] getRoleLev() {
        return roleLev;
    }

    public int getPetSelectId() {
        return petSelectId;
    }

    public void setPetSelectId(int petSelectId) {
        this.petSelectId = petSelectId;
        save();
    }

    public boolean[] getPetPurchased() {
        return petPurchased;
    }

    public int[] getTaskID() {
        return taskID;
    }

    public int[] getTasklv() {
        return tasklv;
    }

    public byte[] getRewardType() {
        return rewardType;
    }

    public int[] getTaskProgress() {
        return taskProgress;
    }

    public boolean[] getIsGetTaskReward() {
        return isGetTaskReward;
    }

    public boolean isGetTaskBoxReward() {
        return getTaskBoxReward;
    }

    public void setGetTaskBoxReward(boolean getTaskBoxReward) {
        this.getTaskBoxReward = getTaskBoxReward;
        save();
    }

    public boolean isRefreshTask() {
        return refreshTask;
    }

    public void setRefreshTask(boolean refreshTask) {
        this.refreshTask = refreshTask;
        save();
    }

    public boolean isTaskHand() {
        return taskHand;
    }

    public void setTaskHand(boolean taskHand) {
        this.taskHand = taskHand;
        save();
    }

    public int getSiglnrewardTimes() {
        return siglnrewardTimes;
    }

    public void setSiglnrewardTimes(int siglnrewardTimes) {
        this.siglnrewardTimes = siglnrewardTimes;
        save();
    }

    public boolean isTakeSignInReward() {
        return takeSignInReward;
    }

    public void setTakeSignInReward(boolean takeSignInReward) {
        this.takeSignInReward = takeSignInReward;
        save();
    }

    public int getLandingDays() {
        return landingDays;
    }

    public int getLandingDayTimes() {
        return landingDayTimes;
    }

    /** The player started on an earlier day too. */
    public boolean isNextDay() {
        // This is true from the second distinct day on which landing() ran.
        return landingDays > 1;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
        save();
    }

    public int getBoxTimes() {
        return boxTimes;
    }

    /**
     * boxTimes and todayBoxNum go back to 0 on each new day in landing().
     */
    public void addBoxTimes() {
        boxTimes++;
        save();
    }

    public void addTodayBoxNum() {
        todayBoxNum++;
        save();
    }

    public int getLookVideoStall() {
        return lookVideoStall;
    }

    public void setLookVideoStall(int lookVideoStall) {
        this.lookVideoStall = lookVideoStall;
        save();
    }

    public int getLookVideoTimes() {
        return lookVideoTimes;
    }

    public void setLookVideoTimes(int lookVideoTimes) {
        this.lookVideoTimes = lookVideoTimes;
        save();
    }

    public boolean isDayGiftGet() {
        return dayGiftGet;
    }

    public void setDayGiftGet(boolean dayGiftGet) {
        this.dayGiftGet = dayGiftGet;
        save();
    }

    public boolean isLookMRLB() {
        return lookMRLB;
    }

    public void setLookMRLB(boolean lookMRLB) {
        this.lookMRLB = lookMRLB;
        save();
    }

    public boolean isGetMrxg() {
        return getMrxg;
    }

    public void setGetMrxg(boolean getMrxg) {
        this.getMrxg = getMrxg;
        save();
    }

    public boolean isGetZXJL1() {
        return getZXJL1;
    }

    public void setGetZXJL1(boolean getZXJL1) {
        this.getZXJL1 = getZXJL1;
        save();
    }

    public boolean isGetZXJL2() {
        return getZXJL2;
    }

    public void setGetZXJL2(boolean getZXJL2) {
        this.getZXJL2 = getZXJL2;
        save();
    }

    public boolean isGetZXJL3() {
        return getZXJL3;
    }

    public void setGetZXJL3(boolean getZXJL3) {
        this.getZXJL3 = getZXJL3;
        save();
    }

    public boolean isGetZXJL4() {
        return getZXJL4;
    }

    public void setGetZXJL4(boolean getZXJL4) {
        this.getZXJL4 = getZXJL4;
        save();
    }

    public boolean isPopMainADbox() {
        return popMainADbox;
    }

    public void setPopMainADbox(boolean popMainADbox) {
        this.popMainADbox = popMainADbox;
        save();
    }

    public boolean isPopShopADbox() {
        return popShopADbox;
    }

    public void setPopShopADbox(boolean popShopADbox) {
        this.popShopADbox = popShopADbox;
        save();
    }

    public boolean isRankHand() {
        return rankHand;
    }

    public void setRankHand(boolean rankHand) {
        this.rankHand = rankHand;
        save();
    }

    public long getShopLastAdTime() {
        return shopLastAdTime;
    }

    public void setShopLastAdTime(long shopLastAdTime) {
        this.shopLastAdTime = shopLastAdTime;
        save();
    }

    public long getXslbLastAdTime() {
        return xslbLastAdTime;
    }

    public void setXslbLastAdTime(long xslbLastAdTime) {
        this.xslbLastAdTime = xslbLastAdTime;
        save();
    }

    public boolean isScfb1() {
        return scfb1;
    }

    public void setScfb1(boolean scfb1) {
        this.scfb1 = scfb1;
        save();
    }

    public boolean isScfb2() {
        return scfb2;
    }

    public void setScfb2(boolean scfb2) {
        this.scfb2 = scfb2;
        save();
    }

    public boolean isScfb3() {
        return scfb3;
    }

    public void setScfb3(boolean scfb3) {
        this.scfb3 = scfb3;
        save();
    }

    public byte getPp_diamond1() {
        return pp_diamond1;
    }

    public void setPp_diamond1(byte pp_diamond1) {
        this.pp_diamond1 = pp_diamond1;
        save();
    }

    /**
     * The counter is a byte, so incrementing past 127 wraps it to -128, and it is saved in that
     * form.
     */
    public void addPp_diamond1() {
        pp_diamond1++;
        save();
    }

    public byte getPp_diamond2() {
        return pp_diamond2;
    }

    public void setPp_diamond2(byte pp_diamond2) {
        this.pp_diamond2 = pp_diamond2;
        save();
    }

    public void addPp_diamond2() {
        pp_diamond2++;
        save();
    }

    public byte getPp_diamond3() {
        return pp_diamond3;
    }

    public void setPp_diamond3(byte pp_diamond3) {
        this.pp_diamond3 = pp_diamond3;
        save();
    }

    public void addPp_diamond3() {
        pp_diamond3++;
        save();
    }

    public int getPp_thlb() {
        return pp_thlb;
    }

    /**
     * pp_thlb is an int, stored as the last of the eight counters in write().
     */
    public void addPp_thlb() {
        pp_thlb++;
        save();
    }

    public boolean isGetFirstBox() {
        return getFirstBox;
    }

    public void setGetFirstBox(boolean getFirstBox) {
        this.getFirstBox = getFirstBox;
        save();
    }

    public void setGetCaiHong(boolean getCaiHong) {
        this.getCaiHong = getCaiHong;
        save();
    }

    public boolean isGetXSLB() {
        return getXSLB;
    }

    public void setGetXSLB(boolean getXSLB) {
        this.getXSLB = getXSLB;
        save();
    }

    public boolean isZKBX() {
        return ZKBX;
    }

    public void setZKBX(boolean ZKBX) {
        this.ZKBX = ZKBX;
        save();
    }

    public boolean isBirthVIP() {
        return birthVIP;
    }

    public void setBirthVIP(boolean birthVIP) {
        this.birthVIP = birthVIP;
        save();
    }

    public boolean isMusic() {
        return music;
    }

    public void setMusic(boolean music) {
        this.music = music;
        save();
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
        save();
    }

    /**
     * Only the elements are written, with no length, so read() must already hold an array of the
     * same length.
     */
    private static void writeBooleans(DataOutputStream dos, boolean[] a) throws IOException {
        for (boolean b : a) {
            dos.writeBoolean(b);
        }
    }

    /**
     * The array is filled in place, and its length decides how many booleans are consumed. If the
     * length differs from what was written, every later field is read from the wrong offset.
     */
    private static void readBooleans(DataInputStream dis, boolean[] a) throws IOException {
        for (int i = 0; i < a.length; i++) {
            a[i] = dis.readBoolean();
        }
    }

    private static void writeInts(DataOutputStream dos, int[] a) throws IOException {
        for (int v : a) {
            dos.writeInt(v);
        }
    }

    /**
     * Reads exactly a.length ints, each 4 bytes, into the existing array.
     */
    private static void readInts(DataInputStream dis, int[] a) throws IOException {
        for (int i = 0; i < a.length; i++) {
            a[i] = dis.readInt();
        }
    }

    /** Field order must match read() exactly. */
    @Override
    public void write(DataOutputStream dos) throws IOException {
        // Layout: the longs, ints and arrays in declaration groups, then 24 flags, 8 counters, two
        // UTF strings, two longs and 3 bytes.
        dos.writeLong(gold);
        dos.writeLong(diamond);
        dos.writeInt(score);
        dos.writeInt(highSocre);
        dos.writeInt(rankOpen);
        writeBooleans(dos, rankOpenGift);
        dos.writeInt(roleSelectId);
        dos.writeInt(roleSecondId);
        writeBooleans(dos, rolePurchased);
        writeInts(dos, roleFrag);
        writeInts(dos, roleLev);
        dos.writeInt(petSelectId);
        writeBooleans(dos, petPurchased);
        // Task arrays are written in the same order that read() refills them: ids, levels, reward
        // bytes, progress, then claim flags.
        writeInts(dos, taskID);
        writeInts(dos, tasklv);
        dos.write(rewardType);
        writeInts(dos, taskProgress);
        writeBooleans(dos, isGetTaskReward);
        // These 24 flags are one boolean each, in a fixed order that read() unpacks by position.
        // Adding one means changing the array size in read() too.
        writeBooleans(dos, new boolean[]{getTaskBoxReward, refreshTask, taskHand, takeSignInReward, dayGiftGet,
                lookMRLB, getMrxg, getZXJL1, getZXJL2, getZXJL3, getZXJL4, popMainADbox, popShopADbox, rankHand,
                scfb1, scfb2, scfb3, getFirstBox, getCaiHong, getXSLB, ZKBX, birthVIP, music, sound});
        // Eight ints in this order; read() maps counts[0..7] back to the same fields.
        writeInts(dos, new int[]{siglnrewardTimes, landingDays, landingDayTimes, boxTimes, todayBoxNum,
                lookVideoStall, lookVideoTimes, pp_thlb});
        // writeUTF stores a 2-byte length followed by modified UTF-8, and readUTF reverses it.
        dos.writeUTF(lastTime);
        dos.writeUTF(lastDay);
        dos.writeLong(shopLastAdTime);
        dos.writeLong(xslbLastAdTime);
        dos.write(new byte[]{pp_diamond1, pp_diamond2, pp_diamond3});
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        // Fields are overwritten one by one. If the stream ends early, GRecord restores the whole
        // object from a copy of the bytes taken before reading, because this class is also a
        // RecordWriter.
        gold = dis.readLong();
        diamond = dis.readLong();
        score = dis.readInt();
        highSocre = dis.readInt();
        rankOpen = dis.readInt();
        readBooleans(dis, rankOpenGift);
        roleSelectId = dis.readInt();
        roleSecondId = dis.readInt();
        readBooleans(dis, rolePurchased);
        readInts(dis, roleFrag);
        readInts(dis, roleLev);
        petSelectId = dis.readInt();
        readBooleans(dis, petPurchased);
        readInts(dis, taskID);
        readInts(dis, tasklv);
        // readFully throws if fewer than 3 bytes remain, which sends GRecord to its restore path.
        dis.readFully(rewardType);
        readInts(dis, taskProgress);
        readBooleans(dis, isGetTaskReward);
        // 24 must equal the number of flags packed in write().
        boolean[] flags = new boolean[24];
        readBooleans(dis, flags);
        int f = 0;
        getTaskBoxReward = flags[f++];
        refreshTask = flags[f++];
        taskHand = flags[f++];
        takeSignInReward = flags[f++];
        dayGiftGet = flags[f++];
        lookMRLB = flags[f++];
        getMrxg = flags[f++];
        getZXJL1 = flags[f++];
        getZXJL2 = flags[f++];
        getZXJL3 = flags[f++];
        getZXJL4 = flags[f++];
        popMainADbox = flags[f++];
        popShopADbox = flags[f++];
        rankHand = flags[f++];
        scfb1 = flags[f++];
        scfb2 = flags[f++];
        scfb3 = flags[f++];
        getFirstBox = flags[f++];
        getCaiHong = flags[f++];
        getXSLB = flags[f++];
        ZKBX = flags[f++];
        birthVIP = flags[f++];
        music = flags[f++];
        // The last flag leaves the index alone, since no flag follows.
        sound = flags[f];
        // The counter count, 8, must equal the length of the int array in write().
        int[] counts = new int[8];
        readInts(dis, counts);
        siglnrewardTimes = counts[0];
        landingDays = counts[1];
        landingDayTimes = counts[2];
        boxTimes = counts[3];
        todayBoxNum = counts[4];
        lookVideoStall = counts[5];
        lookVideoTimes = counts[6];
        pp_thlb = counts[7];
        lastTime = dis.readUTF();
        lastDay = dis.readUTF();
        shopLastAdTime = dis.readLong();
        xslbLastAdTime = dis.readLong();
        // The three single bytes close the record, matching the final dos.write in write().
        pp_diamond1 = dis.readByte();
        pp_diamond2 = dis.readByte();
        pp_diamond3 = dis.readByte();
    }
}
