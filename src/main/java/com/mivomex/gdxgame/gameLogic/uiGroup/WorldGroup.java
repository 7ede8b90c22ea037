/*
 * Shows a grid of rank cards with a score bar that fills toward the next unlock threshold. Cards
 * beyond the saved unlock index get a lock image. Unlocked cards whose one-time gift is unclaimed
 * carry a box animation chosen by boxGiftType. The first tap on a card with an unclaimed gift
 * saves the claim and calls toOpenBox, and later taps call toRankPoint. A subclass supplies those
 * hooks and toMain.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

public abstract class WorldGroup extends GGroupEx implements PAK_ASSETS{

    private GGroupEx rankChoice;
    /**
     * Box type for each card, read as boxGiftType[id]. Every index in MyUItools.rankCard therefore
     * needs an entry here.
     */
    public OpenBoxGroup.BoxType[] boxGiftType = {
            OpenBoxGroup.BoxType.lv1,
            OpenBoxGroup.BoxType.lv1,
            OpenBoxGroup.BoxType.lv1,
            OpenBoxGroup.BoxType.lv2,
            OpenBoxGroup.BoxType.lv2,
            OpenBoxGroup.BoxType.lv3,
            OpenBoxGroup.BoxType.lv3,
            OpenBoxGroup.BoxType.lv3,
            OpenBoxGroup.BoxType.lv4,
            OpenBoxGroup.BoxType.lv4
    };

    public WorldGroup() {
        init();
    }

    private void init(){
        MyImage base = new MyImage(IMG_B3);
        MyImage title = new MyImage(IMG_TUJIAN002, 640, 72, 4);
        MyImgButton cancel = new MyImgButton(IMG_TUJIAN001, 1205, 60, "x", 4);
        cancel.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toMain();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(SOUND_U_CANCEL);
                return true;
            }
        });
        MyImage scoreBase = new MyImage(IMG_TUJIAN005, 640, 177, 4);
        MyImage te = new MyImage(IMG_TUJIAN000, 640, 200 ,4);
        int nextScore;
        // Threshold for the next card, clamped to the last entry. Example: with five thresholds
        // and unlock index 4, index 5 is past the end, so OPENSCORE[4] is used; at index 2,
        // OPENSCORE[3] is used.
        if (MyData.gameData.getRankOpen() + 1 >= MyUItools.OPENSCORE.length) {
            nextScore = MyUItools.OPENSCORE[MyUItools.OPENSCORE.length - 1];
        } else {
            nextScore = MyUItools.OPENSCORE[MyData.gameData.getRankOpen() + 1];
        }
        // The score is capped at the threshold, so a score of 1200 against 1000 reads 1000/1000.
        GNumSprite score = new GNumSprite(IMG_TUJIAN003,
                Math.min(MyData.gameData.getScore(), nextScore) + "/" + nextScore, "/", -3, 4);
        score.setPosition(670, 170);
        MyImage bar = new MyImage(IMG_TUJIAN004, 662, 171, 4);
        // The clip width is the capped fraction of the bar width: a score of 250 against 1000 on a
        // bar 400 wide shows 100 pixels.
        bar.setClipArea(
                MyAssetsTools.getRegion(IMG_TUJIAN004).getRegionX(),
                MyAssetsTools.getRegion(IMG_TUJIAN004).getRegionY() - bar.getHeight(),
                Math.min(MyData.gameData.getScore(), nextScore) / (float)(nextScore) * bar.getWidth(),
                bar.getHeight());


        addActor(base);
        addActor(title);
        addActor(te);
        addActor(cancel);
        addActor(scoreBase);
        addActor(bar);
        addActor(score);

        // Cards, locks and boxes go into this child group, which is added after the header actors,
        // so it draws over them.
        rankChoice = new GGroupEx();
        addActor(rankChoice);

        initRankChoice();
    }

    public void initRankChoice(){
        for (int i = 0; i < MyUItools.rankCard.length; i++) {
            addRankChoiceTemp(i);

        }
    }

    public void addRankChoiceTemp(int id) {
        // Five columns 220 apart and rows 200 apart. For example, id 7 sits at x = 2*220+200 = 640
        // and y = 1*200+350 = 550.
        MyImgButton button = new MyImgButton(MyUItools.rankCard[id], id % 5 * 220 + 200, id / 5 * 200 + 350
                , "button" + id, 4);
        button.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The gift flag is set and record slot 0 is written before toOpenBox runs, so the
                // gift opens only on the first tap.
                if (!MyData.gameData.getRankOpenGift()[id]) {
                    MyData.gameData.getRankOpenGift()[id] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                    toOpenBox(boxGiftType[id], 1);
                } else
                    toRankPoint(id);

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(SOUND_BUTTON);
                return true;
            }
        });
        rankChoice.addActor(button);
        // While the rank tutorial flag is unset, the card at the current unlock index is
        // highlighted.
        if (!MyData.teach.isRankOpen() && id == MyData.gameData.getRankOpen()) {
            button.standOut(1.15f);
        }
        if (MyData.gameData.getRankOpen() < id) {
            MyImage suo = new MyImage(IMG_TUJIAN016, id % 5 * 220 + 200, id / 5 * 200 + 350, 4);
            rankChoice.addActor(suo);
        } else {
            if (!MyData.gameData.getRankOpenGift()[id]) {
                SpineActor box = new SpineActor(SPINE_SHOPBOX);
                // The types lv1 to lv4 play stay2 to stay5, and any other type plays stay1.
                switch (boxGiftType[id]) {
                    case lv1:
                        box.setAnimation(0, State.stay2.toString(), true);
                        break;
                    case lv2:
                        box.setAnimation(0, State.stay3.toString(), true);
                        break;
                    case lv3:
                        box.setAnimation(0, State.stay4.toString(), true);
                        break;
                    case lv4:
                        box.setAnimation(0, State.stay5.toString(), true);
                        break;

                    default:
                        box.setAnimation(0, State.stay1.toString(), true);
                }
                box.setScale(0.3f);
                // The box is offset +70 in x and -80 in y from the card centre; card 0 at (200,
                // 350) gets its box at (270, 270).
                box.setPosition(id % 5 * 220 + 270, id / 5 * 200 + 270);
                rankChoice.addActor(box);
            }
        }
    }

    public abstract void toMain();
    public abstract void toRankPoint(int id);
    public abstract void toOpenBox(OpenBoxGroup.BoxType boxType, int roleOrPetID);

}
