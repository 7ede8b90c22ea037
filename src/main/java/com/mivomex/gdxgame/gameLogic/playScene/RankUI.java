/*
 * Builds the in-game overlay for a play scene: gold and star counters bound to PlayData, player
 * head portraits, an animated map-name banner, a pause button, a timed skill bar and, in FXB mode,
 * a simulated leaderboard. The constructor runs init once, which adds the status widgets, then the
 * button, then any tutorial overlay chosen from the MyData.teach flags. After that, act polls
 * shared static state every frame: it checks for a new high score, consumes the static
 * refreshSkill flag and advances the ranking timers. The leaderboard reorders the shared
 * FxbSerch.headId list in place. Subclasses supply toSettlement, which the pause menu calls.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.FxbSerch;

import java.util.Collections;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 *
 * rank界面的UI
 */
public abstract class RankUI extends GGroupEx {

    public float[] scoreRanking = {0.0f, 2780.0f, 3300.0f, 3710.0f, 4150.0f, 4900.0f, 14500.0f};

    public RankUI() {
        super();
        init();
    }


    /**
     * Children draw in the order they are added, so status widgets go first, the button above
     * them, and a tutorial overlay on top. The first tutorial shows until play1 is done; the
     * second shows only after that, and only once a role is selected and play2 is not done.
     */
    private void init(){
        initState();
        initButton();
        //是否添加教学
        if(!MyData.teach.isPlayGame1()){
            addActor(new RankTeachPlay1());
        }else if(MyData.teach.isSelectRole()){
            if(!MyData.teach.isPlayGame2()){
                addActor(new RankTeachPlay2());
            }
        }
    }

    private GGroupEx fxbRanking;
    /**
     * One-based rank shown at the last leaderboard refresh. It serves both as the swap partner for
     * the head list and as the base for random drift.
     */
    private int fxbLastRanking=1;


    @Override
    public void act(float delta) {
        super.act(delta);
        showHighScore();
        refreshSkill();
        refreshRanking();
    }

    private boolean isShowHighScore;

    public void showHighScore(){
        // Fires the particle only once per instance: isShowHighScore latches after the first hit.
        // A stored high score of zero never triggers it.
        if(PlayData.rankStar>=MyData.gameData.getHighSocre()&&MyData.gameData.getHighSocre()!=0){
            if(!isShowHighScore){
                isShowHighScore = true;
                MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_HIGHSCORE).create(640,145,this);
            }
        }
    }




    /**
     * Static, so it holds the button of the most recently constructed RankUI.
     */
    public static UIbutton uIbutton;
    private void initButton(){
        uIbutton = new UIbutton() {
            @Override
            public void pause() {
                // The pause menu sits on the top UI layer, and its settlement request is forwarded
                // to this instance's abstract toSettlement.
                GStage.addToUILayer(GUILayer.top,new GamePause() {
                    @Override
                    public void toSettlement() {
                        RankUI.this.toSettlement();
                    }
                });
            }
        };
        addActor(uIbutton);
    }

    /**
     * Builds a separate star counter that starts at 0.2 scale about (640,360). It grows to full
     * size while moving down 200 px, holds for 3 s, then moves back up while its base image
     * shrinks to zero and fades to 0.6 alpha.
     */
    public static Group getStarGroup(){
        Group group = new Group();
        group.setOrigin(640,360);
        group.setName("teachStar");
        group.setScale(0.2f);
        final MyImage base = new MyImage(PAK_ASSETS.IMG_PLAY023,429,-118,0);
        base.setName("base");
        base.setOrigin(base.getWidth()/2,base.getHeight()/2);
        MyImage starbase = new MyImage(PAK_ASSETS.IMG_MAJOR005,508,10,0);
        starbase.setName("starbase");
        GNumSprite starnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, PlayData.rankStar,0,4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Re-syncs to PlayData.rankStar every frame, so the count follows score changes
                // with no extra wiring.
                runNum(PlayData.rankStar);
            }
        };
        starnum.setName("starnum");
        starnum.setPosition(680,50);
        group.addActor(base);
        group.addActor(starbase);
        group.addActor(starnum);

        Action action1 = parallel(Actions.moveBy(0,200,0.3f, Interpolation.sineIn),scaleTo(1,1,0.3f));
        Action action2 = Actions.moveBy(0,-200,0.3f,Interpolation.sineOut);
        Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                base.addAction(parallel(scaleTo(0,0,0.3f),alpha(0.6f,0.3f)));
                return true;
            }
        });
        group.addAction(sequence(action1,
                delay(3),
                parallel(action2,action3)));
        return group;
    }



    private float fxbRankIngTime;
    private float fxbRankIngAllTime;

    private void initState(){
        MyImage goldbase = new MyImage(PAK_ASSETS.IMG_MAJOR003,870,16,0);
        GNumSprite goldnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR012,PlayData.rankGold,-3,4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Tracks PlayData.rankGold every frame, in the same way as the star counter.
                runNum(PlayData.rankGold);
            }
        };
        goldnum.setPosition(1020,50);
        MyImage starbase = new MyImage(PAK_ASSETS.IMG_MAJOR005,508,10,0);
        GNumSprite starnum = new GNumSprite(PAK_ASSETS.IMG_MAJOR013, PlayData.rankStar,0,4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankStar);
            }
        };
        starnum.setPosition(680,50);


        addActor(goldbase);
        addActor(goldnum);
        // In FXB mode the gold widgets are still added but hidden.
        if(PlayData.isFXB){
            goldbase.setVisible(false);
            goldnum.setVisible(false);
        }
        addActor(getMapNameSpine());

        // The star counter is added only when teach.isRole() is true.
        if(MyData.teach.isRole()){
            addActor(starbase);
            addActor(starnum);
        }
        refreshHead();
        skill = new Group();
        // The origin sets the point that the scale animations in refreshSkill and removeSkill grow
        // from and shrink toward.
        skill.setOrigin(640,140);
        addActor(skill);
        initRanking();
    }

    public void initRanking(){
        if(PlayData.isFXB) {
            fxbRanking = new GGroupEx();
            addActor(fxbRanking);
            // The elapsed-time clock starts at 300 minus MyData.fxbTimes; for example, 240 gives
            // 60. fxbRanking must exist before refreshRankingEX runs, because that method clears
            // and fills it.
            fxbRankIngAllTime = (float) (5 * 60 - MyData.fxbTimes);
            refreshRankingEX();
        }

    }

    public float getFxbRankIngAllTime(){
        return fxbRankIngAllTime;
    }

    public void refreshRanking(){
        if(PlayData.isFXB) {
            // Each frame compares the timers against a fresh random sample (in [0,6) and [0,5)),
            // so the refresh interval is irregular rather than fixed.
            fxbRankIngTime+= GStage.getDelta();
            fxbRankIngAllTime+= GStage.getDelta();
            fxbheadImgTime+= GStage.getDelta();
            if(fxbRankIngTime>=Math.random()*6) {
                fxbRankIngTime = 0;
                refreshRankingEX();
            }
            if(fxbheadImgTime>=Math.random()*5){
                fxbheadImgTime = 0;
                // getSwapID never returns mc-1, so the player's slot is untouched. The two indices
                // may still be equal, which makes a swap a no-op.
                Collections.swap(FxbSerch.headId,getSwapID(mc-1),getSwapID(mc-1));
                Collections.swap(FxbSerch.headId,getSwapID(mc-1),getSwapID(mc-1));
            }
        }
    }

    private float fxbheadImgTime;
    /**模拟排名动画*/
    private int mc=1;
    public void refreshRankingEX(){
        fxbRanking.clearChildren();
        MyImage base = new MyImage(PAK_ASSETS.IMG_PLAY12,0,110,0);
        // The target score grows linearly with elapsed time. At 0 s it is 1000.7·0.9 ≈ 900.6; at
        // 60 s it is (11202+1000.7)·0.9 ≈ 10982.4.
        float top1 = (186.7f*fxbRankIngAllTime+1000.7f)*0.9f;


        // The rank is picked from the ratio of rankStar to top1. For example, 9000/10982.4 ≈ 0.82
        // takes the >0.8 branch, giving getRandom(3,4). At or below 0.7 the rank instead drifts
        // from fxbLastRanking and is clamped to 2..10: by getRandom(-2,1) under 0.5, otherwise by
        // getRandom(1,2).
        if(PlayData.rankStar>=top1)mc = 1;
        else
        if(PlayData.rankStar/top1 > 0.85f)mc = GTools.getRandom(2,3);
        else
        if(PlayData.rankStar/top1 > 0.8f)mc = GTools.getRandom(3,4);
        else
        if(PlayData.rankStar/top1 > 0.75f)mc = GTools.getRandom(4,5);
        else
        if(PlayData.rankStar/top1 > 0.7f)mc = GTools.getRandom(5,6);
        else
        if(PlayData.rankStar/top1 < 0.5f)mc = Math.min(10, Math.max(2, fxbLastRanking + GTools.getRandom(-2, 1)));
        else
            mc = Math.min(10, Math.max(2, fxbLastRanking + GTools.getRandom(1, 2)));


        // Once more than 300 s have elapsed, the rank is forced to first.
        if(fxbRankIngAllTime>5*60)mc = 1;
        int mingciPAK=468;
        // Maps rank to an image resource id. Rank 10 uses 469, ranks 2–9 use 472–479, and any
        // unmatched value keeps the 468 default.
        switch (mc){
            case 1:
                mingciPAK=468;
                break;
            case 2:
                mingciPAK=472;
                break;
            case 3:
                mingciPAK=473;
                break;
            case 4:
                mingciPAK=474;
                break;
            case 5:
                mingciPAK=475;
                break;
            case 6:
                mingciPAK=476;
                break;
            case 7:
                mingciPAK=477;
                break;
            case 8:
                mingciPAK=478;
                break;
            case 9:
                mingciPAK=479;
                break;
            case 10:
                mingciPAK=469;
                break;
        }

        MyImage mingci = new MyImage(mingciPAK,13,113,0);
        fxbRanking.addActor(base);
        fxbRanking.addActor(mingci);
        // Moves the head list so that the entries at the old and new rank slots trade places.
        // headId needs indices up to mc-1 and fxbLastRanking-1, which can reach 9.
        Collections.swap(FxbSerch.headId,mc-1,fxbLastRanking-1);
        fxbLastRanking = mc;
        float offsetY = 0;
        // Only the top five slots are drawn. The player's slot gets the marker image and a
        // 0.75-scale head, and pushes later rows down 20 px; other heads are at 0.5. A rank above
        // 5 shows no marker.
        for(int i=0;i<5;i++){
            MyImage head = new MyImage(MyUItools.headPAK[FxbSerch.headId.get(i)],13,i*50+183+offsetY,0);
            fxbRanking.addActor(head);
            if(i==mc-1) {
                MyImage me = new MyImage(PAK_ASSETS.IMG_PLAY11, 10, i * 50 + 180 + offsetY,0);
                fxbRanking.addActor(me);
                offsetY+=20;
                head.setScale(0.75f);
            }else {
                head.setScale(0.5f);
            }
        }
    }

    public int getSwapID(int passID){
        int id;
        // Keeps drawing until the value differs from passID.
        while (true){
            id = GTools.getRandom(0,4);
            if(id!=passID)return id;
        }
    }

    public void sortHeadID(int id){
        // Brings the entry at the given index to the front of the shared list.
        Collections.swap(FxbSerch.headId,id,0);
    }





    public void refreshHead(){
        if(PlayData.isFXB) {
            // Lays team heads 90 px apart from x=60 and stops at the first -1 entry.
            for(int i=0;i<MyData.hdmsdata.roleGo.size();i++){
                if(MyData.hdmsdata.roleGo.get(i)==-1)break;
                MyImage role = new MyImage(MyUItools.headPAK[MyData.hdmsdata.roleGo.get(i)],i * 90 + 60,53,4);
                addActor(role);
            }
        }else {
            MyImage head = new MyImage(MyUItools.headPAK[MyData.gameData.getRoleSelectId()], 60, 53,4);
            addActor(head);
            // A second head at x=144 is drawn only when a second role is set.
            if(MyData.gameData.getRoleSecondId()!=-1) {
                MyImage head2 = new MyImage(MyUItools.headPAK[MyData.gameData.getRoleSecondId()], 144, 53,4);
                addActor(head2);
            }
        }
    }


    public SpineActor getMapNameSpine(){
        final SpineActor mapName = new SpineActor(PAK_ASSETS.SPINE_BG_NAME);
        mapName.setPosition(640,-300);
        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                mapName.setAnimation(0,getMapName(),false);
                Rank.rankMap.getMap().toAN();
                return true;
            }
        });
        Action action = Actions.delay(0.7f);
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                Rank.rankMap.getMap().over();
                return true;
            }
        });
        // over() runs once right away. Then after 0.5 s the banner animation starts and toAN() is
        // called, the banner slides from y=-300 to 200 in 0.3 s, and after another 0.7 s over()
        // runs again.
        Rank.rankMap.getMap().over();
        mapName.addAction(sequence(delay(0.5f),action1, Actions.moveTo(640,200,0.3f, Interpolation.swingOut),action,action2));
        return mapName;
    }

    public String getMapName(){
        String string = "bg1";
        // mapObjId values 0–9 map to "bg1"–"bg10"; any other value falls back to "bg1".
        switch (PlayData.mapObjId){
            case 0:
                string = "bg1";
                break;
            case 1:
                string = "bg2";
                break;
            case 2:
                string = "bg3";
                break;
            case 3:
                string = "bg4";
                break;
            case 4:
                string = "bg5";
                break;
            case 5:
                string = "bg6";
                break;
            case 6:
                string = "bg7";
                break;
            case 7:
                string = "bg8";
                break;
            case 8:
                string = "bg9";
                break;
            case 9:
                string = "bg10";
                break;

        }
        return string;
    }



    public Group skill;
    public void addSkill(){
        skill.clearChildren();
        MyImage skillBase = new MyImage(PAK_ASSETS.IMG_PLAY005,670,140,4);
        MyImage head = new MyImage(MyUItools.roleHead[PlayData.playingRoleID],640-skillBase.getWidth()/2+30,108,2);
        MyImage skillbar = new MyImage(PAK_ASSETS.IMG_PLAY006,638,139,4){
            // Captures the super-item time left when the bar is built and uses it as the full
            // length. For example, with time=10 and 2.5 s left, the clip width is 418·0.25 = 104.5
            // px.
            float time = GameItem.itemTime_super;

            @Override
            public void act(float delta) {
                super.act(delta);
                if (GameItem.itemTime_super < 0){
                    return;
                }
                setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PLAY006).getRegionX(),
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_PLAY006).getRegionY()-getHeight(),
                        418*(GameItem.itemTime_super/time),
                        getHeight());
                // When the timer reaches zero the whole skill group animates out through
                // removeSkill.
                if(GameItem.itemTime_super<=0){
                    RankUI.this.removeSkill();
                }
            }
        };

        skill.addActor(skillBase);
        skill.addActor(skillbar);
        skill.addActor(head);
    }

    public void removeSkill(){
        // Shrinks and fades the group about its origin over 0.3 s. Its children stay until the
        // next addSkill clears them.
        skill.addAction(parallel(alpha(0,0.3f),Actions.scaleTo(0.0f,0.0f,0.3f)));
    }

    public static boolean refreshSkill;
    public void refreshSkill(){
        // The static flag is set outside this class and consumed here once per setting. Clearing
        // actions and resetting alpha undoes any removeSkill animation still running. scaleTo with
        // no duration is instant, so the group is back at full size on its next act.
        if(refreshSkill){
            refreshSkill = false;
            addSkill();
            skill.clearActions();
            skill.setScale(0.0f);
            skill.getColor().a=1;
            skill.addAction(scaleTo(1,1));
        }
    }






    /**
     * Called through the pause menu when the player leaves for the results screen.
     */
    public abstract void toSettlement();
}
