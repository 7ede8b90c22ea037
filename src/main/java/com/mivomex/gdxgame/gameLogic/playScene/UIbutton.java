/*
 * Builds the touch controls for play. The left half of the screen squats, or flies down in super
 * mode, and the right half jumps, or flies up. There is also a pause button. Tutorial flags
 * checked in the constructor decide which controls exist. isTouchDown and isTouchUp record which
 * half is held, so releasing one half in super mode steers toward the other held half or back to
 * the center. What pause does is left to the subclass.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.map.MyMap;

public abstract class UIbutton extends GGroupEx {
    /**
     * isTouchDown is true while the left half is pressed, and isTouchUp while the right half is
     * pressed. Super-mode releases read both.
     */
    public boolean isCanPause = false, isTouchDown, isTouchUp;
    /**
     * Handle returned by playLoopSound, needed to stop that specific loop.
     */
    public long loopSound;      //循环摩擦声的句柄

    public UIbutton() {
        if (MyData.teach.isPlayGame1()) {
            addSquat();
            addJump();
        }
        if (MyData.teach.isPlayGame2()) {
            addPause();
        }
    }

    //////////////////////////////////屏幕下面////////////////////////////////
    public void addSquat() {
        MyImage down = new MyImage(PAK_ASSETS.IMG_PLAY003, 104, 620, 4);
        down.setOrigin(down.getWidth() / 2, down.getHeight() / 2);
        down.setScale(0);
        // Pops the icon in from zero scale over 0.2 s.
        down.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.2f, Interpolation.pow2Out)));
        Actor downActor = new Actor();
        // Touch area covers x 0 to 640 and y 120 to 720, which is the left half below the top
        // 120 pixels.
        downActor.setBounds(0, 120, 640, 600);
        downActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isTouchDown = true;
                // Super mode means item time is left and the role's superMode is 1. Otherwise a
                // press squats and starts the sliding sound.
                if (GameItem.itemTime_super > 0 && Rank.role.superMode == 1) {
                    Rank.role.toFly_down();
                } else {
                    // A second finger's press replaces the loop of the first.
                    GSound.stopSound("moca.ogg", loopSound);
                    loopSound = GSound.playLoopSound("moca.ogg");
                    Rank.role.toSquat_down(); //   Sprite下动画
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouchDown = false;
                if (GameItem.itemTime_super > 0 && Rank.role.superMode == 1) {
                    // If the jump half is still held, the role flies up, otherwise it returns to
                    // the center.
                    if (isTouchUp) {
                        Rank.role.toFly_up();
                    } else {
                        Rank.role.toFly_center();
                    }
                } else {
                    GSound.playSound(PAK_ASSETS.SOUND_SQUAT);
                }
                // Stopped on every release, including in super mode, so no loop keeps playing.
                GSound.stopSound("moca.ogg", loopSound);
                Rank.role.toSquat_up(); //   Sprite下动画
            }
        });

        addActor(down);
        addActor(downActor);
    }

    /**
     * Returns true while the run distance lies strictly inside one of three stretches, and then
     * jump presses are ignored. It never blocks while the first tutorial flag is set. For example,
     * runOverX 5200 falls in 5130–5630 and blocks, while 4280 does not.
     */
    public boolean cheackTeach() {
        boolean isBlocked = false;
        if (MyData.teach.isPlayGame1()) return false;
        if ((MyMap.runOverX > 3730 && MyMap.runOverX < 4280)) {
            isBlocked = true;
        } else if ((MyMap.runOverX > 5130 && MyMap.runOverX < 5630)) {
            isBlocked = true;
        } else if ((MyMap.runOverX > 6100 && MyMap.runOverX < 6600)) {
            isBlocked = true;
        }
        return isBlocked;
    }

    public void addJump() {
        MyImage up = new MyImage(PAK_ASSETS.IMG_PLAY004, 1164, 620, 4);
        up.setOrigin(up.getWidth() / 2, up.getHeight() / 2);
        up.setScale(0);
        up.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.2f, Interpolation.pow2Out)));
        Actor upActor = new Actor();
        // Right half, from x 640 to 1280, with the same vertical span as the squat area.
        upActor.setBounds(640, 120, 640, 600);
        upActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false makes scene2d skip this listener's touchUp for the press, so
                // isTouchUp stays false.
                if (cheackTeach()) return false;
                isTouchUp = true;
                if (GameItem.itemTime_super > 0 && Rank.role.superMode == 1) {
                    Rank.role.toFly_up();
                } else {
                    Rank.role.toJump();  //   Sprite上动画
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouchUp = false;
                // Releasing the jump half in super mode flies down if the squat half is still
                // held, otherwise to the center.
                if (GameItem.itemTime_super > 0 && Rank.role.superMode == 1) {
                    if (isTouchDown) {
                        Rank.role.toFly_down();
                    } else {
                        Rank.role.toFly_center();
                    }
                }
            }
        });
        addActor(up);
        addActor(upActor);
    }
    ////////////////////////////////////屏幕上面///////////////////////////////////////

    public void addPause() {
        // Only becomes true when the pause button exists, so other code can tell whether pausing
        // is offered.
        isCanPause = true;
        MyImgButton pause = new MyImgButton(PAK_ASSETS.IMG_PLAY002, 1210, 60, "", 4);
        pause.setOrigin(pause.getWidth() / 2, pause.getHeight() / 2);
        pause.setScale(0);
        pause.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.2f, Interpolation.pow2Out)));
        pause.addListener(new MyInputListener() {  //暂停按钮
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                pause();
            }
        });

        addActor(pause);
    }

    /**
     * Called on release of the pause button, after the click sound from the press.
     */
    public abstract void pause();  //暂停

}
