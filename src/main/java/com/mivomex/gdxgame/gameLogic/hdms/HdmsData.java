/*
 * Holds the saved state of the event mode and serializes it through the GRecord reader and writer
 * interfaces: score, coupons, the last save time, four role slots, fxb results, a player name, a
 * ranking, a daily box count and four tutorial flags. Most setters store the value and then call
 * GRecord.writeRecord(2, this) at once, so each change is saved as it happens; setRoleID does not
 * save. write and read define the record layout together and must keep the same field order.
 * roleGo is an in-memory list that initListRole builds from roleID and that refreshFXBroleGO
 * copies back into roleID.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.gameLogic.data.game.GetName;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HdmsData implements GRecord.RecordReader, GRecord.RecordWriter{
    public int score=0;
    public int coupon=0;
    public String lastTime="无";
    /**
     * Not saved; null until initListRole runs, while roleID is the stored form of the same picks.
     */
    public ArrayList<Integer> roleGo;//选择角色
    public float fxbLastTime;
    public int fxbScore;
    public int fxbRanking;

    /**
     * Four slots, where -1 marks an empty one; write emits roleID.length ints and read always
     * takes four, so the array must stay four long.
     */
    public int[] roleID=new int[4];

    public boolean isTeachFXB;
    public boolean isTeachReady;

    public boolean isTeachStart;

    public boolean isTeachFXBOpen;

    public String name;
    public int lastRanking;
    public int todayBox;

    /**
     * Defaults for a fresh record: slots 0 and 1 copy the current first and second roles from
     * gameData, slots 2 and 3 start empty, and lastRanking starts at 10. read replaces all of
     * these when a record is loaded.
     */
    public HdmsData(){
        roleID[0]= MyData.gameData.getRoleSelectId();
        roleID[1]=MyData.gameData.getRoleSecondId();
        roleID[2]=-1;
        roleID[3]=-1;
        name = GetName.getUserName();
        lastRanking=10;
    }

    /**
     * The first two entries come from gameData's current roles, not from roleID[0] and roleID[1],
     * and slots 2 and 3 are added only when set, giving a list of two to four ids.
     */
    public void initListRole(){
        roleGo=new ArrayList<Integer>();
        roleGo.add(MyData.gameData.getRoleSelectId());
        roleGo.add(MyData.gameData.getRoleSecondId());
        if(roleID[2]!=-1){
            roleGo.add(roleID[2]);
        }
        if(roleID[3]!=-1){
            roleGo.add(roleID[3]);
        }
    }

    /**
     * Acts on MyData.hdmsdata rather than on this, and needs initListRole to have run on it first.
     * The id is moved to the front, the list is cut to four and copied into roleID, and the record
     * is saved. For example, roleGo [3,5,7] with id 5 becomes [5,3,7], and roleID[3] keeps its old
     * value because the list has only three entries.
     */
    public void refreshFXBroleGO(int id){
        for(int i=0;i<MyData.hdmsdata.roleGo.size();i++){
            if(MyData.hdmsdata.roleGo.get(i)==id){
                MyData.hdmsdata.roleGo.remove(i);
            }
        }
        MyData.hdmsdata.roleGo.add(0,id);
        if(MyData.hdmsdata.roleGo.size()>4){
            MyData.hdmsdata.roleGo.remove(4);
        }

        for(int i=0;i<MyData.hdmsdata.roleGo.size();i++){
            MyData.hdmsdata.roleID[i]=MyData.hdmsdata.roleGo.get(i);
            GRecord.writeRecord(2,MyData.hdmsdata);
        }
    }

    /**
     * Stamps lastTime with the current local date and time in the given pattern, then saves.
     */
    public void saveTime(){
        Date date=new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        lastTime=sdf.format(date);
        GRecord.writeRecord(2,this);
    }

    public boolean isTeachStart() {
        return isTeachStart;
    }

    /**
     * Saves the flag, then reports the tutorial step to tkInterface with onBegin and onCompleted
     * back to back; setTeachFXBOpen reports first and saves after.
     */
    public void setTeachStart(boolean teachStart) {
        isTeachStart = teachStart;
        GRecord.writeRecord(2,this);

        GMain.tkInterface.onBegin("教学:飞侠杯出发");
        GMain.tkInterface.onCompleted("教学:飞侠杯出发");
    }

    public boolean isTeachFXBOpen() {
        return isTeachFXBOpen;
    }

    public void setTeachFXBOpen(boolean teachFXBOpen) {
        GMain.tkInterface.onBegin("教学:活动模式开启");
        GMain.tkInterface.onCompleted("教学:活动模式开启");
        isTeachFXBOpen = teachFXBOpen;
        GRecord.writeRecord(2,this);
    }

    public boolean isTeachReady() {
        return isTeachReady;
    }

    public void setTeachReady(boolean teachReady) {
        isTeachReady = teachReady;
        GRecord.writeRecord(2,this);

        GMain.tkInterface.onBegin("教学:飞侠杯开始匹配");
        GMain.tkInterface.onCompleted("教学:飞侠杯开始匹配");
    }

    public boolean isTeachFXB() {
        return isTeachFXB;
    }

    public void setTeachFXB(boolean teachFXB) {
        isTeachFXB = teachFXB;
        GRecord.writeRecord(2,this);
    }

    public int getTodayBox() {
        return todayBox;
    }

    public void setTodayBox(int todayBox) {
        this.todayBox = todayBox;
        GRecord.writeRecord(2,this);
    }

    public int getLastRanking() {
        return lastRanking;
    }

    public void setLastRanking(int lastRanking) {
        this.lastRanking = lastRanking;
        GRecord.writeRecord(2,this);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        GRecord.writeRecord(2,this);
    }

    public float getFxbLastTime() {
        return fxbLastTime;
    }

    public void setFxbLastTime(float fxbLastTime) {
        this.fxbLastTime = fxbLastTime;
        GRecord.writeRecord(2,this);
    }

    public int getFxbScore() {
        return fxbScore;
    }

    public void setFxbScore(int fxbScore) {
        this.fxbScore = fxbScore;
        GRecord.writeRecord(2,this);
    }

    public int getFxbRanking() {
        return fxbRanking;
    }

    public void setFxbRanking(int fxbRanking) {
        this.fxbRanking = fxbRanking;
        GRecord.writeRecord(2,this);
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
        GRecord.writeRecord(2,this);
    }

    public void addCoupon(int coupon){
        this.coupon+=coupon;
        GRecord.writeRecord(2,this);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        GRecord.writeRecord(2,this);
    }

    /**
     * Returns the live array, so changes made through it reach the record only on the next save.
     */
    public int[] getRoleID() {
        return roleID;
    }

    public void setRoleID(int[] roleID) {
        this.roleID = roleID;
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        dos.writeInt(score);
        dos.writeInt(coupon);
        dos.writeUTF(lastTime);

        for(int i=0;i<roleID.length;i++){
            dos.writeInt(roleID[i]);
        }
        dos.writeFloat(fxbLastTime);
        dos.writeInt(fxbScore);
        dos.writeInt(fxbRanking);
        dos.writeUTF(name);
        dos.writeInt(lastRanking);
        dos.writeInt(todayBox);

        dos.writeBoolean(isTeachFXB);
        dos.writeBoolean(isTeachReady);
        dos.writeBoolean(isTeachFXBOpen);
        dos.writeBoolean(isTeachStart);
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        score = dis.readInt();
        coupon = dis.readInt();
        lastTime=dis.readUTF();
        // A fresh four-slot array replaces the current one before the slots are filled.
        roleID=new int[4];
        for(int i=0;i<roleID.length;i++){
            roleID[i]= dis.readInt();
        }
        fxbLastTime=dis.readFloat();
        fxbScore= dis.readInt();
        fxbRanking= dis.readInt();
        name=dis.readUTF();
        lastRanking=dis.readInt();
        todayBox=dis.readInt();

        isTeachFXB=dis.readBoolean();
        isTeachReady=dis.readBoolean();
        isTeachFXBOpen=dis.readBoolean();
        // Records saved before this flag end here and keep it unset.
        isTeachStart=dis.available()>0 && dis.readBoolean();
    }

}
