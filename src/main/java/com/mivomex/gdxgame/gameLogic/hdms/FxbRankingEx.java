/*
 * Builds the end-of-round leaderboard for the FXB contest. It shows ten rows of generated rivals,
 * with the player's own row placed at the rank read from MyData.hdmsdata, in a clipped, scrollable
 * list, plus a podium for the top three. The constructor first fills the parallel lists name,
 * score, gold and petID, then builds the actors, and only afterwards stores the current rank as
 * the last ranking, so the player's arrow is measured against the stored earlier value. Portraits
 * come from the static FxbSerch.headId, which must already hold ten entries. The retry button
 * hands control to the abstract toFxb.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.GetName;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

import java.util.ArrayList;
import java.util.Collections;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public abstract class FxbRankingEx extends Group {
    /**
     * The player's 1-based rank; the player's row is always index nowRankIng - 1, so the value
     * must lie in 1..10 or the ArrayList.set calls in initRanking throw IndexOutOfBoundsException.
     */
    int nowRankIng;
    //    玩家名字，得分，金币~排名跟随排序
    public ArrayList<String> name;
    public ArrayList<Integer> score;
    public ArrayList<Integer> gold;
    public ArrayList<Integer> petID;

    /**
     * Coupons per rank slot; its length (10) sets how many rows initRanking generates, while
     * initMain loops a literal 10, so the two must stay equal.
     */
    public int[] couponNum = {2, 2, 2, 1, 1, 1, 1, 0, 0, 0};
    /**
     * Asset ids of the cup icons that rows 0 to 2 show instead of a rank number.
     */
    public int[] cupPAK = {211, 212, 213};

    public FxbRankingEx() {

        initRanking();
        init();
        // Runs after init because initMain reads getLastRanking to draw the player's up/down
        // arrow; storing first would compare the rank with itself.
        MyData.hdmsdata.setLastRanking(nowRankIng);
        MyData.fxbTimes = 0;

    }


    /**
     * Rows before the player's rank draw scores from nowScore+1000..nowScore+10000 and the rest
     * from 0..nowScore, then the player's slot is overwritten with real data. Example: rank 3 with
     * score 5000 gives rows 0 and 1 from 6000..15000 and rows 2..9 from 0..5000.
     */
    public void initRanking() {

//        假装十个人排好序了
        int nowScore = MyData.hdmsdata.getFxbScore();
        int nowGold = PlayData.rankGold;
        nowRankIng = MyData.hdmsdata.getFxbRanking();
        name = new ArrayList<>();
        score = new ArrayList<>();
        gold = new ArrayList<>();
        petID = new ArrayList<>();
        int i;

        for (i = 0; i < couponNum.length; i++) {
            name.add(GetName.getUserName());
            if (i < nowRankIng - 1) {
                score.add(GTools.getRandom(nowScore + 1000, nowScore + 10000));
            } else {
                score.add(GTools.getRandom(0, nowScore));
            }
        }

        // Sorting happens before gold is derived so each rival's gold follows the score now at its
        // index.
        Collections.sort(score, new FxbComparator());

        for (i = 0; i < couponNum.length; i++) {
            // Gold is score integer-divided by a divisor from 10..13 plus a bonus from 111..210,
            // e.g. 5000 / 10 + 150 = 650; the pet index from 0..3 picks an entry of
            // MyUItools.hdxz.
            gold.add(score.get(i) / GTools.getRandom(10, 13) + GTools.getRandom(111, 210));
            petID.add(GTools.getRandom(0, 3));
        }

//        赋值名字
        name.set(nowRankIng - 1, MyData.hdmsdata.getName());
        score.set(nowRankIng - 1, nowScore);
        gold.set(nowRankIng - 1, nowGold);
        FxbSerch.headId.set(nowRankIng - 1, MyData.gameData.getRoleSelectId());
        petID.set(nowRankIng - 1, MyData.gameData.getPetSelectId());


    }

    public void init() {
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_B3);
        mengban.setTouchable(Touchable.enabled);
        // Starts fully transparent and fades to 0.7 over 0.3 s; being touchable it catches taps on
        // the area it covers.
        mengban.addAction(sequence(alpha(0), alpha(0.7f, 0.3f)));

        MyImage base = new MyImage(PAK_ASSETS.IMG_HDSELEMENT14, 640, 300, 4);
        MyImgButton again = new MyImgButton(PAK_ASSETS.IMG_HDSELEMENT7, 640, 672, "x", 4);
        again.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // PlayData is reset before the subclass's toFxb decides what follows.
                PlayData.reset();
                toFxb();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                return true;
            }
        });


        // Add order sets draw order: the list sits above the mask but under the base frame, the
        // retry button and the podium, and the UIPARTICLE_CAIDAI effect is created last.
        addActor(mengban);
        initMain();
        addActor(base);
        addActor(again);
        addTop();
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_CAIDAI).create(640, 360, this);
    }

    /**
     * Entries 0, 1 and 2 of headId pick the skeletons at centre, left and right; head id 9 on the
     * centre spot is scaled 0.3 instead of 0.4.
     */
    public void addTop() {
//        前三名的位置
        SpineActor top1 = new SpineActor(MyUItools.roleSpine_home[FxbSerch.headId.get(0)]);
        top1.setAnimation(0, State.animation.toString(), true);
        top1.setPosition(642, 177);
        if (FxbSerch.headId.get(0) == 9) {
            top1.setScale(0.3f);
        } else {
            top1.setScale(0.4f);

        }


        SpineActor top2 = new SpineActor(MyUItools.roleSpine_home[FxbSerch.headId.get(1)]);
        top2.setAnimation(0, State.animation.toString(), true);
        top2.setPosition(407, 223);
        top2.setScale(0.4f);

        SpineActor top3 = new SpineActor(MyUItools.roleSpine_home[FxbSerch.headId.get(2)]);
        top3.setAnimation(0, State.animation.toString(), true);
        top3.setPosition(870, 223);
        top3.setScale(0.4f);

        Label namelable1 = new Label(name.get(0), new Label.LabelStyle(MyAssets.font, new Color(555909088)));
        namelable1.setFontScale(0.9f);
        // Centres each label on its podium x by subtracting half its width times the font scale;
        // e.g. width 200 at scale 0.9 gives x = 640 - 90 = 550.
        namelable1.setPosition(640 - namelable1.getWidth() / 2 * 0.9f, 254);
        Label namelable2 = new Label(name.get(1), new Label.LabelStyle(MyAssets.font, new Color(555909088)));
        namelable2.setFontScale(0.6f);
        namelable2.setPosition(393 - namelable2.getWidth() / 2 * 0.6f, 266);
        Label namelable3 = new Label(name.get(2), new Label.LabelStyle(MyAssets.font, new Color(555909088)));
        namelable3.setFontScale(0.6f);
        namelable3.setPosition(885 - namelable3.getWidth() / 2 * 0.6f, 266);


        addActor(top1);
        addActor(top2);
        addActor(top3);
        addActor(namelable1);
        addActor(namelable2);
        addActor(namelable3);
    }

    public void initMain() {
        // Only the 940x275 window at (180, 315) is drawn, and the row container scrolls inside it.
        GClipGroup g = new GClipGroup();
        GGroupEx cont = new GGroupEx();
        g.setClip(180, 315, 940, 275);

        // Row i sits at y = 360 + i*91 (592 - 232 reduces to 360), so rows are 91 px apart; the
        // player's row uses IMG_HDSELEMENT2 instead of IMG_HDSELEMENT1.
        for (int i = 0; i < 10; i++) {
            MyImage base;
            if (i == nowRankIng - 1) {
                base = new MyImage(PAK_ASSETS.IMG_HDSELEMENT2, 640, 592 - 232 + i * 91, 4);
            } else {
                base = new MyImage(PAK_ASSETS.IMG_HDSELEMENT1, 640, 592 - 232 + i * 91, 4);
            }
            base.setTouchable(Touchable.enabled);


            MyImage role = new MyImage(MyUItools.headPAK[FxbSerch.headId.get(i)], 420, 592 - 232 + i * 91, 4);
            MyImage pet = new MyImage(MyUItools.hdxz[petID.get(i)], 505, 592 - 232 + i * 91, 4);
            GNumSprite scoreNum = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT6, score.get(i), 0, 0);
            scoreNum.setPosition(580, 590 - 260 + i * 91);
            Label namelable = new Label(name.get(i), new Label.LabelStyle(MyAssets.font, Color.BLACK));
            namelable.setPosition(580, 592 - 220 + i * 91);
            namelable.setFontScale(0.6f);

            MyImage goldBase = new MyImage(PAK_ASSETS.IMG_HDSELEMENT15, 910, 592 - 232 + i * 91, 4);
            MyImage coupBase = new MyImage(PAK_ASSETS.IMG_HDSELEMENT16, 1016, 592 - 232 + i * 91, 4);
            GNumSprite goldNum = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT13, gold.get(i), -4, 4);
            MyImage jiesuanzhong1 = new MyImage(PAK_ASSETS.IMG_HDSELEMENT19, 910, 618 - 232 + i * 91, 4);
            goldNum.setPosition(910, 618 - 232 + i * 91);
            GNumSprite coupNum = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT13, couponNum[i], -4, 4);
            coupNum.setPosition(1016, 618 - 232 + i * 91);
            MyImage jiesuanzhong2 = new MyImage(PAK_ASSETS.IMG_HDSELEMENT19, 1016, 618 - 232 + i * 91, 4);

            cont.addActor(base);
            cont.addActor(role);
            cont.addActor(scoreNum);
            cont.addActor(pet);
            cont.addActor(namelable);

            cont.addActor(goldBase);
            cont.addActor(coupBase);
            // Rows ranked above the player show IMG_HDSELEMENT19 images in place of gold and
            // coupon numbers; the player's row and those below show the numbers.
            if (i < nowRankIng - 1) {
                cont.addActor(jiesuanzhong1);
                cont.addActor(jiesuanzhong2);
            } else {
                cont.addActor(goldNum);
                cont.addActor(coupNum);
            }


            // The first three rows get a cup from cupPAK, the others the rank number i + 1.
            if (i <= 2) {
                MyImage cup = new MyImage(cupPAK[i], 250, 598 - 232 + i * 91, 4);
                cont.addActor(cup);
            } else {
                GNumSprite mingci = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT12, i + 1, 0, 4);
                mingci.setPosition(250, 206 + i * 91 + 154);
                cont.addActor(mingci);
            }


            MyImage updown;
            GNumSprite updownNum;
            // Player's arrow: a rank number lower than or equal to last time shows IMG_HDSELEMENT9
            // with last - now, otherwise IMG_HDSELEMENT8 with now - last; e.g. last 6, now 4 gives
            // IMG_HDSELEMENT9 and 2.
            if (i == nowRankIng - 1) {
                if (nowRankIng <= MyData.hdmsdata.getLastRanking()) {
                    updown = new MyImage(PAK_ASSETS.IMG_HDSELEMENT9, 320, 578 - 232 + i * 91, 4);
                    updownNum = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT11, MyData.hdmsdata.getLastRanking() - nowRankIng, 0, 4);
                } else {
                    updown = new MyImage(PAK_ASSETS.IMG_HDSELEMENT8, 320, 572 - 232 + i * 91, 4);
                    updownNum = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT10, nowRankIng - MyData.hdmsdata.getLastRanking(), 0, 4);
                }

                // The player's coupon figure comes from PlayData.fXBcoupon rather than the
                // couponNum table.
                coupNum.setNum(PlayData.fXBcoupon);
            } else {
                // Rival arrows are chosen 50/50, with an amount from 0..10-i for IMG_HDSELEMENT9
                // or 0..i for IMG_HDSELEMENT8; row 3 draws from 0..7 or 0..3.
                int down = i;
                int up = 10 - down;
                if (Math.random() > 0.5f) {
                    updown = new MyImage(PAK_ASSETS.IMG_HDSELEMENT9, 320, 578 - 232 + i * 91, 4);

                    updownNum = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT11, GTools.getRandom(0, up), 0, 4);
                } else {
                    updown = new MyImage(PAK_ASSETS.IMG_HDSELEMENT8, 320, 572 - 232 + i * 91, 4);
                    updownNum = new GNumSprite(PAK_ASSETS.IMG_HDSELEMENT10, GTools.getRandom(0, down), 0, 4);

                }
            }
            updownNum.setPosition(320, 226 + i * 91 + 154);
            cont.addActor(updown);
            cont.addActor(updownNum);

        }

        g.addActor(cont);
        cont.addListener(MyUItools.getMoveListener(cont, 910, 275, 5, false));
        // Initial offset is -91 per rank beyond the second, clamped to -635..0: ranks 1 and 2 give
        // 0, rank 5 gives -273, rank 10 gives -728 clamped to -635.
        cont.setY(Math.min(0, Math.max(-635, (nowRankIng - 2) * -91)));
        addActor(g);
    }

    /**
     * Called from the retry button's touchUp after PlayData.reset.
     */
    public abstract void toFxb();

}
