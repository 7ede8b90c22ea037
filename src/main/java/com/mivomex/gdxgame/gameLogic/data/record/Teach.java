package com.mivomex.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Tutorial progress, GRecord record 1, and the tutorial overlay: a dim mask over the screen with a
 * hole over the real button, which still takes the tap, and a pointing hand on it. A new overlay
 * replaces the one before.
 */
public class Teach implements GRecord.RecordReader, GRecord.RecordWriter {
    private boolean playGame1, role, selectRole, playGame2, pet, shop, choiceKuFei, roleUp, popGift, taskOpen,
            playGame3, rankOpen;
    private Group overlay;

    /**
     * Points at the button drawn with image imgId centred on (x, y). type 0: plain hand; 1: hand
     * mirrored, for buttons at the right edge; 2: the hand slides in from the right.
     */
    public void teach(int imgId, float x, float y, int type) {
        TextureRegion region = MyAssetsTools.getRegion(imgId);
        teach(x, y, type, x, y, region.getRegionWidth(), region.getRegionHeight());
    }

    /**
     * Points at (x, y) as above, with a w x h hole centred on (hx, hy): a button and a control of
     * its own beside it, such as its tick box, stay usable.
     */
    public void teach(float x, float y, int type, float hx, float hy, float w, float h) {
        SpineActor hand = newOverlay(x, y, hx, hy, w, h);
        if (type == 1) {
            hand.setFlipX(true);
        } else if (type == 2) {
            hand.setX(x + 500);
            hand.addAction(Actions.moveTo(x, y, 0.5f));
        }
    }

    /**
     * Points at a button drawn by skeleton spineId: a copy of it plays anim at (x, y), the hand and
     * a w x h hole are centred on (hx, hy).
     */
    public void teach(int spineId, String anim, float x, float y, float hx, float hy, float w, float h) {
        SpineActor copy = new SpineActor(spineId);
        copy.setAnimation(0, anim, true);
        copy.setPosition(x, y);
        SpineActor hand = newOverlay(hx, hy, hx, hy, w, h);
        overlay.addActorBefore(hand, copy);
    }

    public void removeTeach() {
        if (overlay != null) {
            overlay.remove();
            overlay = null;
        }
    }

    /** A new overlay: the hand at (x, y), a w x h hole centred on (hx, hy). */
    private SpineActor newOverlay(float x, float y, float hx, float hy, float w, float h) {
        removeTeach();
        overlay = new Group();
        overlay.addActor(new Mask(hx - w / 2, hy - h / 2, w, h));
        SpineActor hand = new SpineActor(PAK_ASSETS.SPINE_FINGER);
        hand.setAnimation(0, State.animation.toString(), true);
        hand.setPosition(x, y);
        overlay.addActor(hand);
        // Under the pop-ups: one open on the same visit is answered first, as its mask would
        // otherwise take the taps meant for the hole.
        GStage.addToUILayer(GUILayer.ui, overlay);
        return hand;
    }

    /** Dims the screen around a hole and takes every touch outside it. */
    private static class Mask extends Actor {
        private final float holeX, holeY, holeWidth, holeHeight;

        Mask(float holeX, float holeY, float holeWidth, float holeHeight) {
            this.holeX = holeX;
            this.holeY = holeY;
            this.holeWidth = holeWidth;
            this.holeHeight = holeHeight;
            setSize(GStage.WIDTH, GStage.HEIGHT);
        }

        @Override
        public Actor hit(float x, float y, boolean touchable) {
            boolean inHole = x >= holeX && x < holeX + holeWidth && y >= holeY && y < holeY + holeHeight;
            return inHole ? null : super.hit(x, y, touchable);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            TextureRegion black = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BLACK);
            batch.setColor(1, 1, 1, 0.6f * parentAlpha);
            batch.draw(black, 0, 0, GStage.WIDTH, holeY);
            batch.draw(black, 0, holeY + holeHeight, GStage.WIDTH, GStage.HEIGHT - holeY - holeHeight);
            batch.draw(black, 0, holeY, holeX, holeHeight);
            batch.draw(black, holeX + holeWidth, holeY, GStage.WIDTH - holeX - holeWidth, holeHeight);
        }
    }

    private void save() {
        GRecord.writeRecord(1, this);
    }

    public boolean isPlayGame1() {
        return playGame1;
    }

    public void setPlayGame1(boolean playGame1) {
        this.playGame1 = playGame1;
        save();
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
        save();
    }

    public boolean isSelectRole() {
        return selectRole;
    }

    public void setSelectRole(boolean selectRole) {
        this.selectRole = selectRole;
        save();
    }

    public boolean isPlayGame2() {
        return playGame2;
    }

    public void setPlayGame2(boolean playGame2) {
        this.playGame2 = playGame2;
        save();
    }

    public boolean isPet() {
        return pet;
    }

    public void setPet(boolean pet) {
        this.pet = pet;
        save();
    }

    public boolean isShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
        save();
    }

    public boolean isChoiceKuFei() {
        return choiceKuFei;
    }

    public void setChoiceKuFei(boolean choiceKuFei) {
        this.choiceKuFei = choiceKuFei;
        save();
    }

    public boolean isRoleUp() {
        return roleUp;
    }

    public void setRoleUp(boolean roleUp) {
        this.roleUp = roleUp;
        save();
    }

    public boolean isPopGift() {
        return popGift;
    }

    public void setPopGift(boolean popGift) {
        this.popGift = popGift;
        save();
    }

    public boolean isTaskOpen() {
        return taskOpen;
    }

    public void setTaskOpen(boolean taskOpen) {
        this.taskOpen = taskOpen;
        save();
    }

    public boolean isPlayGame3() {
        return playGame3;
    }

    public void setPlayGame3(boolean playGame3) {
        this.playGame3 = playGame3;
        save();
    }

    public boolean isRankOpen() {
        return rankOpen;
    }

    public void setRankOpen(boolean rankOpen) {
        this.rankOpen = rankOpen;
        save();
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        for (boolean b : new boolean[]{playGame1, role, selectRole, playGame2, pet, shop, choiceKuFei, roleUp, popGift,
                taskOpen, playGame3, rankOpen}) {
            dos.writeBoolean(b);
        }
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        playGame1 = dis.readBoolean();
        role = dis.readBoolean();
        selectRole = dis.readBoolean();
        playGame2 = dis.readBoolean();
        pet = dis.readBoolean();
        shop = dis.readBoolean();
        choiceKuFei = dis.readBoolean();
        roleUp = dis.readBoolean();
        popGift = dis.readBoolean();
        taskOpen = dis.readBoolean();
        playGame3 = dis.readBoolean();
        rankOpen = dis.readBoolean();
    }
}
