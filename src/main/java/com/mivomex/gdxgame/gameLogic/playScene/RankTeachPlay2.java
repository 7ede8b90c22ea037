/*
 * Runs the second level's jump tutorial from the shared MyMap.runOverX distance, checked each
 * frame in act, with the same stop, overlay and tap flow as the first level's jump prompts.
 * Checkpoints come in pairs 110 units apart. At the first of a pair, the prompt appears only if
 * the role is playing its move animation. At the second, the run resumes unless the role is in its
 * jump-up animation, in which case the map stops and the prompt shows again. Every flag is set
 * before the role is tested, so a skipped prompt does not come back.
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
import com.mivomex.gdxgame.core.spineActor.RoleAnimation;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;

public class RankTeachPlay2 extends GGroupEx {
	private boolean isAddTeachJump2=false;
	private boolean isAddTeachJump3=false;
	private boolean isAddTeachJump4 =false;
	private boolean isAddTeachJump5 =false;
	private boolean isAddTeachJump6 =false;
	private boolean isAddTeachJump7 =false;

	@Override
	public void act(float delta) {
		// Only addTeachJump2 through addTeachJump5 are checked here, in order of distance.
		super.act(delta);
		addTeachJump2();
		addTeachJump3();
		addTeachJump4();
		addTeachJump5();
	}

	public void addTeachJump2(){
		if(!isAddTeachJump2&&MyMap.runOverX>=732){
			// The flag is set first, so if the role is not in its move animation at 732, this
			// checkpoint is skipped for good rather than retried.
			isAddTeachJump2=true;
			if(isMove())
			addTeachJumpAction(464);
		}
	}
	public void addTeachJump3(){
		if(!isAddTeachJump3&&MyMap.runOverX>=842){
			isAddTeachJump3=true;
			//必须在跳跃
			if(!isJumpUp()){
				// When the role is not in jump-up, speed goes back to BEGINSPEED and the UI runs;
				// clearActions drops any slowdown still running on this layer, so no late pause
				// arrives.
				MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
				MyUItools.setALLRun();
				clearActions();
			}else
				addTeachJumpAction(464);
		}
	}
	public void addTeachJump4(){
		if(!isAddTeachJump4&&MyMap.runOverX>=1512){
			isAddTeachJump4=true;
			if(isMove())
				addTeachJumpAction(464);
		}
	}
	public void addTeachJump5(){
		if(!isAddTeachJump5&&MyMap.runOverX>=1622){
			isAddTeachJump5=true;
			//必须在跳跃
			if(!isJumpUp()){
				MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
				MyUItools.setALLRun();
				clearActions();
			}else
			addTeachJumpAction(464);
		}
	}
	public void addTeachJump6(){
		// Same pattern as addTeachJump2 at distance 2209.
		if(!isAddTeachJump6&&MyMap.runOverX>=2209){
			isAddTeachJump6=true;
			if(isMove())
				addTeachJumpAction(464);
		}
	}
	public void addTeachJump7(){
		// Same pattern as addTeachJump3 at distance 2319.
		if(!isAddTeachJump7&&MyMap.runOverX>=2319){
			isAddTeachJump7=true;
			//必须在跳跃
			if(!isJumpUp()){
				MyRankMap.setMapSpeed(MyRankMap.BEGINSPEED);
				MyUItools.setALLRun();
				clearActions();
			}else
				addTeachJumpAction(464);
		}
	}
	public boolean isMove(){
		// This compares animation names as strings and looks up RoleAnimation.getMoveType() on
		// every call.
		return Rank.role.getRoleAnimation().getAnimationName().equals(RoleAnimation.getMoveType());
	}
	public boolean isJumpUp(){
		// True only while the current animation name equals RoleAnimation.JUMP_UP; any other
		// animation gives false.
		return Rank.role.getRoleAnimation().getAnimationName().equals(RoleAnimation.JUMP_UP);
	}

	/**
	 * The map slows to a pause through addToStopAction while the overlay fades in; a release on
	 * the right-half zone resumes the run and makes the role jump.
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
		// The touch zone spans x 640 to 1280 and y 120 to 720; it is added last to the group, so
		// it is hit above the cover.
		actor.setBounds(640,120,640,600);
		actor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// clearActions cancels the slowdown if the tap beats it, so its closing pause
				// cannot follow the resume.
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
		title.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		cover.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		hand.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(1,0.2f)));
		//跳动动作
		hand.setOrigin(getWidth()/2, getHeight()/2);
		// The finger pulses between scales 0.8 and 0.7 in a 2.5 second cycle that never ends.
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
	 * The run resumes at BEGINSPEED at once; the overlay fades over 0.2 seconds and is then
	 * detached.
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
	 * In 25 steps the map speed drops by 0.2 each time, clamped at 0, and then the UI pauses; a
	 * speed of 5 reaches exactly 0 on the last step.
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

}
