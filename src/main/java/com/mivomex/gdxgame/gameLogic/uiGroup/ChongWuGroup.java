/*
 * Shows the four pets in a row, each with a frame, an animated skeleton, a name image and, when
 * not bought, a lock image on top. refresh rebuilds the whole row from the save data; it runs once
 * in the constructor and again after each selection, so the frame images always follow the
 * selected pet. The close and shop taps of the top bar go to the two abstract methods, which the
 * screen that mounts this group supplies.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

/**
 * The four pets side by side. Tapping an owned pet selects it for the runs; a locked one tells
 * how it is got.
 */
public abstract class ChongWuGroup extends GGroupEx {
    /** Pet name images, by pet 0..3. */
    private final int[] petName = {83, 85, 84, 82};
    /**
     * Indexed by pet id like petName; the loop runs to petName.length, so both arrays must keep
     * the same length.
     */
    private final String[] howToGet = {"完成新手教学获得", "购买限时礼包获得", "开宝箱有机会获得", "开宝箱有机会获得"};
    private final GGroupEx pets = new GGroupEx();

    public ChongWuGroup() {
        addActor(new MyImage(PAK_ASSETS.IMG_CHARACTERBG));
        addActor(pets);
        refresh();
        MainGroup.addTopBar(this, this::toLastScreen, this::toShop);
    }

    private void refresh() {
        pets.clearChildren();
        for (int i = 0; i < petName.length; i++) {
            // A final copy of i for the tap lambda.
            final int id = i;
            // Pets sit 290 px apart from x 205: pet 0 at 205, pet 3 at 1075.
            float x = i * 290 + 205;
            // The first frame marks the selected pet.
            MyImgButton frame = new MyImgButton(MyData.gameData.getPetSelectId() == i ? 222 : 223, x, 360, "pet" + i, 4);
            frame.addListener(MainGroup.onTap(19, () -> {
                if (MyData.gameData.getPetPurchased()[id]) {
                    MyData.gameData.setPetSelectId(id);
                    refresh();
                } else {
                    MyHit.hint(howToGet[id], Color.WHITE, 75);
                }
            }));
            pets.addActor(frame);
            SpineActor pet = new SpineActor(MyUItools.petSpine_home[i]);
            pet.setAnimation(0, State.animation.toString(), true);
            pet.setPosition(x, 330);
            pets.addActor(pet);
            pets.addActor(new MyImage(petName[i], x, 560, 4));
            // Added last, so the lock draws over the pet and its name.
            if (!MyData.gameData.getPetPurchased()[i])
                pets.addActor(new MyImage(PAK_ASSETS.IMG_CHARACTER069, x, 330, 4));
        }
    }

    public abstract void toLastScreen();

    public abstract void toShop();
}
