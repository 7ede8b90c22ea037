/*
 * Shows a modal yes/no confirmation with the given text. A dim overlay fades to 70% opacity while
 * a dialog panel pops in from scale 0. "Yes" calls `yes()` and removes the whole dialog at once.
 * "No" calls `no()`, fades the overlay and the panel, shrinks the panel, and then removes the
 * dialog.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

public abstract class secondConfig  extends GGroupEx {
    public secondConfig(String text){
        init(text);
    }
    public void init(String text){

        // A black full-screen image made hit-testable so taps outside the dialog land on it. Its
        // alpha is set to 0 first so the fade to 0.7 starts from transparent.
        final MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        mengban.setTouchable(Touchable.enabled);
        mengban.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.alpha(0.7f,0.3f)
        ));
        final Group group = new Group();
        MyImage base = new MyImage(PAK_ASSETS.IMG_OUT005, 640, 360, 4);
        // The buttons sit 120 px either side of the base's anchor point (640,360) and 90 px lower:
        // "yes" on the right, "no" on the left.
        MyImgButton yes = new MyImgButton(PAK_ASSETS.IMG_OUT003,640+120,360+90,"yes",4);
        MyImgButton no = new MyImgButton(PAK_ASSETS.IMG_OUT002,640-120,360+90,"no",4);
        Label label = new Label(text,new Label.LabelStyle(MyAssets.font,new Color(1,1,1,1)));
        // Centres the text horizontally on x = 640 using the label's width measured from the text
        // it was built with.
        label.setPosition(640-label.getWidth()/2.0f,360-75f);
        yes.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // `remove()` and `clear()` here resolve to the enclosing dialog, so it is detached
                // and emptied right after `yes()` returns, with no closing animation.
                yes();
                remove();
                clear();
            }
        });
        no.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // `no()` runs before the closing animation starts, not after the dialog is gone.
                mengban.addAction(Actions.alpha(0,0.3f));
                no();
            Action r = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    // Runs once the 0.3 s scale-down ends and returns true so the action finishes.
                    // It then detaches and empties the dialog.
                    group.setVisible(false);
                    remove();
                    clear();
                    return true;
                }
            });
                Action s = Actions.scaleTo(0.1f,0.1f,0.3f, Interpolation.swingOut);
                Action a = Actions.alpha(0,0.3f);
                // The fade runs alongside the scale-down, and the removal step waits for the scale
                // to finish.
                group.addAction(Actions.parallel(a,Actions.sequence(s,r)));
            }
        });
        group.addActor(base);
        group.addActor(label);
        group.addActor(yes);
        group.addActor(no);
        group.setOrigin(640,360);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.3f, Interpolation.swingOut));
        addActor(mengban);
        addActor(group);
    }

    public abstract void yes();
    /**
     * Optional hook that does nothing by default; only `yes()` must be implemented.
     */
    public  void no(){};
}
