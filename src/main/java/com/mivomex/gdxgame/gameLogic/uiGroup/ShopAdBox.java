/*
 * Builds the shop panel's video-ad reward box and, while the shop tutorial flag is off, a
 * full-screen promo overlay placed on the top UI layer. The box is driven by two saved counters: a
 * stall level that sets how many ads each reward needs (1, 3, then 5) and the count of ads watched
 * at that level. Each successful ad or claimed reward updates these counters, and addLookVideo
 * then rebuilds the box from scratch. Subclasses supply toOpenBox, which runs when a reward is
 * claimed. A tap on the box's button also dismisses the overlay.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;

public abstract class ShopAdBox extends GGroupEx
{
    /**
     * Overlay built by addADtitle; it stays null when MyData.teach.isShop() is true, and the buy
     * listener checks for null before removing it.
     */
    private GGroupEx gGroupEx;
    /**
     * Holds every actor of the reward box, so one remove and clear discards the previous state
     * before each rebuild.
     */
    private GGroupEx videoEx;

    public ShopAdBox(){
        // addLookVideo runs before the overlay exists, so its listener must read gGroupEx when
        // tapped rather than when it is built.
        addLookVideo();
        addADtitle();

    }

    public void addADtitle(){
        // The overlay is only built while the shop tutorial flag reads false.
        if(!MyData.teach.isShop()) {
            gGroupEx = new GGroupEx();
            MyImage imgImage = new MyImage(PAK_ASSETS.IMG_BLACK);
            imgImage.setTouchable(Touchable.disabled);
            // Starts the dimming image fully transparent, then fades it to half opacity over 0.3
            // seconds.
            imgImage.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.5f, 0.3f)));
            // A bare full-screen actor with no texture serves as the hit area for the whole
            // overlay.
            Actor actor = new Actor();
            actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
            MyImage base = new MyImage(PAK_ASSETS.IMG_GUANGGAO5, 1010, 480, 4);
            base.setScale(0.8f);
            SpineActor rolePlayer = new SpineActor(MyUItools.roleSpine_card[0]);
            rolePlayer.setAnimation(0, State.breath.toString(), true);
            rolePlayer.setPosition(1080, 400);
            Label nameLabel = new Label("点击广告得好礼", new Label.LabelStyle(MyAssets.font, new Color(0xFF6600FF)));
            nameLabel.setPosition(650, 440);
            nameLabel.setFontScale(0.8f);

            gGroupEx.addActor(imgImage);
            gGroupEx.addActor(rolePlayer);
            gGroupEx.addActor(base);
            gGroupEx.addActor(nameLabel);
            // The hit actor is added last, so it sits above the role, base and label and receives
            // any tap on screen.
            gGroupEx.addActor(actor);

            actor.addListener(new InputListener() {

                // Returning true claims the touch, so libGDX later delivers touchUp to this
                // listener.
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
                    return true;
                }

                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Releasing anywhere closes the overlay, detaching it from the UI layer and
                    // dropping its children.
                    gGroupEx.remove();
                    gGroupEx.clear();
                }
            });
            // The overlay lives on the UI layer, outside this group.
            GStage.addToUILayer(GUILayer.top, gGroupEx);
        }
    }

    private void addLookVideo() {
        // Discards the previous box before rebuilding, so repeated calls after ads or claims never
        // stack copies.
        if(videoEx!=null){
            videoEx.remove();
            videoEx.clear();
        }
        videoEx=new GGroupEx();
        addActor(videoEx);
        MyImgButton bxBase = new MyImgButton(PAK_ASSETS.IMG_SHOP017, 257, 400, "bx1", 4);
        MyImage base = new MyImage(PAK_ASSETS.IMG_GUANGGAO8, 257, 266, 4);
        int times = 0;
        // Maps the stall to the ads it requires: 0 gives 1, 1 gives 3, 2 gives 5, and any other
        // stall leaves times at 0.
        switch (MyData.gameData.getLookVideoStall()) {
            case 0:
                times = 1;
                break;
            case 1:
                times = 3;
                break;
            case 2:
                times = 5;
                break;
        }
        // Progress counter such as "2/3": ads watched at this stall over ads required.
        GNumSprite spPrice = new GNumSprite(PAK_ASSETS.IMG_GUANGGAO1, MyData.gameData.getLookVideoTimes() + "/" + times, "/", 0, 4);
        spPrice.setPosition(257, 627);
        videoEx.addActor(bxBase);
        videoEx.addActor(base);

        MyImgButton buy = null;
        // Worked cases: at stall 1 with 3 ads watched, 3 / 2 = 1 equals the stall, so the claim
        // button appears. At stall 3 both times and the watched count are 0, so the
        // claimed-for-today image appears and no button is made.
        if (MyData.gameData.getLookVideoTimes() == times) {
            if (MyData.gameData.getLookVideoStall() >= 3) {
                MyImage hasGet = new MyImage(PAK_ASSETS.IMG_GUANGGAO6, 257, 612, 4);
                // The grey image must be touchable to show the "already collected today" hint when
                // tapped.
                hasGet.setTouchable(Touchable.enabled);
                hasGet.setColor(0.8f, 0.8f, 0.8f, 1);
                hasGet.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        MyHit.hint("今日奖励已领完，明日再来吧~", Color.WHITE, 75.0f);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }
                });
                videoEx.addActor(hasGet);
            } else if (MyData.gameData.getLookVideoTimes() / 2 == MyData.gameData.getLookVideoStall()) {//可以领取
                buy = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO6, 257, 612, "", 4);
                videoEx.addActor(buy);
            } else {
                buy = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO3, 257, 612, "", 4);
                videoEx.addActor(buy);
                videoEx.addActor(spPrice);
            }
        } else {
            buy = new MyImgButton(PAK_ASSETS.IMG_GUANGGAO3, 257, 612, "", 4);
            videoEx.addActor(buy);
            videoEx.addActor(spPrice);
        }

        // buy stays null only in the exhausted case, which has no tap action.
        if(buy!=null) {
            // Effectively final copy of times, so the anonymous listener can read it.
            int t = times;
            buy.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if(gGroupEx!=null){
                        gGroupEx.remove();
                        gGroupEx.clear();
                    }
                    // The watched count is read when tapped, not when built, and compared with the
                    // target captured at build time.
                    if (MyData.gameData.getLookVideoTimes() == t) {
                        if (!MyUItools.isDragged) {
                            toOpenBox();
                            // Claiming records one box task, moves to the next stall, resets the
                            // watched count, and rebuilds the box to show the new target.
                            Task.save(Task.task.box,1);
                            MyData.gameData.setLookVideoStall(MyData.gameData.getLookVideoStall() + 1);
                            MyData.gameData.setLookVideoTimes(0);
                            addLookVideo();
                        }
                    } else {
                        MyUItools.TD_GuangGao("点击商城广告");
                        // Not enough ads yet: plays a video ad. Only the success callback counts
                        // it, raising the watched count by one and rebuilding.
                        MyADTools.showViodelAd(new ShowAdCallBack() {
                            @Override
                            public void success() {
                                MyADTools.freeAdCancel();
                                MyData.gameData.setLookVideoTimes(MyData.gameData.getLookVideoTimes() + 1);
                                addLookVideo();
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void cancel() {
                                MyADTools.hintADCancel();
                            }
                        }, 1);
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    return true;
                }
            });

        }
        // The pointing-hand animation is shown in every case except the exhausted one, where the
        // target is met and the stall is 3 or higher.
        if ((MyData.gameData.getLookVideoTimes() != times) || MyData.gameData.getLookVideoStall() < 3) {
            SpineActor hand = new SpineActor(PAK_ASSETS.SPINE_FINGER);
            hand.setAnimation(0, State.animation.toString(), true);
            hand.setPosition(257, 612);
            videoEx.addActor(hand);
        }
    }

    /**
     * Called when the player claims a completed ad reward, before the stall advances.
     */
    public abstract void toOpenBox();
}
