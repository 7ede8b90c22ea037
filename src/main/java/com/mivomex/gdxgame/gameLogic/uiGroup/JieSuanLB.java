/*
 * Builds a modal overlay that shows one role's card for a role id from 0 to 9, with a fading dark
 * mask, a particle background, a buy button and a cancel button. The inner JueSeExample group
 * decides what to show. For ids 4 and 9 whose getRolePurchased() entry is false, it shows an
 * animated promo panel whose turn button flips it to the regular card. Every other case goes
 * straight to the card. Tapping the buy button sends a GMessage code for ids 9 and 4, adding a
 * secondConfig dialog to the top UI layer first when getAB() is 0. Both buttons end by calling
 * free(), which tears the overlay down.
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
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class JieSuanLB extends Group {

    public JieSuanLB(int id) {
        init(id);
    }

    public void init(int id) {
        // The mask fades from alpha 0 to 0.7 over 0.3 s, and making it touchable lets it catch
        // touches meant for actors beneath the overlay.
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
        addActor(mengban);

        addJFTopbg();
        // With x = 0 both inner layers start unshifted, and the scale pops from 0 to 1 with
        // swingOut around point (640, 360).
        JueSeExample jS = new JueSeExample(id, 0);
        jS.setOrigin(640, 360);
        jS.setScale(0);
        jS.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

        addActor(jS);
        refreshMessButton(id);
        MyUItools.playRoleSound(id);

    }

    public void addJFTopbg() {
        Group jfJueSeTop = new Group();

        GGroupEx ex = new GGroupEx();
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHARACTERBG).create(640, 360, ex);
        MyImage left = new MyImage(PAK_ASSETS.IMG_BLACKCOVER2, 0, 0, 0);
        // The right cover sits at x 1280 and is flipped, so it mirrors the left one.
        MyImage right = new MyImage(PAK_ASSETS.IMG_BLACKCOVER2, 1280, 0, 2);
        right.setFlipX(true);
        jfJueSeTop.addActor(ex);
        jfJueSeTop.addActor(left);
        jfJueSeTop.addActor(right);
        addActor(jfJueSeTop);
    }

    public void refreshMessButton(int id) {
        MyImgButton buy;
        if (id == 9)
            buy = new MyImgButton(PAK_ASSETS.IMG_JIFEI10, 640, 600, "buy", 4);
        else
            buy = new MyImgButton(PAK_ASSETS.IMG_JIFEI7, 640, 600, "buy", 4);
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                // Only ids 9 and 4 send anything: 9 sends code 4 and 4 sends code 10, directly or
                // from the dialog's yes() when getAB() is 0.
                if (id == 9)
                {
                    if (GMain.payInter.getAB() == 0)
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费15元购买机甲乐迪？") {
                            @Override
                            public void yes() {
                                GMessage.send(4);
                            }
                        });
                    else
                        GMessage.send(4);

                }
                if (id == 4) {
                    if (GMain.payInter.getAB() == 0)
                        GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费6元购买特惠礼包？") {
                            @Override
                            public void yes() {
                                GMessage.send(10);
                            }
                        });
                    else
                        GMessage.send(10);

                }
                // free() runs as soon as the tap ends, so the overlay is gone while any confirm
                // dialog stays on the top layer by itself.
                free();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which is what lets this listener receive
                // touchUp.
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }
        });

        GGroupEx buttonEx = new GGroupEx();


        MyImgButton cancle = new MyImgButton(PAK_ASSETS.IMG_TUJIAN001, 1100, 125, "cancle", 4);
        cancle.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                free();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                return true;
            }
        });
        // The cancel button stays invisible for 1 s, then fades in over 0.3 s.
        cancle.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(1), Actions.alpha(1, 0.3f)));


        buttonEx.addActor(buy);
        buttonEx.addActor(cancle);

        addActor(buttonEx);
    }

    /**
     * remove() detaches the overlay from its parent, and clear() then drops its children, actions
     * and listeners.
     */
    public void free() {
        remove();
        clear();
    }

    /**
     * Holds two layers: jueExampleEx for the role card and jFJueSeGroup for the promo panel;
     * refresh fills one of them.
     */
    class JueSeExample extends Group {

        private Group jueExampleEx;
        private Group jFJueSeGroup;


        private boolean isAction;

        /**
         * All three tables have ten entries indexed by role id, so ids outside 0 to 9 throw; for
         * example, id 4 gives base 80, name 60 and skill 65.
         */
        private int[] roleBase = new int[]{79, 79, 79, 80, 80, 80, 80, 81, 81, 81};
        private int[] roleName = new int[]{56, 57, 58, 59, 60, 92, 93, 94, 95, 96};
        private int[] roleSkill = new int[]{61, 62, 63, 64, 65, 97, 98, 99, 100, 101};

        public JueSeExample(int id, float x) {
            init(id, x);
        }

        private void init(int id, float x) {
            jueExampleEx = new Group();
            addActor(jueExampleEx);
            jFJueSeGroup = new Group();
            addActor(jFJueSeGroup);

            // Both layers share the same x and the pivot (640, 360), so their scale animations
            // grow and shrink from that point.
            jueExampleEx.setX(x);
            jueExampleEx.setOrigin(640, 360);

            jFJueSeGroup.setX(x);
            jFJueSeGroup.setOrigin(640, 360);
            refresh(id);

        }

        public void refresh(int id) {
            // Both layers are emptied first, so refresh can be called again without stacking old
            // actors.
            if (jFJueSeGroup != null)
                jFJueSeGroup.clearChildren();
            if (jueExampleEx != null)
                jueExampleEx.clearChildren();
            // Only ids 4 and 9 can get the promo, and only while getRolePurchased()[id] is false.
            if (id == 4 || id == 9) {
                if (!MyData.gameData.getRolePurchased()[id])
                    addJfGroup(id);
                else
                    refreshJueSeGroup(id);
            } else
                refreshJueSeGroup(id);


        }

        private void refreshJueSeGroup(int id) {
            if (jueExampleEx != null)
                jueExampleEx.clearChildren();

            // A touchable base catches taps on the card area; its name is "ex" plus the id, e.g.
            // "ex3".
            MyImage base = new MyImage(roleBase[id], 640, 296, 4);
            base.setName("ex" + id);
            base.setTouchable(Touchable.enabled);
            MyImage levNumBase = new MyImage(PAK_ASSETS.IMG_CHARACTER011, 562, 107, 4);
            MyImage roleNameimg = new MyImage(roleName[id], 840, 75, 4);


            // The level is shown 1-based: a stored level of 0 displays as 1.
            GNumSprite levNum = new GNumSprite(PAK_ASSETS.IMG_CHARACTER009, MyData.gameData.getRoleLev()[id] + 1, -3, 4);
            levNum.setPosition(561, 106);
            MyImage head = new MyImage(MyUItools.roleHead[id], 662, 230, 4);
            MyImage skill = new MyImage(roleSkill[id], 627, 268, 0);
            MyImage levBase = new MyImage(PAK_ASSETS.IMG_CHARACTER012, 700, 220, 0);
            // The track is clipped to roleLevMax[id]/15 of its width, so a max of 10 shows two
            // thirds of the bar.
            levBase.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER012).getRegionX(),
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER012).getRegionY() - levBase.getHeight(),
                    MyUItools.roleLevMax[id] / 15f * levBase.getWidth(), levBase.getHeight());
            MyImage lev = new MyImage(PAK_ASSETS.IMG_CHARACTER013, 700, 220, 0);
            // The fill sits at the same position as the track and shows (roleLevBase + current
            // level)/15 of its width; base 2 at level 3 fills one third.
            lev.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER013).getRegionX(),
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER013).getRegionY() - lev.getHeight(),
                    (MyUItools.roleLevBase[id] + MyData.gameData.getRoleLev()[id]) / 15f * lev.getWidth(), lev.getHeight());

            MyImage fragBase = new MyImage(PAK_ASSETS.IMG_CHARACTER016, 770, 350, 4);

            // Shows "owned/cost", with the cost read from roleLevUpFragCost at the role's current
            // level.
            GNumSprite fragNum = new GNumSprite(PAK_ASSETS.IMG_RENWU014, MyData.gameData.getRoleFrag()[id] + "/" + MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]], "/", -2, 4);
            fragNum.setPosition(790, 350);

            MyImage frag = new MyImage(PAK_ASSETS.IMG_CHARACTER015, 791, 351, 4);
            frag.setCanDrawOutside(true);
            // The ratio is capped at 1, so holding 30 fragments against a cost of 20 fills the bar
            // exactly, not one and a half times.
            frag.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER015).getRegionX(),
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER015).getRegionY() - frag.getHeight(),
                    Math.min(1, (float) MyData.gameData.getRoleFrag()[id] / MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]]) * frag.getWidth(), frag.getHeight());


            SpineActor role = new SpineActor(MyUItools.roleSpine_card[id]);
            role.setPosition(460, 410);
            // The breath animation loops, and a mix of 0 makes later animation switches cut
            // without blending.
            role.setAnimation(0, State.breath.toString(), true);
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
            // The lock is added last, so it draws above every other card actor.
            MyImage lock = new MyImage(PAK_ASSETS.IMG_CHARACTER069, 465, 303, 4);

            jueExampleEx.addActor(lock);


            // isAction is true only when the card is built from the turn button, so the flip-in
            // plays only then.
            if (isAction) {
                Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isAction = false;
                        return true;
                    }
                });
                // The shift is capped at 640 px and shrinks the resting scale: s = 1 − 0.00035 ×
                // offset, so 0 gives 1 and 640 gives 0.776.
                float offset = Math.min(Math.abs(jueExampleEx.getX()),640);
                float s = -0.00035f * offset + 1;

                // Starting at zero width makes the card seem to turn face-on. It overshoots to
                // 1.22, settles to s, bumps to s + 0.2 and back, and then cud clears isAction.
                jueExampleEx.setScale(0, 1.2f);
                Action sclae1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
                Action sclae2 = Actions.scaleTo(s, s, 0.18f, Interpolation.swingOut);
                Action sclae3 = Actions.scaleTo(0.2f + s, 0.2f + s, 0.05f, Interpolation.sineIn);
                Action sclae4 = Actions.scaleTo(s, s, 0.05f, Interpolation.sineOut);
                jueExampleEx.addAction(Actions.sequence(sclae1, sclae2, sclae3, sclae4, cud));


            }


        }


        public void addJfGroup(int id) {
            if (jFJueSeGroup != null)
                jFJueSeGroup.clearChildren();
            int bgIndex;
            int roleSpineIndex;
            float scale = 1;
            float x = 0;
            float y = 0;
            // Id 4 uses spine 0 at full scale at (704, 414), and id 9 uses spine 41 at 0.4 scale
            // at (640, 410). The default case keeps scale 1 and position (0, 0).
            switch (id) {
                case 4:
                    bgIndex = 617;
                    roleSpineIndex = 0;
                    scale = 1f;
                    x = 704;
                    y = 414;
                    break;


                case 9:

                    bgIndex = 618;
                    roleSpineIndex = 41;
                    scale = 0.4f;
                    x = 640;
                    y = 410;

                    break;
                default:
                    bgIndex = 617;
                    roleSpineIndex = 41;
                    break;

            }


            MyImage base = new MyImage(PAK_ASSETS.IMG_JIFEIJUESEBG0, 640, 316, 4);
            base.setTouchable(Touchable.enabled);
            GClipGroup gClipGroup = new GClipGroup();

            gClipGroup.setClip(348, 110, 588, 330);
            // The two copies sit one texture width apart. Each slides left by its own width over
            // 1.2 s and snaps back, which reads as an endless scroll inside the clip.
            for (int i = 0; i < 2; i++) {
                MyImage bg = new MyImage(bgIndex, 640, 302, 4);
                bg.setX(bg.getX() + bg.getTextureRegion().getRegionWidth() * i);
                bg.addAction(getLoopAction(-bg.getWidth(), 1.2f));

                gClipGroup.addActor(bg);
            }


            SpineActor role = new SpineActor(roleSpineIndex);
            role.setPosition(x, y);
            role.setAnimation(0, "super_move", true);
            role.setScale(scale);


            MyImage roleNameimg = new MyImage(roleName[id], 840, 70, 4);


            MyImgButton turn = new MyImgButton(PAK_ASSETS.IMG_CHARACTER068, 887, 215, "turn", 4);
            turn.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // isAction must be set before change runs refreshJueSeGroup, or the card would
                    // appear without its flip-in.
                    isAction = true;
                    Action sclae1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
                    // The panel first swells to 1.22, then squeezes to zero width. Only then does
                    // change build the card and empty the promo layer.
                    Action sclae3 = Actions.scaleTo(0f, 1.2f, 0.18f);
                    Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            refreshJueSeGroup(id);

                            if (jFJueSeGroup != null)
                                jFJueSeGroup.clearChildren();
                            return true;
                        }
                    });

                    jFJueSeGroup.addAction(Actions.sequence(sclae1, sclae3, change));


                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Claiming the touch lets touchUp fire; unlike the other buttons, no sound
                    // plays here.
                    return true;
                }
            });
            // The add order is the draw order: the scrolling backgrounds, then the role, then the
            // frame over both, then the name and the turn button.
            jFJueSeGroup.addActor(gClipGroup);
            jFJueSeGroup.addActor(role);
            jFJueSeGroup.addActor(base);

            jFJueSeGroup.addActor(roleNameimg);

            jFJueSeGroup.addActor(turn);
            if (id == 4) {
                MyImage oth = new MyImage(PAK_ASSETS.IMG_JIFEIJUESE03, 378, 260, 4);
                jFJueSeGroup.addActor(oth);
            }
            // This calls the enclosing overlay's method. It runs inside the JueSeExample
            // constructor, before init adds this group, so the extra background layer lands
            // beneath the card.
            addJFTopbg();

        }


        private Action getLoopAction(float offx, float time) {
            Action move = Actions.moveBy(offx, 0, time);
            Action reset = Actions.moveBy(-offx, 0);
            // The instant moveBy back keeps the net drift at zero.
            return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(move, reset));

        }
    }
}
