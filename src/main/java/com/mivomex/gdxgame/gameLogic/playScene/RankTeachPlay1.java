/*
 * Runs the first level's tutorial as a layer that reads the shared MyMap.runOverX distance every
 * frame and, at fixed distances, slows the map to a pause and shows a dimmed overlay with a title
 * image, a pulsing finger and an invisible touch zone. Each checkpoint has its own flag, so it
 * fires once. Jump prompts wait for a tap released on the right half of the screen, then resume
 * the run, fade the overlay and make Rank.role jump. Squat prompts use the left half: pressing
 * resumes the run with the role crouched, and releasing while the distance is still inside the
 * prompt's range pauses again and rebuilds the prompt.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;

public class RankTeachPlay1 extends GGroupEx {
	private boolean isAddTeachJump=false;
	private boolean isAddTeachJump2=false;
	private boolean isAddTeachJump3=false;
	private boolean isAddTeachSquat1 =false;
	private boolean isAddTeachSquat2 =false;

	@Override
	public void act(float delta) {
		super.act(delta);
		// All five checks run each frame in this order; once a flag is set its check is a single
		// boolean test.
		addTeachJump();//2320
		addTeachJump2();//4280
		addTeachJump3();//4390
		addTeachSquat1();//5630,5930
		addTeachSquat2();//6600,7125
	}

	public void addTeachJump(){
		if(!isAddTeachJump&&MyMap.runOverX>=2320){
			// The flag is set before anything else, so the prompt, the UI button and the ad cannot
			// repeat on later frames while runOverX stays at or past 2320.
			isAddTeachJump=true;
			RankUI.uIbutton.addJump();

			addTeachJumpAction(463);
			//标准插屏广告
			if(MyADTools.isNoAandAD())
			MyADTools.showInterstitialAd(null);
		}
	}
	public void addTeachJump2(){
		if(!isAddTeachJump2&&MyMap.runOverX>=4280){
			isAddTeachJump2=true;
			addTeachJumpAction(464);
		}
	}
	public void addTeachJump3(){
		if(!isAddTeachJump3&&MyMap.runOverX>=4390){
			isAddTeachJump3=true;
			addTeachJumpAction(464);
		}
	}
	public void addTeachSquat1(){
		if(!isAddTeachSquat1&&MyMap.runOverX>=5630){
			isAddTeachSquat1=true;
			RankUI.uIbutton.addSquat();

			// This range is what isCanSquatUp tests on release: letting go at runOverX 5800 pauses
			// again, while letting go at 5930 or beyond stands the role up.
			addTeachSquatAction(5630,5930);
			//标准插屏广告
			if(MyADTools.isNoAandAD())
				MyADTools.showInterstitialAd(null);
		}
	}
	public void addTeachSquat2(){
		if(!isAddTeachSquat2&&MyMap.runOverX>=6600){
			isAddTeachSquat2=true;
			addTeachSquatAction(6600,7125);
		}
	}


	/**
	 * addToStopAction starts slowing the map on this layer while the new overlay fades in over 0.2
	 * seconds; the release on the touch zone cancels the slowdown and resumes the run.
	 */
	public void addTeachJumpAction(int titlePAK){
		addToStopAction();
		final GGroupEx groupEx=new GGroupEx();
		MyImage title = new MyImage(titlePAK,640,205, 4);
		MyImage cover=new MyImage(PAK_ASSETS.IMG_BLACKCOVER,640,360,4);

		SpineActor hand = new SpineActor(PAK_ASSETS.SPINE_FINGER);
		hand.setAnimation(0, State.animation.toString(),true);
		hand.setPosition(640+524,720-94);
		hand.setFlipY(true);
		hand.setFlipX(true);
		hand.setRotation(250);
		//添加手指点击区域
		cover.setTouchable(Touchable.enabled);
		Actor actor=new Actor();
		// The touch zone spans x 640 to 1280 and y 120 to 720, the right half above the bottom 120
		// units; touches outside it do not trigger the jump.
		actor.setBounds(640,120,640,600);
		actor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, so this listener also gets the matching
				// touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// clearActions cancels this layer's slowdown if the tap comes before it finishes,
				// so its closing pause cannot land after the run has resumed.
				clearActions();
				addToRunAction(groupEx);
				//跳跃动作
				Rank.role.toJump();
			}
		});


		//初始不透明度
		cover.setAlpha(0);
		title.setAlpha(0);
		hand.setAlpha(0);
		// Each part starts fully transparent and fades to opaque over 0.2 seconds.
		title.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		cover.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		hand.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		//跳动动作
		hand.setOrigin(getWidth()/2, getHeight()/2);
		// The finger pulses forever: it shrinks from 0.8 to 0.7 over 1 second, then grows back
		// over 1.5 seconds, a 2.5 second cycle.
		SequenceAction action1=Actions.sequence();
		hand.setScale(0.8f);
		action1.addAction(Actions.scaleTo(0.7f,0.7f,1));
		action1.addAction(Actions.scaleTo(0.8f, 0.8f,1.5f));
		hand.addAction(Actions.repeat(RepeatAction.FOREVER,action1));

		groupEx.addActor(cover);
		groupEx.addActor(title);
		groupEx.addActor(hand);
		// The touch zone is added last, so it is above the cover and is hit first.
		groupEx.addActor(actor);
		addActor(groupEx);
	}
	/**
	 * This is the first showing of a squat prompt, with the 25-step slowdown; a retry uses
	 * addTeachSquatGoonAction, which pauses at once instead.
	 */
	public void addTeachSquatAction(final float begin,final float end){
		addToStopAction();
		addTeachSquat(begin,end);
	}
	public void addTeachSquatGoonAction(final float begin,final float end){
		addToStopFastAction();
		addTeachSquat(begin,end);
	}
	//初始不会点击缓解区,不需要判断，结束后做判断是否在障碍物内
	public void addTeachSquat(final float begin,final float end){
		final GGroupEx groupEx=new GGroupEx();
		MyImage title = new MyImage(PAK_ASSETS.IMG_PLAY022,640,205, 4);
		MyImage cover=new MyImage(PAK_ASSETS.IMG_BLACKCOVER,640,360,4);

		SpineActor hand = new SpineActor(PAK_ASSETS.SPINE_FINGER);
		hand.setAnimation(0, State.animation.toString(),true);
		hand.setPosition(102,720-98);
		//添加手指点击区域
		cover.setTouchable(Touchable.enabled);
		Actor actor=new Actor();
		// The squat touch zone is the left half, x 0 to 640, mirroring the jump zone on the right.
		actor.setBounds(0,120,640,600);
		actor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The press, not the release, resumes the run: the slowdown is cancelled, the
				// overlay fades in 0.05 seconds and the role crouches, so the player holds the
				// touch to stay down.
				clearActions();
				addToRunActionFAST(groupEx);
				//下蹲动作
				Rank.role.toSquat_down();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//在区间内不能放开
				if(!isCanSquatUp(begin,end)){
					// Releasing too early pauses immediately and builds a fresh overlay with the
					// same range; the earlier group is detached by its own fade.
					addTeachSquatGoonAction(begin,end);
				}else{
					//放开播放音效
					GSound.playSound(PAK_ASSETS.SOUND_SQUAT);
					//上蹲动作
					Rank.role.toSquat_up();
				}
			}
		});


		//初始不透明度
		cover.setAlpha(0);
		title.setAlpha(0);
		hand.setAlpha(0);
		title.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		cover.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		hand.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		//跳动动作
		hand.setOrigin(getWidth()/2, getHeight()/2);
		SequenceAction action1=Actions.sequence();
		hand.setScale(0.8f);
		action1.addAction(Actions.scaleTo(0.7f,0.7f,1));
		action1.addAction(Actions.scaleTo(0.8f, 0.8f,1.5f));
		hand.addAction(Actions.repeat(RepeatAction.FOREVER,action1));

		groupEx.addActor(cover);
		groupEx.addActor(title);
		groupEx.addActor(hand);
		groupEx.addActor(actor);
		addActor(groupEx);
	}
	/**
	 * The interval is open. With 6600 and 7125, a runOverX of 7000 gives false, while 6600 or 7125
	 * gives true.
	 */
	public boolean isCanSquatUp(float begin,float end){
		//不在区间内则可以松开
		if(MyMap.runOverX>begin&&MyMap.runOverX<end){
			return false;
		}else{
			return true;
		}
	}
	/**
	 * The run resumes at MyRankMap.BEGINSPEED at once; the overlay then fades out over 0.2 seconds
	 * and is detached by the next action in the sequence.
	 */
	public void addToRunAction(final GGroupEx groupEx){
		//滚动地图
		Action r = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				groupEx.remove();
				return true;
			}
		});
		MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
		MyUItools.setALLRun();
		groupEx.addAction(Actions.sequence(Actions.alpha(0,0.2f),r));
	}
	/**
	 * Same as addToRunAction but with a 0.05 second fade, used when the squat is pressed.
	 */
	public void addToRunActionFAST(final GGroupEx groupEx){
		//滚动地图
		Action r = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				groupEx.remove();
				return true;
			}
		});
		MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
		MyUItools.setALLRun();
		groupEx.addAction(Actions.sequence(Actions.alpha(0,0.05f),r));
	}
	/**
	 * This runs on this layer, not on the overlay. In 25 steps the map speed drops by 0.2 each
	 * time, clamped at 0, and then the UI pauses. A speed of 5 reaches 0 on the last step; a speed
	 * of 6 is still 1 when the pause comes.
	 */
	public void addToStopAction(){
		Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyRankMap.setMapSpeed(Math.max(0, MyRankMap.getMapSpeed() - 0.2f));
				return true;
			}
		});
		Action m = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyUItools.setPause();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.repeat(25,s),m));
	}
	/**
	 * The UI pauses with no slowdown, and the map speed is left as it is.
	 */
	public void addToStopFastAction(){
		MyUItools.setPause();
	}

}
