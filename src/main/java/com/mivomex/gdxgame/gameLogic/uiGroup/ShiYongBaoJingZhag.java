/*
 * Shows an overlay for one role id and leaves the next step to a subclass through toRank(), which
 * the try, close and skip buttons all end by calling. init stacks a touchable black layer, a
 * background group, a JueSeExample card that pops in from scale 0, and a button row, then plays
 * the role's sound. The card shows the role's level and fragment stats, except for ids 4 and 9
 * when not yet purchased. For those it shows a scrolling preview whose turn button flips to the
 * stats card. The buy button sends a GMessage code, behind a secondConfig prompt when
 * GMain.payInter.getAB() is 0.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;

/**
 * 试用的时候点击都是直接进入排行榜界面
 */

public abstract class ShiYongBaoJingZhag extends GGroupEx{

    public static int syTimes;

    public ShiYongBaoJingZhag(int id) {
        init(id);
    }

    /**
     * The steps run in stacking order, because each added actor draws over the ones before it.
     * Unlike the settings panel, this black layer is touchable, so taps on empty areas stop here
     * instead of reaching the scene below.
     */
    public void init(int id){

        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));
        this.addActor(mengban);
        addJFTopbg();
        JueSeExample jS = new JueSeExample(id,0);
        jS.setOrigin(640,360);
        jS.setScale(0);
        jS.addAction(Actions.scaleTo(1,1,0.3f,Interpolation.swingOut));
        this.addActor(jS);
        refreshMessButton(id);
        MyUItools.playRoleSound(id);

    }

    /**
     * Each call adds a fresh group to the outer overlay. For an unpurchased id 4 or 9, addJfGroup
     * calls this again while the card is being constructed. That second copy is added before the
     * card itself, so it still lies beneath the card.
     */
    public void addJFTopbg(){
        Group jfJueSeTop = new Group();
        GGroupEx ex = new GGroupEx();
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHARACTERBG).create(640,360,ex);
        MyImage left = new MyImage(PAK_ASSETS.IMG_BLACKCOVER2,0,0, 0);
        MyImage right = new MyImage(PAK_ASSETS.IMG_BLACKCOVER2,1280,0, 2);
        right.setFlipX(true);
        jfJueSeTop.addActor(ex);
        jfJueSeTop.addActor(left);
        jfJueSeTop.addActor(right);
        this.addActor(jfJueSeTop);
    }


    public void refreshMessButton(final int id){
        MyImgButton buy ;
        // Only id 9 gets a different buy image; every other id uses IMG_JIFEI17.
        if(id == 9){
            buy= new MyImgButton(PAK_ASSETS.IMG_JIFEIJUESE01, 390, 600, "buy", 4);
        }else{
            buy= new MyImgButton(PAK_ASSETS.IMG_JIFEI17, 390, 600, "buy", 4);
        }
        buy.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only ids 9 and 4 react here, sending codes 4 and 10 respectively. For any other
                // id, tapping buy just plays the sound. When getAB() is 0, the send happens only
                // from the prompt's yes().
                if(id == 9){
                    if(GMain.payInter.getAB() == 0){
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费15元购买机甲乐迪？") {
                            @Override
                            public void yes() {
                                GMessage.send(4);
                            }
                        });
                    }else{
                        GMessage.send(4);
                    }
                }
                if(id == 4){
                    if(GMain.payInter.getAB() == 0){
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费6元购买特惠礼包？") {
                            @Override
                            public void yes() {
                                GMessage.send(10);
                            }
                        });
                    }else{
                        GMessage.send(10);

                    }
                }
            }
        });

        GGroupEx buttonEx = new GGroupEx();


        int shiyongPAK;
        // GameSpecial.priceBlur picks this button's image here, and further down it also decides
        // whether the skip button is added at all.
        if(GameSpecial.priceBlur == 0){
            shiyongPAK = 136;
        }else{
            shiyongPAK = 151;
        }
        MyImgButton shiyong = new MyImgButton(shiyongPAK, 890, 600, "shiyong", 4);
        shiyong.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON1);
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // When isNoAandBestirAd() is true, a video ad plays first. Only success records
                // Rank.syRoleID; fail and cancel still call toRank() but leave syRoleID unset
                // here. Without the ad, the id is recorded straight away.
                if(MyADTools.isNoAandBestirAd()){
                    MyUItools.TD_GuangGao("点击试用角色广告");
                    MyADTools.showViodelAd(new ShowAdCallBack() {
                        @Override
                        public void success() {
                            Rank.syRoleID = id;
                            toRank();
                        }
                        @Override
                        public void fail() {
                            toRank();
                        }
                        @Override
                        public void cancel() {
                            toRank();
                        }
                    }, 0);
                }else{
                    Rank.syRoleID = id;
                    toRank();
                }

            }
        });
        shiyong.standOut(1.1f);


        MyImgButton cancle = new MyImgButton(PAK_ASSETS.IMG_TUJIAN001, 1100, 125, "cancle", 4);
        cancle.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toRank();
            }
        });
        // The close button starts at alpha 0, waits 1 s, then fades in over 0.3 s.
        cancle.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1),Actions.alpha(1,0.3f)));


        MyImgButton tiaoguo = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO16, 890, 665,"tiaoguo",  4);
        tiaoguo.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON1);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toRank();
            }
        });
        tiaoguo.setAlpha(0.5f);

        buttonEx.addActor(buy);
        buttonEx.addActor(shiyong);
        buttonEx.addActor(cancle);


        // The skip button is added only when priceBlur is 0 and isNoAandBestirAd() is true.
        // Otherwise it is built but never shown.
        if(GameSpecial.priceBlur == 0)
            if(MyADTools.isNoAandBestirAd())
                 buttonEx.addActor(tiaoguo);
        this.addActor(buttonEx);

    }

    /**
     * toRank() is called from the try button after each ad outcome and from the close and skip
     * buttons. This class never removes itself, so the subclass decides what happens to the
     * overlay.
     */
    public abstract void toRank();


    /**
     * The role card for one id. It holds two layers: jueExampleEx for the stats view and
     * jFJueSeGroup for the purchase preview. The second is added later, so it draws above the
     * first.
     */
    class JueSeExample extends Group{


        private Group jueExampleEx;

        private Group jFJueSeGroup;

        /**
         * These tables are indexed by role id and have ten entries each, so ids 0–9 are valid. Any
         * other id throws ArrayIndexOutOfBoundsException when the card is built.
         */
        private int roleBase[] ={79,79,79,80,80,80,80,81,81,81};
        private int roleName[] = {56,57,58,59,60,92,93,94,95,96};
        private int roleSkill[] = {61,62,63,64,65,97,98,99,100,101};
        /**
         * isAction starts false. The turn button sets it so that the next refreshJueSeGroup plays
         * the flip-in animation, and that animation's final action clears it again.
         */
        private boolean isAction;

        public JueSeExample(int id,float x) {
            init(id,x);
        }

        private void init(int id,float x){
            jueExampleEx = new Group();
            this.addActor(jueExampleEx);
            jFJueSeGroup = new Group();
            this.addActor(jFJueSeGroup);

            // x shifts both layers together. The origins sit at the screen centre, so scaling
            // stays centred. The outer init always passes 0.
            jueExampleEx.setX(x);
            jueExampleEx.setOrigin(640,360);
            jFJueSeGroup.setX(x);
            jFJueSeGroup.setOrigin(640,360);
            refresh(id);
        }

        /**
         * Ids other than 4 and 9 always get the stats view. For 4 and 9, getRolePurchased()[id]
         * picks the stats view or the preview.
         */
        public void refresh(int id){

            if(jFJueSeGroup != null)
                jFJueSeGroup.clearChildren();
            if(jueExampleEx != null){
                jueExampleEx.clearChildren();
            }

            if(id != 4 && id != 9) {
                refreshJueSeGroup(id);
            }else{
                if(MyData.gameData.getRolePurchased()[id]){
                    refreshJueSeGroup(id);//已购买
                }else{
                    addJfGroup(id);
                }
            }

        }

        private void  refreshJueSeGroup(int id){

            if(jueExampleEx != null){
                jueExampleEx.clearChildren();
            }

            MyImage base = new MyImage(roleBase[id], 640, 296, 4);
            base.setName("ex"+id);//名字为“ex”+角色的ID
            base.setTouchable(Touchable.enabled);
            MyImage levNumBase = new MyImage(PAK_ASSETS.IMG_CHARACTER011, 562, 107, 4);
            MyImage roleNameimg = new MyImage(roleName[id], 840, 75, 4);
            // The stored level is shown plus one, so a stored 0 displays as 1.
            GNumSprite levNum = new GNumSprite(PAK_ASSETS.IMG_CHARACTER009, MyData.gameData.getRoleLev()[id] + 1, -3, 4);
            levNum.setPosition(561, 106);
            MyImage head = new MyImage(MyUItools.roleHead[id], 662, 230, 4);
            MyImage skill = new MyImage(roleSkill[id], 627, 268, 0);
            MyImage levBase = new MyImage(PAK_ASSETS.IMG_CHARACTER012, 700, 220, 0);
            // Both bars are clipped to a share of their width out of 15 steps. The back bar uses
            // roleLevMax[id], so 10 gives two thirds. The front bar uses roleLevBase[id] plus the
            // stored level, so 3 + 2 gives one third.
            levBase.setClipArea(
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER012).getRegionX(),
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER012).getRegionY()  - levBase.getHeight(),
                    levBase.getWidth() * MyUItools.roleLevMax[id] / 15f,
                    levBase.getHeight());
            MyImage lev = new MyImage(PAK_ASSETS.IMG_CHARACTER013, 700, 220, 0);
            lev.setClipArea(
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER013).getRegionX(),
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER013).getRegionY() - lev.getHeight(),
                    lev.getWidth() * (MyUItools.roleLevBase[id] + MyData.gameData.getRoleLev()[id]) / 15f,
                    lev.getHeight()
            );
            MyImage fragBase = new MyImage(PAK_ASSETS.IMG_CHARACTER016, 770, 350, 4);
            // The text reads "owned/cost", where the cost comes from roleLevUpFragCost at the
            // current stored level. For example, 12 fragments against a cost of 20 shows "12/20"
            // and fills 0.6 of the bar. Math.min caps the fill at the full width, so 30 against 20
            // still gives 1.
            GNumSprite fragNum = new GNumSprite(
                    PAK_ASSETS.IMG_RENWU014,
                    MyData.gameData.getRoleFrag()[id] + "/" + MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]],
                    "/",
                    -2,
                    4
            );
            fragNum.setPosition(790, 350);
            MyImage frag = new MyImage(PAK_ASSETS.IMG_CHARACTER015,  791,  351, 4);
            frag.setCanDrawOutside(true);
            frag.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER015).getRegionX(),
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER015).getRegionY()-frag.getHeight(),
                    frag.getWidth() * Math.min(1, (float)MyData.gameData.getRoleFrag()[id] / MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]]),
                    frag.getHeight()
            );


            SpineActor role = new SpineActor(MyUItools.roleSpine_card[id]);
            role.setPosition(460, 410);
            role.setAnimation(0, State.breath.toString(),true);
            role.setDefaultMix(0);



            jueExampleEx.addActor(base);
            jueExampleEx.addActor(levNumBase);
            jueExampleEx.addActor(roleNameimg);
            jueExampleEx.addActor(levNum);
            jueExampleEx.addActor(head);
            jueExampleEx.addActor(skill);
            jueExampleEx.addActor(levBase);
            jueExampleEx.addActor(lev);
            jueExampleEx.addActor(fragBase);
            jueExampleEx.addActor(frag);
            jueExampleEx.addActor(fragNum);
            jueExampleEx.addActor(role);


            MyImage lock = new MyImage(PAK_ASSETS.IMG_CHARACTER069, 465, 303, 4);
            jueExampleEx.addActor(lock);


            // For example, with x 0 the offset is 0 and s is 1; with x −640 it is 1 − 640 ×
            // 0.00035 = 0.776. The offset is capped at 640. The layer starts collapsed to zero
            // width, grows to 1.22, settles to s with a swing, bounces to s + 0.2 and back, and
            // then cud clears isAction.
            if(isAction){

                Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actor) {
                        isAction = false;
                        return true;
                    }
                });


                /*让角色按照卡牌缩放*/
                float offset = Math.min(Math.abs(jueExampleEx.getX()),640);
                float s = 1f-offset * 0.00035f;
                jueExampleEx.setScale(0,1.2f);
                Action sclae1 = Actions.scaleTo(1.22f,1.22f,0.18f);
                Action sclae2 = Actions.scaleTo(s,s,0.18f,Interpolation.swingOut);
                Action sclae3 = Actions.scaleTo(s + 0.2f,s + 0.2f,0.05f, Interpolation.sineIn);
                Action sclae4 = Actions.scaleTo(s,s,0.05f,Interpolation.sineOut);
                jueExampleEx.addAction(Actions.sequence(sclae1,sclae2,sclae3,sclae4,cud));
            }
        }



        /**
         * refresh sends only ids 4 and 9 here. The switch picks the spine, the background image,
         * the scale and the position. Any other id falls to the default branch, which keeps x and
         * y at 0 and scale 1.
         */
        public void addJfGroup(final int id){



            if(jFJueSeGroup != null){
                jFJueSeGroup.clearChildren();
            }

            float scale = 1f;
            float x = 0;
            float y = 0;
            int roleSpineIndex;
            int bgIndex;

            switch (id){
                case 4: roleSpineIndex = 0;bgIndex = 617;scale = 1f; x=704f; y=414f;break;
                case 9: roleSpineIndex = 41;bgIndex = 618;scale = 0.4f; x=640f; y=410f;break;
                default:roleSpineIndex = 41;bgIndex = 617;break;
            }

            MyImage base = new MyImage(PAK_ASSETS.IMG_JIFEIJUESEBG0, 640, 316, 4);
            base.setTouchable(Touchable.enabled);
            GClipGroup gClipGroup = new GClipGroup();

            // Only the 588×330 window at (348,110) is drawn. Two copies of the background sit side
            // by side, the second one region-width to the right. Each slides left by its own width
            // every 1.2 s and then jumps back, so the pair scrolls without end.
            gClipGroup.setClip(348, 110, 588, 330);
            for(int i = 0;i<2;i++){
                MyImage bg = new MyImage(bgIndex, 640, 302, 4);
                bg.setX(bg.getX() + bg.getTextureRegion().getRegionWidth() * i);
                bg.addAction(getLoopAction(-bg.getWidth(),1.2f));
                gClipGroup.addActor(bg);
            }

            SpineActor role = new SpineActor(roleSpineIndex);
            role.setPosition(x, y);
            role.setAnimation(0,"super_move", true);
            role.setScale(scale);


            MyImage roleNameimg = new MyImage(roleName[id], 840, 70, 4);
            MyImgButton turn = new MyImgButton(PAK_ASSETS.IMG_CHARACTER068, 887, 215, "turn", 4);
            turn.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // The turn button first squeezes the preview to 1.22, then to zero width, 0.18
                    // s each. Then change builds the stats view, which plays its flip-in because
                    // isAction is now true, and empties the preview. It calls refreshJueSeGroup
                    // directly, so the stats view appears whether or not the role is purchased.
                    isAction = true;
                    Action sclae1 = Actions.scaleTo(1.22f,1.22f,0.18f);
                    Action sclae3 = Actions.scaleTo(0,1.2f,0.18f);
                    Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {

                            refreshJueSeGroup(id);
                            if(jFJueSeGroup != null)
                                jFJueSeGroup.clearChildren();
                            return true;

                        }
                    });
                    jFJueSeGroup.addAction(Actions.sequence(sclae1,sclae3,change));
                }
            });


            jFJueSeGroup.addActor(gClipGroup);
            jFJueSeGroup.addActor(role);
            jFJueSeGroup.addActor(base);
            jFJueSeGroup.addActor(roleNameimg);
            jFJueSeGroup.addActor(turn);

            if(id == 4){
                MyImage oth = new MyImage(PAK_ASSETS.IMG_JIFEIJUESE03, 378, 260, 4);
                jFJueSeGroup.addActor(oth);
            }

            // This calls the outer overlay's method, so the extra background group goes onto the
            // outer group rather than into this card.
            addJFTopbg();
        }

        /**
         * Each pass moves by offx over the given time. With offx −w, the image slides one width
         * left and then returns at once, forever.
         */
        private Action getLoopAction(float offx,float time){
            Action move = Actions.moveBy(offx,0,time);
            Action reset = Actions.moveBy(-offx,0,0);
            // The zero-time move snaps the image back before the next pass.
            return Actions.repeat(RepeatAction.FOREVER,Actions.sequence(move,reset));
        }

    }

}
