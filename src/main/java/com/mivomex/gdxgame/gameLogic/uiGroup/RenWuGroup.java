/*
 * Shows the three daily tasks as cards, plus a chest bar that fills as task rewards are claimed,
 * with gold and diamond totals kept live from MyData.gameData. The constructor builds the static
 * header, then the task and box groups, fills them with refresh(false), and runs changeTask and
 * changeTaskLast, which may regenerate the tasks or swap the chest for a countdown to midnight.
 * Claiming a task marks it in the save data, grants the reward (doubled after a successful video
 * ad), rebuilds the cards and animates the chest bar. A full bar triggers openBox once. Subclasses
 * supply navigation through toMain, toOpenBox and go.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于展示每日任务信息界面
 */
public abstract class RenWuGroup extends GGroupEx {
    /**
     * Progress of the animated chest bar, in claimed tasks (0 to 3), advanced by the action built
     * in addBarAction.
     */
    float barLength;
    private GGroupEx boxEx;
    /**
     * Number of task rewards already claimed, recounted on each refreshBoxEx; lastBoxNum keeps the
     * previous count so the bar can animate from it.
     */
    private int boxNum;
    private int lastBoxNum;
    private GGroupEx taskEx;
    /**
     * Seconds left until 23:59:59 today, counted down each frame by the sprite from getDJS.
     */
    private double timeLast;
    /**
     * Set only on the first opening of this screen, so that the teaching finger is created and
     * shown once after the card animation.
     */
    private boolean isTeachSj;
    private GGroupEx teachFinger;
    public RenWuGroup() {
        init();
    }
    private void init(){
        MyImage base = new MyImage(PAK_ASSETS.IMG_B3);
        //gold
        MyImage goldbase = new MyImage(PAK_ASSETS.IMG_MAJOR003, 20, 16, 0);
        // Re-reads the gold total on every frame, so the number follows changes made while the
        // screen is open.
        GNumSprite goldnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getGold(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getGold());
            }
        };
        goldnum.setName("goldnum");
        goldnum.setPosition(170, 50);

        //diamond
        MyImage diambase = new MyImage(PAK_ASSETS.IMG_MAJOR004, 20, 92, 0);
        GNumSprite diamnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, (int) MyData.gameData.getDiamond(), -3, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };
        diambase.setName("diamnum");
        diamnum.setPosition(170, 92+30);

        MyImgButton cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1190+35, 60, "x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toMain();

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
        });
        MyImage title = new MyImage(PAK_ASSETS.IMG_RENWU001, 640, 100, 4);
        addActor(base);
        addActor(goldbase);
        addActor(goldnum);
        addActor(diambase);
        addActor(diamnum);
        addActor(cancel);
        addActor(title);
        initTaskGroup();
        initBoxEx();
        refresh(false);
        changeTask();
        changeTaskLast();
        // On the first opening, the flag is set before the cards are replayed, so the tutorial
        // runs only once. Later openings point the tutorial at a claimable task if any exists.
        if(!MyData.teach.isTaskOpen()){
            MyData.teach.setTaskOpen(true);
            isTeachSj = true;
            ZaiXian.zaixianTime = 0;
            teachRefresh();
        }else {
            if(MyUItools.isCanTaskAllGet()&&MyData.teach.isTaskOpen()){
                teachGet();
            }
        }
    }

    /** Points at the first claimable task's "get"; the hole also holds its ad-double tick box. */
    private static void teachGet() {
        // Matches the card column layout i*340+320: task 0 gives x 320, task 1 gives 660, task 2
        // gives 1000.
        float x = 340 * MyUItools.getFirstClaimableTask() + 320;
        MyData.teach.teach(x, 538, 0, x, 553, 340, 94);
    }

    /**
     * Sets the saved progress to 0, 1, 0 for the three tasks and saves it. It then replays the
     * card swap so the cards are rebuilt from that progress, with the finger placed at the middle
     * column's button position (660, 538).
     */
    public void teachRefresh() {
        MyData.gameData.getTaskProgress()[0] = 0;
        MyData.gameData.getTaskProgress()[1] = 1;
        MyData.gameData.getTaskProgress()[2] = 0;
        GRecord.writeRecord(0,MyData.gameData);
        Task[] tasks = new Task[3];
        for (int i = 0; i < 3; i++) {
            tasks[i] = new Task(i);
        }

        for (int i = 0; i < 3; i++) {
            changeTaskTempAction((Group) taskEx.getChildren().get(i),getTaskTemp(tasks[i],i),i);
        }
    }

    public void changeTask() {
        // Runs only when the chest has been claimed and the tasks have not yet been regenerated.
        // The refresh flag is set first, so reopening the screen does not regenerate again.
        if(MyData.gameData.isGetTaskBoxReward()&&!MyData.gameData.isRefreshTask()){
            MyData.gameData.setRefreshTask(true);
            refreshTaskData();
            GRecord.writeRecord(0,MyData.gameData);

            Task[] tasks = new Task[3];
            for (int i = 0; i < 3; i++) {
                tasks[i] = new Task(i);
            }
            for (int i = 0; i < 3; i++) {

                changeTaskTempAction((Group) taskEx.getChildren().get(i),getTaskTemp(tasks[i],i),i);

            }
            // refreshTaskData has cleared the claim flags, so the chest bar is rebuilt at 0/3.
            refreshBoxEx(false);
        }
    }



    public void changeTaskLast() {
        // When both flags hold, the chest area is replaced by a "tomorrow" image, a clock and a
        // countdown. Because refreshTaskData clears the chest flag, this happens only after the
        // chest is claimed again once the tasks have been regenerated.
        if(MyData.gameData.isRefreshTask()&&MyData.gameData.isGetTaskBoxReward()){
            boxEx.clearChildren();
            MyImage tomorrow = new MyImage(PAK_ASSETS.IMG_RENWU039, 640, 668, 4);
            GNumSprite time = getDJS();
            MyImage colck = new MyImage(PAK_ASSETS.IMG_RENWU002, 500, 188, 4);
            time.setPosition(640,188);
            boxEx.addActor(tomorrow);
            boxEx.addActor(time);
            boxEx.addActor(colck);

        }
    }

    private GNumSprite getDJS() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(date);
        // The formatted time has 19 characters. Cutting the last 8 removes the "HH:mm:ss" part and
        // keeps the date and its trailing space, so end is today at 23:59:59.
        String end = now.substring(0,now.length()-8)+"23:59:59";
        timeLast = MyUItools.getDistanceTimes(now,end);
        String time = MyUItools.secondToTime((long) timeLast);
        return new GNumSprite(PAK_ASSETS.IMG_RENWU003, time, ":", 0, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Subtracts the frame delta every frame and truncates it to whole seconds for
                // display.
                timeLast-= GStage.getDelta();
                setNum(MyUItools.secondToTime((long) timeLast));
            }
        };
    }

    /**
     * Picks new task IDs and one level per slot from the ranges 0–2, 3–5 and 6–8. It gives the
     * first two slots reward type 0 and the third type 1, and clears progress, claim flags and the
     * chest flag. It does not save; the caller writes the record.
     */
    public static void refreshTaskData(){
        initDifference(MyData.gameData.getTaskID(),11);
        MyData.gameData.getTasklv()[0] = GTools.getRandom(0,2);
        MyData.gameData.getTasklv()[1] = GTools.getRandom(3,5);
        MyData.gameData.getTasklv()[2] = GTools.getRandom(6,8);
        MyData.gameData.getRewardType()[0] = 0;
        MyData.gameData.getRewardType()[1] = 0;
        MyData.gameData.getRewardType()[2] = 1;
        for (int i = 0; i < 3; i++) {
            MyData.gameData.getTaskProgress()[i] = 0;
            MyData.gameData.getIsGetTaskReward()[i] = false;
        }
        MyData.gameData.setGetTaskBoxReward(false);
    }

    /**
     * Each element differs only from the one before it, so non-adjacent entries may repeat: for
     * example 4, 7, 4 is allowed, but 4, 4, 7 is not. With a length of 1 the loop does not run.
     */
    public static void initDifference(int[] array, int maxID) {
        array[0] = GTools.getRandom(0, maxID);
        for (int i=1; i< array.length; i++){
            do{
                array[i] = GTools.getRandom(0,maxID);
            }while (array[i-1] == array[i]);
        }

    }


    /**
     * Fades and shrinks the old card around its column centre, then adds the new card to taskEx
     * and grows it in. The old group is not removed from taskEx here. Cards are staggered by
     * index*0.15 s, so they start at 0, 0.15 and 0.3 s.
     */
    public void changeTaskTempAction(Group before,Group now,int index) {


        now.setScale(0.4f);
        now.getColor().a=0;
        // Both origins are set to the card's centre, so scaling happens in place rather than
        // around the group's corner.
        now.setOrigin(index*340+320,360);
        before.setOrigin(index*340+320,360);
        if(isTeachSj){
            // A finger is built for each call while the flag is set, but only the last one stays
            // in teachFinger.
            teachFinger = new GGroupEx();
            SpineActor hand = new SpineActor(PAK_ASSETS.SPINE_FINGER);
            hand.setAnimation(0,State.animation.toString(),true);
            hand.setPosition(660,538);
            teachFinger.addActor(hand);
            addActor(teachFinger);
            teachFinger.setVisible(false);
        }
        Action addNext = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                taskEx.addActor(now);
                now.addAction(getActionShow());
                return true;
            }
        });
        Action delay = Actions.delay(0.8f);

        Action showFinger = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The first showFinger to run clears the flag, so later cards in the same batch do
                // not touch the finger.
                if (isTeachSj) {
                    isTeachSj = false;
                    teachFinger.setVisible(true);
                }
                return true;
            }
        });
        before.addAction(Actions.sequence(Actions.delay(index*0.15f),getActionDis(), addNext, delay, showFinger));


    }

    public Action getActionDis(){
        Action fade = Actions.alpha(0,0.3f);
        Action shrink = Actions.scaleTo(0.3f,0.3f,0.3f,Interpolation.pow2Out );
        return Actions.parallel(fade,shrink);

    }
    /**
     * The alpha reaches 1 in 0.3 s while the scale overshoots to 1.2 over 0.4 s and settles to 1
     * over 0.2 s, 0.6 s in total.
     */
    public Action getActionShow(){
        Action fade = Actions.alpha(1,0.3f);
        Action grow = Actions.scaleTo(1.2f,1.2f,0.4f, Interpolation.sineIn);
        Action settle = Actions.scaleTo(1,1,0.2f, Interpolation.sineOut);
        return Actions.parallel(fade,Actions.sequence(grow,settle));
    }
    private void refresh(boolean isRunAction){
        refreshTaskEx();
        refreshBoxEx(isRunAction);

    }

    private void initBoxEx(){
        boxEx = new GGroupEx();
        addActor(boxEx);

    }

    /**
     * Clears the chest area and redraws it from the claim flags. The bar's clip width is boxNum/3
     * of the image width, so 2 claimed tasks show two thirds of the bar and the label reads "2/3".
     */
    private void refreshBoxEx(boolean isRunAction){
        boxEx.clear();
        // On the first call boxNum still holds its default 0, so lastBoxNum starts at 0.
        lastBoxNum = boxNum;
        boxNum = 0;
        for (int i = 0; i < MyData.gameData.getIsGetTaskReward().length; i++) {
            if(MyData.gameData.getIsGetTaskReward()[i]){
                boxNum++;
            }
        }
        MyImage boxBase = new MyImage(PAK_ASSETS.IMG_RENWU015, 640, 668, 4);
        MyImage barBase = new MyImage(PAK_ASSETS.IMG_RENWU011, 640 + 94, 668+2, 4);
        MyImage bar = new MyImage(PAK_ASSETS.IMG_RENWU012, 640 + 94, 668+2, 4);
        bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RENWU012).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_RENWU012).getRegionY() - bar.getHeight(), (boxNum / 3f) * bar.getWidth(), bar.getHeight());
        // The static clip above is drawn first. The action then redraws the clip from lastBoxNum,
        // so the bar visibly grows from the old count to the new one.
        if(isRunAction){
            addBarAction(bar,lastBoxNum,boxNum);

        }
        GNumSprite boxNumsprite = new GNumSprite(PAK_ASSETS.IMG_RENWU014,boxNum+"/3","/", 0,4);
        boxNumsprite.setPosition(640+94,668+2);
        boxEx.addActor(boxBase);
        boxEx.addActor(barBase);
        boxEx.addActor(bar);
        boxEx.addActor(boxNumsprite);
    }

    /**
     * Each run moves barLength up by 0.05 and re-clips the bar. Going from 1 to 2 takes about 20
     * runs. Once barLength reaches 3, openBox is called on every later run; its flag check makes
     * only the first call grant the chest.
     */
    private void addBarAction(MyImage bar,float begin,float end) {
        barLength = begin;
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {


                // This check comes before the end check, so when end is 3 a full bar opens the
                // chest instead of stopping.
                if(barLength>=3){
                    openBox();
                }else if(barLength>=end){
                    return false;
                }else {
                    barLength+=0.05f;
                    bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RENWU012).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_RENWU012).getRegionY() - actor.getHeight(), (barLength / 3f) * actor.getWidth(), actor.getHeight());
                    return true;
                }
                return false;
            }
        });
        bar.addAction(Actions.repeat(RepeatAction.FOREVER,action));

    }

    public abstract void toMain();
    public abstract void toOpenBox();

    public void openBox(){

        // Needs all three rewards claimed and the chest not yet taken. The flag is set and saved
        // before granting, so the repeating bar action cannot grant the chest twice.
        if(boxNum>=3&&!MyData.gameData.isGetTaskBoxReward()){
            MyData.gameData.setGetTaskBoxReward(true);
            GRecord.writeRecord(0,MyData.gameData);
            // Reports a random diamond amount between 5 and 15 for the chest.
            GMain.tkInterface.onReward("每日任务箱子获得钻石", GTools.getRandom(5,15));
            toOpenBox();
        }

    }

    public void initTaskGroup() {
        taskEx = new GGroupEx();
        addActor(taskEx);
    }
    /**
     * Rebuilds every card at once, without animation, from new Task objects for slots 0 to 2.
     */
    private void refreshTaskEx(){
        taskEx.clearChildren();
        Task[] tasks = new Task[3];
        for (int i = 0; i < 3; i++) {
            tasks[i] = new Task(i);
        }
        for (int i = 0; i < tasks.length; i++) {
            taskEx.addActor(getTaskTemp(tasks[i],i));
        }
    }

    /**
     * Builds one task card in column i. The card is in one of three states: already claimed shows
     * a stamp, complete shows a "get" button with an optional ad-double tick box, and anything
     * else shows a "go" button.
     */
    public Group getTaskTemp(Task task,int i){
        Group group = new Group();
        int nowNum = task.getNowNum();
        int targetNum = task.getTargetNum();
        MyImage base = new MyImage(PAK_ASSETS.IMG_RENWU010, i * 340 + 320, 410, 4);
        MyImage title = new MyImage(task.getT().getTitleName() , i * 340 + 320, 275, 4);
        MyImage img = new MyImage(task.getT().getImgName(), i * 340 + 225, 330, 4);
        MyImage barBase = new MyImage(PAK_ASSETS.IMG_RENWU011, i * 340 + 336, 330, 4);
        MyImage bar = new MyImage(PAK_ASSETS.IMG_RENWU012, i * 340 + 336, 330, 4);
        // Progress is capped at the target, so 7 of 5 draws a full bar and the label reads "5/5".
        // The target must be non-zero for the fraction.
        bar.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RENWU012).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_RENWU012).getRegionY() - bar.getHeight(), (Math.min(nowNum,targetNum) / (float) targetNum) * bar.getWidth(), bar.getHeight());
        GNumSprite taskNum = new GNumSprite(PAK_ASSETS.IMG_RENWU014,Math.min(nowNum,targetNum)+"/"+targetNum,"/", 0,4);
        taskNum.setPosition(i*340+336,354);
        MyImage reward;
        if(task.getReward().getReTp() == Reward.rewardType.Gold){
            reward = new MyImage(PAK_ASSETS.IMG_RENWU006, i * 340 +320, 430, 4);
        }else {
            reward = new MyImage(PAK_ASSETS.IMG_RENWU007, i * 340 +320, 430, 4);
        }
        GNumSprite taskRewardNu = new GNumSprite(PAK_ASSETS.IMG_RENWU013,""+task.getReward().getNum(),".", 0,4);
        taskRewardNu.setPosition(i*340+320,480);
        group.addActor(base);
        group.addActor(title);
        group.addActor(img);
        group.addActor(barBase);
        group.addActor(bar);
        group.addActor(taskNum);
        group.addActor(reward);
        group.addActor(taskRewardNu);
        if(task.isGetReward()){
            MyImage isGet = new MyImage(PAK_ASSETS.IMG_RENWU005, i * 340 + 320, 416, 4);
            group.addActor(isGet);
        }else if(nowNum>=targetNum){
            // Built even when it is not added, because the click handler below reads its
            // isADdouble field.
            AdDoubleSelect adDoubleSelect = new AdDoubleSelect(i*340+320,578);
            if(MyADTools.isNoAandBestirAd()) {
                group.addActor(adDoubleSelect);
            }
            MyImgButton getReward = new MyImgButton(PAK_ASSETS.IMG_RENWU009, i * 340 + 320,538, "get", 4);
            getReward.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Claiming a reward removes the teaching finger, if one exists, before
                    // anything else.
                    if(teachFinger!=null){
                        teachFinger.remove();
                        teachFinger.clear();
                    }
                    // Marks the claim in the save data before the reward is given. On the ad path
                    // the reward arrives later in the ad callback, after refresh(true) has already
                    // redrawn the card.
                    MyData.gameData.getIsGetTaskReward()[i] = true;
                    if(MyADTools.isNoAandAD()&&adDoubleSelect.isADdouble){
                        addAdReward(task);
                    }else {
                        addReward(task, 1);
                    }

                    // While the tutorial is active and another task can still be claimed, the
                    // pointer moves to it; otherwise the tutorial is closed.
                    if(MyUItools.isCanTaskAllGet()&&MyData.teach.isTaskOpen()){
                        teachGet();
                    }else {
                        MyData.teach.removeTeach();
                    }
                    // Redraws every card and animates the chest bar from the old claim count to
                    // the new one.
                    refresh(true);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    return true;
                }
            });
            group.addActor(getReward);

        }else {
            MyImgButton goFinish = new MyImgButton(PAK_ASSETS.IMG_RENWU008, i * 340 + 320, 538, "go", 4);
            goFinish.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    go();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_BUTTON1);
                    return true;
                }
            });
            group.addActor(goFinish);
        }


        return group;
    }
    /**
     * Only a successful ad doubles the reward. A failed or cancelled ad still grants the single
     * reward, so the claim is never lost.
     */
    public void addAdReward(Task task){

        MyADTools.showViodelAd(new ShowAdCallBack() {
            @Override
            public void success() {

                addReward(task,2);
            }

            @Override
            public void fail() {
                addReward(task,1);
            }

            @Override
            public void cancel() {
                addReward(task, 1);
            }
        }, 0);

    }

    //double num:玩家选择看广告后多获得的倍数
    public void addReward(Task task, int doubleNum){

        // The reward is applied once, and once more when doubled. The hint shows
        // getNum()*doubleNum, so a doubled 50-gold task reads 100.
        task.getReward().addReward();
        if(doubleNum == 2){
            task.getReward().addReward();
        }
        switch (task.getReward().getReTp()){
            case Diamond:
                MyHit.hint("获得"+task.getReward().getNum()*doubleNum+"钻石!", Color.WHITE, 75);
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP_BUYDIAMOND).create(640, 360,RenWuGroup.this);
                break;
            case Gold:
                MyHit.hint("获得"+task.getReward().getNum()*doubleNum+"金币!", Color.WHITE, 75);
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHOP_BUYCOIN).create(640,360, RenWuGroup.this);
                break;
        }

    }
    public abstract void go();
}
