/*
 * Runs one play session. init marks play as active, loads data, builds the map, items, role with
 * its effect groups, pet and UI, and then sets the box limit. The map, role, items and effect
 * groups live in static fields so other classes can reach the current session's objects, and each
 * new Rank replaces them. Each frame, run handles screen shake and any pending revive, and render
 * advances items while play is not paused. An app pause or exit adds a GamePause overlay, and key
 * presses drive items and role moves for keyboard play.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.spineActor.SpinePet;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.uiScreen.Settlement;

public class Rank extends GScreen {
    public static SpinePet pet;
    public static GEffectGroup group_effect_ui,group_effect_role,group_effect_roleDown;
    public static Group group_ex_role;
    public static MyRankMap rankMap;
    public static GameItem gameItem;
    public static Role role;
    private RankUI ui;
    /**
     * When not -1, initRole builds this role instead of the selected one.
     */
    public static int syRoleID =-1;

    /**
     * The number of frames left in the current shake; shakeWave is the offset applied on each of
     * those frames.
     */
    private static int shakeTime=0;
    private static int shakeWave=0;

    @Override
    public void pause() {
        toPause();
        super.pause();
    }

    @Override
    public void exitAction() {
        super.exitAction();
        toPause();
    }

    /**
     * Called from both pause and exitAction; a call while already paused still adds a GamePause,
     * but its constructor builds nothing in that case.
     */
    public void toPause(){
        //无敌或者教学都不能做UI控制
        if(MyData.teach.isPlayGame3() && RankUI.uIbutton.isCanPause){
            GStage.addToUILayer(GUILayer.top, new GamePause() {
                @Override
                public void toSettlement() {
                    Rank.this.toSettlement();
                }
            });
        }
    }

    @Override
    public void init() {
        PlayData.isPlaying=true;
        PlayData.vipBirth = MyData.gameData.isBirthVIP();

        // Order matters: initRole uses rankMap for collision, the down effect group is added
        // before the role so it sits beneath it, the other two groups are added after the role,
        // and initUI needs the role.
        loatData();//加载一些数据

        initMap();//初始化地图
        initGameItem();//初始化道具 变身道具或其他
        initRoleEffectDown();
        initRole();//初始化角色
        initRoleEffect();
        initPet();
        initUI();//需要角色

        // The box limit is 1 until isChoiceKuFei holds, then 3, rising to 4 from rankOpen 4 and to
        // 5 from rankOpen 7; for example, rankOpen 5 gives 4.
        if(!MyData.teach.isChoiceKuFei()){
            PlayData.MAXBOXNUM=1;
        }else{
            if(MyData.gameData.getRankOpen()>=7){
                PlayData.MAXBOXNUM=5;
            }else if(MyData.gameData.getRankOpen()>=4){
                PlayData.MAXBOXNUM=4;
            }else{
                PlayData.MAXBOXNUM=3;
            }
        }
    }

    public void loatData(){
        MyData.loadRoleData();
        MyData.loadCoinGroupData("coin");
        MyData.loadBG("bg");
        MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
        MyData.loadRangeData("range");
    }

    public void initMap(){
        rankMap = new MyRankMap();
        GStage.addToGameLayer(GGameLayer.map,rankMap);
    }

    public void initGameItem(){
        gameItem=new GameItem();
    }

    public void initRole(){
        if(syRoleID !=-1){
            role = new Role(syRoleID);
        }else{
            role = new Role(MyData.gameData.getRoleSelectId());
        }
        role.getRoleCollision().sethitGroup(rankMap.map);
        GStage.addToGameLayer(GGameLayer.map,role);
    }

    public void initPet(){
        //宠物
        if(MyData.gameData.getPetSelectId()!=-1){
            pet=new SpinePet(MyData.gameData.getPetSelectId());
        }
    }

    public void initUI(){
        ui = new RankUI() {
            @Override
            public void toSettlement() {
                Rank.this.toSettlement();
            }
        };
        GStage.addToUILayer(GUILayer.bottom,ui);

        group_effect_ui=new GEffectGroup();
        GStage.addToUILayer(GUILayer.map,group_effect_ui);
    }

    /**
     * Creates all three role-following groups but adds only the down one here; initRoleEffect adds
     * the other two after the role.
     */
    public void initRoleEffectDown(){
        group_effect_roleDown =new GEffectGroup(){
            @Override
            public void act(float delta) {
                super.act(delta);
                // Each group copies the role's position after its own act, and skips this while
                // role is null.
                if(role!=null){
                    setPosition(role.getX(),role.getY());
                }
            }
        };

        group_effect_role = new GEffectGroup(){
            @Override
            public void act(float delta) {
                super.act(delta);
                if(role!=null){
                    setPosition(role.getX(),role.getY());
                }
            }
        };

        group_ex_role = new Group(){
            @Override
            public void act(float delta) {
                super.act(delta);
                if(role!=null){
                    setPosition(role.getX(),role.getY());
                }
            }
        };
        GStage.addToGameLayer(GGameLayer.map,group_effect_roleDown);
    }

    public void initRoleEffect(){
        GStage.addToGameLayer(GGameLayer.map,group_ex_role);
        GStage.addToGameLayer(GGameLayer.map,group_effect_role);
    }

    @Override
    public void run() {
        screenShake();

        // The flag is cleared first so the request is handled once. Revive is offered only when
        // teach.isShop holds and PlayData.isFXB is false; otherwise the fxb result is reported
        // through TD_FXB and play goes straight to settlement.
        if(PlayData.toRevive){
            PlayData.toRevive=false;

            if(MyData.teach.isShop() && !PlayData.isFXB){
                MyUItools.setPause();
                GStage.addToUILayer(GUILayer.top, new Revive(){
                    @Override
                    public void toSettlement() {
                        Rank.this.toSettlement();
                    }
                });
            }else{
                MyUItools.TD_FXB(PlayData.rankStar,ui.getFxbRankIngAllTime());
                toSettlement();
            }
        }
    }

    public void toSettlement(){
        setScreen(new Settlement(),GTransitionFade.init(0.2f));
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Items advance with the frame delta, and only while play is not paused.
        if(!MyUItools.isPause){
            if(gameItem!=null){
                gameItem.runItem(delta);
            }
        }
    }

    @Override
    public void dispose() {
        // Marks play as inactive and clears the banner when the screen goes away.
        PlayData.isPlaying=false;
        GMain.payInter.clearBanner();
    }

    /**
     * A new call replaces any shake in progress instead of adding to it.
     */
    public static void toShakeScreen(int time,int wave){
        shakeTime=time;
        shakeWave=wave;
    }

    /**
     * Moves the game stage root up or down by shakeWave on alternate frames, then puts it back at
     * 0,0. With time 3 and wave 3 the moves are +3, -3, +3, and the final reset removes the
     * leftover +3.
     */
    private void screenShake(){
        if(shakeTime>0){
            int w;
            if(shakeTime%2==0){
                w=-shakeWave;
            }else{
                w=shakeWave;
            }
            GStage.getStageGame().getRoot().moveBy(0,w);
            shakeTime--;

            if(shakeTime<=0){
                shakeTime=0;
                GStage.getStageGame().getRoot().setPosition(0,0);
            }
        }
    }

    /**
     * ENTER and SPACE stand in for the up and down buttons: they set the UI touch flags, then fly
     * up or down in super mode 1 while the super item lasts, or otherwise jump or squat. Every key
     * is then passed on to super.
     */
    @Override
    public boolean gKeyDown(int keycode) {
        switch (keycode) {
            case Input.Keys.M:
                gameItem.eat_magnet();
                break;
            case Input.Keys.R:
                //强制初始化
                setScreen(new Rank());
                break;
            case Input.Keys.D:
                role.toDead();
                break;
            case Input.Keys.S:
                //无敌
                gameItem.eat_super();
                break;
            case Input.Keys.E:
                MyUItools.setALLRun();
                break;
            case Input.Keys.W:
                MyUItools.setPause();
                break;
            case Input.Keys.B:
                //大小
                gameItem.eat_big();
                break;
            case Input.Keys.P:
                //加速
                gameItem.eat_power(5);
                Task.save(Task.task.itempower,1);
                break;


            case Input.Keys.ENTER:
                RankUI.uIbutton.isTouchUp=true;
                if(GameItem.itemTime_super>0 && role.superMode==1){
                    role.toFly_up();
                }else{
                    role.toJump();
                }
                break;
            case Input.Keys.SPACE:
                RankUI.uIbutton.isTouchDown=true;
                if(GameItem.itemTime_super>0 && role.superMode==1){
                    role.toFly_down();
                }else{
                    role.toSquat_down();
                }
                break;
            default:
                break;
        }
        return super.gKeyDown(keycode);
    }

    @Override
    public boolean gKeyUp(int keycode) {
        switch (keycode){
            case Input.Keys.ENTER:
                RankUI.uIbutton.isTouchUp=false;
                if(GameItem.itemTime_super>0 && role.superMode==1){
                    role.toFly_center();
                }
                break;
            case Input.Keys.SPACE:
                RankUI.uIbutton.isTouchDown=false;
                if(GameItem.itemTime_super>0 && role.superMode==1){
                    role.toFly_center();
                }
                role.toSquat_up();
                break;
            default:
                break;
        }
        return super.gKeyUp(keycode);
    }
}
