/*
 * Builds the main menu screen. init resets play data, mounts the MainGroup menu whose callbacks
 * switch screens or set isStart, then adds the gift, offer, online-reward and box entry buttons,
 * each only when its own conditions hold. Purchase, ad and popup results arrive later through
 * flags such as GMessage.isBuyIDSuccess, isADGiftGet, AdBox2.isMainBoxAd and isStart. run() polls
 * these flags every frame and clears each one before acting, so each result is handled once. run()
 * also calls judgeDay on the first frame, which shows at most one tutorial step, popup or pointing
 * hand per visit.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.hdms.FxbTeachOpen;
import com.mivomex.gdxgame.gameLogic.hdms.Hdms;
import com.mivomex.gdxgame.gameLogic.uiGroup.AdBox2;
import com.mivomex.gdxgame.gameLogic.uiGroup.AdDoubleSelect;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.MainGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.Xslb;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;
import com.mivomex.gdxgame.gameLogic.uiGroup.secondConfig;

import java.util.Map;

public class Main extends GScreen {
	/**
	 * Set by menu callbacks, ad callbacks and some purchase results; run() clears it and loads the
	 * rank screen, so every start path goes through that single place.
	 */
	public boolean isStart;
	/**
	 * Holds the zkbx entry button; it stays null unless addZKBX created it, and run() removes it
	 * when purchase result 9 arrives.
	 */
	private GGroupEx zkbx;
	/**
	 * Static, so the value survives new Main instances; once judgeDay sets it, judgeDay no longer
	 * opens the sale popup.
	 */
	public static boolean isPopGift;
	/**
	 * Static like isPopGift; it keeps judgeDay from reopening the zkbx popup after it has been
	 * shown once.
	 */
	public static boolean isPopZkbx;
	private int frameCount;
	private GGroupEx xslb;
	/**
	 * Entry button group for the mrxg offer; it stays null unless addMRXG built it, and run()
	 * frees and rebuilds it after purchase result 7.
	 */
	private GGroupEx mrxg;
	/**
	 * Static flag read in run() when purchase result 7 arrives; when it is set, run() opens the
	 * role reward screen for role 10.
	 */
	public static boolean isBuyXiaoRou;
	/**
	 * Set by the daily-gift ad success callback and consumed in run(), which opens the lv1 box
	 * screen.
	 */
	public boolean isADGiftGet;
	public static boolean isTan;

	@Override
	public void init() {
		// Reset before any UI is built, so the menu and the entry buttons read fresh play data.
		PlayData.reset();
		//主界面按钮
		MainGroup main = new MainGroup() {
			@Override
			public void toWorld() {
				setScreen(new World(), GTransitionFade.init(.2f));
			}

			@Override
			public void shiYongStart() {
				isStart = true;
			}

			@Override
			public void toTask() {
				setScreen(new RenWu(), GTransitionFade.init(.2f));
			}

			@Override
			public void toShop() {
				setScreen(new Shop(Main.this), GTransitionFade.init(.2f));
			}

			@Override
			public void toPet() {
				setScreen(new ChongWu(), GTransitionFade.init(.2f));

			}

			@Override
			public void toJueSe() {
				setScreen(new JueSe(), GTransitionFade.init(.2f));
			}

			@Override
			public void start() {
				// When isNoAandAD holds during GameSpecial.inGame, the start waits for the
				// interstitial ad; success, fail and cancel all set isStart, so the game starts
				// whatever the ad does. Outside those conditions isStart is set at once.
				if(MyADTools.isNoAandAD()){
					if(GameSpecial.inGame) {
						MyADTools.showInterstitialAdStartGame(new ShowAdCallBack() {
							@Override
							public void success() {
								isStart = true;
							}

							@Override
							public void fail() {
								isStart = true;
							}

							@Override
							public void cancel() {
								isStart = true;
							}
						});
					}else{
						isStart = true;
					}
				}else {
					isStart = true;
				}
			}

			@Override
			public void toHDMS() {
				setScreen(new Hdms(), GTransitionFade.init(.2f));
			}



		};
		// The menu goes on the bottom layer so the map and top layer buttons and popups added
		// afterwards draw over it.
		GStage.addToUILayer(GUILayer.bottom, main);
		frameCount=0;
		// Each add method checks its own conditions and may add nothing, so the set of visible
		// entry buttons changes with the saved game data.
		addADGift();
		addMRXG();
		addXSLB();
		addZaiXian();

		addZKBX();
		addMainBoxA();
		// This interstitial is shown with a null callback, so nothing here waits on its result.
		if (MyADTools.isNoAandAD())
			MyADTools.showInterstitialAd(null);
		// Replays stored purchase records: each value is parsed as an integer id and passed to
		// GMessage.sendSuccess. The key is deleted even when parsing or sending throws, so a bad
		// record is dropped rather than tried again on the next init.
		if(GameSpecial.isHuaWei){
			//处理保存的充值记录，处理后删除
			Map<String,String> sp=GMain.payInter.getSharedPreferences();
			for(String key:sp.keySet()){
				try {
					GMessage.sendSuccess(Integer.valueOf(sp.get(key)));
				}catch (Exception e){

				}
				GMain.payInter.delete(key);
			}
		}
		// This runs after addMainBoxA, so addMainBoxA sees the teach flag as it was before this
		// update.
		MyData.hdmsdata.setTeachFXB(MyData.hdmsdata.isTeachReady());

	}

	/**
	 * Shows the AdBox2 popup only when isNoAandBestirAd holds and isPopMainADbox is false. With a
	 * sign-in reward count of 1 it also needs more than one landing day and isTeachFXB; a count
	 * above 1 always shows it; a count of 0 shows nothing.
	 */
	public void addMainBoxA() {
		if(MyADTools.isNoAandBestirAd()){
			if(MyData.gameData.isPopMainADbox())
				return;
		}else{
			return;
		}
		if(MyData.gameData.getSiglnrewardTimes()==1){
			if(MyData.gameData.getLandingDayTimes()>1&&MyData.hdmsdata.isTeachFXB()){
				GStage.addToUILayer(GUILayer.top,new AdBox2());
			}
		}else if(MyData.gameData.getSiglnrewardTimes()>1){
			GStage.addToUILayer(GUILayer.top,new AdBox2());
		}
	}

	/**
	 * Does nothing when the daily gift was already taken or when ads are not allowed.
	 */
	public void addADGift() {
		if(MyData.gameData.isDayGiftGet()){
			return;
		}else if(!MyADTools.isNoAandBestirAd()){
			return;
		}
		// The spine animation is only the visual; touches go to a separate plain Actor placed over
		// it, whose hit area is its bounds, 1082 to 1185 on x and 15 to 99 on y.
		SpineActor boxad=new SpineActor(PAK_ASSETS.SPINE_MIANFEICHOUJIANG);
		boxad.setAnimation(0,State.animation.toString(),true);
		boxad.setPosition(1133,60);
		Actor actor=new Actor();
		actor.setBounds(1082,15,103,84);
		actor.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyUItools.TD_GuangGao("点击主界面每日抽奖广告");
				// Only a successful ad marks the gift as taken; run() then sees isADGiftGet and
				// opens the lv1 box. A failed ad leaves the button usable.
				MyADTools.showViodelAd(new ShowAdCallBack() {
					@Override
					public void success() {
						MyData.gameData.setDayGiftGet(true);
						isADGiftGet=true;
					}

					@Override
					public void fail() {

					}

					@Override
					public void cancel() {
						MyADTools.hintADCancel();
					}
				},0);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
				return true;
			}
		});
		GStage.addToUILayer(GUILayer.map,boxad);
		GStage.addToUILayer(GUILayer.map,actor);
	}

	/**
	 * Tests cases in a fixed priority order and acts on the first match only: tutorial steps
	 * first, then FxbTeachOpen, sign-in, the sale popups, the task hint, and finally the pointing
	 * hands. Only one item can appear per screen visit because run() calls this once.
	 */
	private void judgeDay(){
		if(!MyData.teach.isSelectRole()){
			MyData.teach.teach(256,87,633.5f,0);
		}else if(MyData.teach.isSelectRole()&&!MyData.teach.isPlayGame2()){
			MyData.teach.teach(254,1112,642,2);
		}else if(MyData.teach.isPet()&&!MyData.teach.isShop()){
			MyData.teach.teach(258,407,633.5f,0);
		}else if(MyData.teach.isShop()&&!MyData.teach.isRoleUp()&&MainGroup.isJueSeUp()){
			MyData.teach.teach(256,87,633.5f,0);
		}else if(MyData.teach.isShop()&&!MyData.teach.isPopGift()){
			// Records the gift step, then repeats the next branch's test, so the task tutorial can
			// still start on this same visit.
			MyData.teach.setPopGift(true);
			if(MyData.teach.isPopGift()&&!MyData.teach.isTaskOpen()){
				MyData.teach.teach(259,567,633.5f,0);

			}
		}else if(MyData.teach.isPopGift()&&!MyData.teach.isTaskOpen()){
			MyData.teach.teach(259,567,633.5f,0);
		}else if(MyData.teach.isTaskOpen()&&!MyData.hdmsdata.isTeachFXBOpen()){
			GStage.addToUILayer(GUILayer.top,new FxbTeachOpen());
		}else if(MyData.gameData.getSiglnrewardTimes()<7&&!MyData.gameData.isTakeSignInReward()) {
			if(!MyData.teach.isPlayGame3()) {
				GMain.tkInterface.onBegin("教学:次日登录公告");
				GMain.tkInterface.onCompleted("教学:次日登录公告");
				GMain.tkInterface.onBegin("教学:每日奖励");
				GMain.tkInterface.onCompleted("教学:每日奖励");
			}
			GStage.addToUILayer(GUILayer.top, new SignInGroup() {
				@Override
				public void toOpenSignInReward() {
					setScreen(new OpenReward(OpenBoxGroup.BoxType.signin, -1, Main.this), GTransitionFade.init(.2f));
				}

				@Override
				public void toOpenSignInBox() {
					setScreen(new OpenBox(OpenBoxGroup.BoxType.signin, -1, Main.this), GTransitionFade.init(.2f));
				}
			});
		}else if((!isPopGift&&!MyData.gameData.getRolePurchased()[4])||(!isPopZkbx&&MyData.gameData.isNextDay()&&!MyData.gameData.isZKBX()&&!MyData.gameData.getRolePurchased()[4])){
			if(!isPopGift&&!MyData.gameData.getRolePurchased()[4]){
				isPopGift=true;
				showTHLB_SALE();
			}else{
				isPopZkbx=true;
				showZKBX();
			}

		}else if(MyUItools.isCanTaskAllGet()&&MyData.teach.isTaskOpen()){
			MyData.teach.teach(259,567,633.5f,0);
		}else if(MyData.teach.isRoleUp()&&MyData.gameData.isNextDay()&&!MyData.gameData.isTaskHand()){
			// The finger spine loops until the screen is left; this method neither removes it nor
			// sets isTaskHand.
			SpineActor hand=new SpineActor(PAK_ASSETS.SPINE_FINGER);
			hand.setAnimation(0,State.animation.toString(),true);
			hand.setPosition(567,633);
			GStage.addToUILayer(GUILayer.ui,hand);
		}else if(!MyData.gameData.isRankHand()){
			SpineActor hand=new SpineActor(PAK_ASSETS.SPINE_FINGER);
			hand.setAnimation(0,State.animation.toString(),true);
			hand.setPosition(1117,380);
			hand.setFlipX(true);
			GStage.addToUILayer(GUILayer.ui,hand);
		}
	}

	/**
	 * The button appears only on a next day before zkbx is bought; pressing it opens the same
	 * popup that judgeDay can open.
	 */
	public void addZKBX() {
		if(!MyData.gameData.isZKBX()&&MyData.gameData.isNextDay()){
			zkbx=new GGroupEx();
			MyImgButton gift=new MyImgButton(PAK_ASSETS.IMG_JIFEI11,1210,176,"ZKBX",4);
			gift.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					showZKBX();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
					return true;
				}
			});
			zkbx.addActor(gift);
			GStage.addToUILayer(GUILayer.map,zkbx);
		}
	}
	/**
	 * Shows the sale popup over a blocker that captures touches; buy leaves for the JueSe screen,
	 * and close plays a shrink-and-fade animation before removing the popup.
	 */
	public void showTHLB_SALE(){
		final GGroupEx ex=new GGroupEx();
		final MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
		mengban.setTouchable(Touchable.enabled);
		// The blocker fades from 0 to 0.5 alpha over 0.3s, and because it is touchable it swallows
		// touches meant for the menu below.
		mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(.5f,.3f)));
		ex.addActor(mengban);

		final Group g=new Group();
		g.setOrigin(640,360);
		// Starting at scale 0 with the origin at 640,360 makes the panel grow out of that point
		// with a swing-out over 0.3s.
		g.setScale(0);
		g.addAction(Actions.scaleTo(1,1,.3f, Interpolation.swingOut));
		MyImage base = new MyImage(PAK_ASSETS.IMG_BAOJINGZHANG);
		base.setPosition(230,54);
		MyImgButton buy = new MyImgButton(PAK_ASSETS.IMG_CHARACTER051,640, 627,"buy",4);
		buy.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The offset is set before the JueSe screen is created, so that screen opens
				// already scrolled to it.
				JueSeGroup.groupPartentOffX=-3120f;
				setScreen(new JueSe(), GTransitionFade.init(.2f));

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		});
		MyImgButton cancel;
		// With a nonzero getAB, close is a top-right icon that stays at alpha 0 for 1.6s and then
		// fades in over 0.3s. With zero, close sits at the bottom right and buy moves left to 460,
		// so the two buttons sit side by side.
		if(GMain.payInter.getAB()!=0){
			cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002,1060,110,"x",4);
			cancel.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1.6f),Actions.alpha(1,.3f)));
		}else{
			cancel = new MyImgButton(PAK_ASSETS.IMG_JIFEI8,820,620,"x",4);
			buy.setPosition(460,620);
		}
		cancel.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.addAction(Actions.alpha(0,.3f));
				// Sequenced after the 0.3s shrink, so the popup is removed only once the animation
				// has finished; removing it sooner would cut the animation short.
				Action s=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						g.setVisible(false);
						ex.remove();
						ex.clear();
						return true;
					}
				});
				Action a1=Actions.scaleTo(.1f, .1f, .3f, Interpolation.swingOut);
				Action a2=Actions.alpha(0,.3f);
				g.addAction(Actions.parallel(a2,Actions.sequence(a1,s)));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
		});

		ex.addActor(g);
		g.addActor(base);
		g.addActor(buy);
		g.addActor(cancel);
		GStage.addToUILayer(GUILayer.top, ex);
	}
	/**
	 * Builds the same kind of popup as showTHLB_SALE, but it grows from 1210,160, near the zkbx
	 * entry button at 1210,176, so it looks as if it opens out of that button.
	 */
	public void showZKBX() {
		final GGroupEx ex=new GGroupEx();
		final MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
		mengban.setTouchable(Touchable.enabled);
		mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(.5f,.3f)));
		ex.addActor(mengban);

		final Group g=new Group();
		g.setOrigin(1210,160);
		g.setScale(0);
		g.addAction(Actions.scaleTo(1,1,.3f, Interpolation.swingOut));
		MyImage base = new MyImage(PAK_ASSETS.IMG_JIFEI9,640, 330,4);
		MyImgButton buy = new MyImgButton(PAK_ASSETS.IMG_CHARACTER051,640, 627,"buy",4);

		buy.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// With a nonzero getAB the purchase for id 9 is sent at once; otherwise a
				// secondConfig confirmation comes first. The result reaches run() as
				// isBuyIDSuccess 9.
				if(GMain.payInter.getAB()!=0){
					GMessage.send(9);
				}else {
					GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费" + 6 + "元购买折扣宝箱？") {
						@Override
						public void yes() {
							GMessage.send(9);
						}
					});
				}


			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		});

		MyImgButton cancel;
		if(GMain.payInter.getAB()!=0){
			cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002,1060,140,"x",4);
			cancel.addAction(Actions.sequence(Actions.alpha(0),Actions.delay(1.6f),Actions.alpha(1,.3f)));
		}else{
			cancel = new MyImgButton(PAK_ASSETS.IMG_JIFEI8,820,620,"x",4);
			buy.setPosition(460,620);
		}
		cancel.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.addAction(Actions.alpha(0,.3f));
				Action s=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						g.setVisible(false);
						ex.remove();
						ex.clear();
						return true;
					}
				});
				Action a1=Actions.scaleTo(.1f, .1f, .3f, Interpolation.swingOut);
				Action a2=Actions.alpha(0,.3f);
				g.addAction(Actions.parallel(a2,Actions.sequence(a1,s)));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
		});

		// The spine is added to the panel last, so it draws over the base and the buttons.
		SpineActor actor = new SpineActor(PAK_ASSETS.SPINE_S203D);
		actor.setAnimation(0, State.openbox2.toString(),true);
		actor.setPosition(1080,130);
		ex.addActor(g);
		g.addActor(base);
		g.addActor(buy);
		g.addActor(cancel);
		g.addActor(actor);
		GStage.addToUILayer(GUILayer.top,ex);
	}

	/**
	 * The entry button shows when the paid mrxg gift is untaken, or when the ad version is allowed
	 * and unseen. If both hold, the ad version's icon wins.
	 */
	public void addMRXG() {
		boolean isMrxg=false;
		if(!MyData.gameData.isGetMrxg()){
			isMrxg=true;
		}
		if(MyADTools.isNoAandBestirAd()&&!MyData.gameData.isLookMRLB()){
			isMrxg=true;
		}
		if(isMrxg){
			mrxg = new GGroupEx();
			GStage.addToUILayer(GUILayer.map,mrxg);
			int giftImgId;
			if(MyADTools.isNoAandBestirAd()&&!MyData.gameData.isLookMRLB()){
				giftImgId=PAK_ASSETS.IMG_JIFEI5;
			}else{
				giftImgId=PAK_ASSETS.IMG_JIFEI1;
			}
			MyImgButton gift=new MyImgButton(giftImgId,1010,60,"mrxg",4);
			gift.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					showMrxg();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
					return true;
				}
			});
			mrxg.addActor(gift);
		}
	}
	/**
	 * Nothing is added when XSLB was already bought or its remaining time is zero or below.
	 */
	public void addXSLB(){
		if(MyData.gameData.isGetXSLB()||MyData.xslbTimes<=0){
			return;
		}
		xslb=new GGroupEx();
		GStage.addToUILayer(GUILayer.map,xslb);

		MyImgButton gift=new MyImgButton(PAK_ASSETS.IMG_JIFEIJUESE07,890,60,"xslb",4);
		gift.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				showXSLB();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
				return true;
			}
		});
		gift.standOut(1.1f);
		GNumSprite numSprite=new GNumSprite(PAK_ASSETS.IMG_JIFEIJUESE08, "0", ":", -2, 4){
			// t copies MyData.xslbTimes when the sprite is built and counts down by frame delta;
			// the shared value itself is never decremented here. For example, 90.5 becomes "01:00"
			// after 30 seconds, and the group is removed once t reaches 0.
			double t=MyData.xslbTimes;
			@Override
			public void act(float delta) {
				super.act(delta);
				t-=GStage.getDelta();
				if(t<=0){
					xslb.remove();
				}
				this.setNum(secondToTime((long)t));
			}
		};
		numSprite.setPosition(890,54);
		xslb.addActor(gift);
		xslb.addActor(numSprite);
	}
	public void showXSLB(){
		// Applies the same guard as addXSLB, because the popup may be requested after those values
		// have changed.
		if(MyData.xslbTimes<=0||MyData.gameData.isGetXSLB()){
			return;
		}
		GStage.addToUILayer(GUILayer.top,new Xslb());
	}
	/**
	 * Hours are computed but only minutes and seconds are returned, so 3725 seconds yields
	 * "02:05". Because Java's % keeps the dividend's sign, a negative input such as -5 gives m=0
	 * and s=-5, which is clamped to "00:00".
	 */
	private String secondToTime(long second) {
		long h, s, m;//小时、分钟、秒
		h = second / 3600;
		second = second % 3600;
		m = second / 60;
		m =Math.max(0,m);
		String mm = ((m < 10) ? "0" : "") + m;
		s = second % 60;
		s = Math.max(0,s);
		String ss = ((s < 10) ? "0" : "") + s;
		return mm + ":" + ss;
	}

	/**
	 * Eligibility is checked again at press time with the same test addMRXG uses. The ad version
	 * shows an AdDoubleSelect choice; the purchase version shows the xiaorou offer.
	 */
	public void showMrxg(){
		boolean isMrxg=false;
		if(!MyData.gameData.isGetMrxg()){
			isMrxg=true;
		}
		if(MyADTools.isNoAandBestirAd()&&!MyData.gameData.isLookMRLB()){
			isMrxg=true;
		}
		if(isMrxg){
			final GGroupEx ex = new GGroupEx();
			final MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
			mengban.setTouchable(Touchable.enabled);
			mengban.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(.7f, .3f)));
			ex.addActor(mengban);

			final Group g = new Group();

			// The effect group is added to ex after the panel so particles draw above it, and the
			// particle is created only after ex is on the stage.
			GEffectGroup gEffectGroup=new GEffectGroup();

			g.setOrigin(1010, 77);
			g.setScale(0);
			g.addAction(Actions.scaleTo(1, 1, .3f, Interpolation.swingOut));
			MyImage base = null;
			final AdDoubleSelect adDoubleSelect=new AdDoubleSelect(640,684);
			MyImage price=null;
			Group xiaorou=null;
			MyImage title;
			MyImgButton buy;
			if (MyADTools.isNoAandBestirAd()&&!MyData.gameData.isLookMRLB()) {
				base = new MyImage(PAK_ASSETS.IMG_JIFEI4, 620, 300, 4);
				buy = new MyImgButton(PAK_ASSETS.IMG_JIFEI15, 640, 620, "buy", 4);
				g.addActor(adDoubleSelect);
				price = new MyImage(PAK_ASSETS.IMG_JIFEI14, 445, 430, 4);
				title = new MyImage(PAK_ASSETS.IMG_JIFEI13, 640, 90, 4);

			} else {
				// The xiaorou spine and the first image are used only while role 10 is unowned;
				// otherwise the alternative image is shown without the spine.
				if(!MyData.gameData.getRolePurchased()[10]) {
					xiaorou = getMRXGxiaoRouSpine();
					base = new MyImage(PAK_ASSETS.IMG_XIAOROULIBAO1);
				}else{
					base = new MyImage(PAK_ASSETS.IMG_XIAOROULIBAO2);
				}
				base.setPosition(230,54);
				buy = new MyImgButton(PAK_ASSETS.IMG_CHARACTER051, 460, 620, "buy", 4);
				title = new MyImage(PAK_ASSETS.IMG_JIFEI12, 380, 66, 4);
				if(GMain.payInter.getAB()!=0){
					buy.setPosition(640,620);
				}else{
					buy.setPosition(460,620);
				}
			}

			buy.standOut(1.1f);
			buy.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (MyADTools.isNoAandBestirAd()&&!MyData.gameData.isLookMRLB()) {
						// The choice is read when buy is released. Watching the ad pays 3776 gold
						// and 36 diamonds, but only on success; skipping the ad pays 1888 gold and
						// 18 diamonds at once.
						if(adDoubleSelect.isADdouble){
							MyUItools.TD_GuangGao("点击主界面每日礼包广告");
							MyADTools.showViodelAd(new ShowAdCallBack() {
								@Override
								public void success() {
									MyData.gameData.setLookMRLB(true);
									MyData.gameData.addGold(3776);
									MyData.gameData.addDiam(36);
									GMain.tkInterface.onReward("每日礼包广告获得钻石",36);
									MyUItools.Td_getGold("每日礼包广告获得金币",3776);
									MyUItools.Td_zs("每日礼包广告获得钻石",36);
									MyHit.hint("恭喜获得36钻石,3776金币", Color.WHITE, 75);
									// Reuses purchase result 7 so that run() rebuilds the mrxg
									// entry button, which addMRXG then hides now that isLookMRLB
									// is set.
									GMessage.isBuyIDSuccess=7;
								}

								@Override
								public void fail() {

								}

								@Override
								public void cancel() {
									MyADTools.hintADCancel();
								}
							},0);
						}else{
							MyData.gameData.setLookMRLB(true);
							MyData.gameData.addGold(1888);
							MyData.gameData.addDiam(18);
							GMain.tkInterface.onReward("每日礼包广告未看广告获得钻石",18);
							MyUItools.Td_getGold("每日礼包广告未看广告获得金币",1888);
							MyUItools.Td_zs("每日礼包广告未看广告获得钻石",18);
							MyHit.hint("恭喜获得18钻石,1888金币", Color.WHITE, 75);
							GMessage.isBuyIDSuccess=7;
						}
					}else {
						// The paid version goes through the purchase flow, and its result comes
						// back to run() as isBuyIDSuccess 7.
						GMessage.send(7);
					}
					// The popup closes at once with no animation, before any ad callback runs.
					ex.remove();
					ex.clear();
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_BUTTON2);
					return true;
				}
			});

			MyImgButton cancel;
			// The ad version always shows a top-right close; the paid version uses the same getAB
			// layout as the other sale popups.
			if (MyADTools.isNoAandBestirAd()&&!MyData.gameData.isLookMRLB()) {
				cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1010, 110, "x", 4);
			}else{
				if(GMain.payInter.getAB()!=0){
					cancel = new MyImgButton(PAK_ASSETS.IMG_SHOP002, 1060, 110, "x", 4);
					cancel.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(1.6f), Actions.alpha(1, .3f)));
				}else{
					cancel = new MyImgButton(PAK_ASSETS.IMG_JIFEI8, 820, 620, "x", 4);
				}

			}
			cancel.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					mengban.addAction(Actions.alpha(0, .3f));
					Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							ex.remove();
							ex.clear();
							return true;
						}
					});
					Action a1 = Actions.scaleTo(.1f, .1f, .3f, Interpolation.swingOut);
					Action a2 = Actions.alpha(0, .3f);
					g.addAction(Actions.parallel(a2, Actions.sequence(a1, s)));
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					return true;
				}
			});

			g.addActor(base);
			g.addActor(title);
			g.addActor(buy);
			g.addActor(cancel);
			if(price!=null)
				g.addActor(price);
			if(xiaorou!=null)
				g.addActor(xiaorou);
			ex.addActor(g);
			ex.addActor(gEffectGroup);
			GStage.addToUILayer(GUILayer.top, ex);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_NEWCHA).create(640, 360,gEffectGroup);

		}
	}

	/**
	 * The group keeps its default origin of 0,0, so the 1.2 scale also scales child positions. The
	 * spine at 300,250 ends up at 360,300 in the parent.
	 */
	public Group getMRXGxiaoRouSpine(){
		Group group=new Group();
		SpineActor actor = new SpineActor(PAK_ASSETS.SPINE_XIAOROU);
		actor.setAnimation(0,State.move.toString(),true);
		actor.setPosition(300,250);
		group.addActor(actor);

		MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_XIAOROUHUDUN).create(300,200,group);
		group.setScale(1.2f);
		return group;
	}

	/**
	 * Built only after the task tutorial has opened. The button starts off-screen at x -150 and
	 * slides to 110,188 over 0.3s.
	 */
	public void addZaiXian() {
		if(MyData.teach.isTaskOpen()){
			final ZaiXian zx = new ZaiXian() {
				@Override
				public void toOpenBox(final OpenBoxGroup.BoxType type, Reward.rewardType re, final int num) {
					setScreen(new OpenReward(type, re, num, Main.this), GTransitionFade.init(.2f));
				}
			};
			MyImgButton zaixian = new MyImgButton(PAK_ASSETS.IMG_TIME01, -150, 170, "buy", 4);
			zaixian.setScale(.8f);
			zaixian.standOut(.8f, .7f);
			zaixian.addAction(Actions.moveTo(110, 188, .3f, Interpolation.swingOut));
			zaixian.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The static ZaiXian.isShow flag toggles the panel, so repeated presses
					// alternate between Show and close.
					if (!ZaiXian.isShow) {
						ZaiXian.isShow = true;
						zx.Show();
					} else {
						ZaiXian.isShow = false;
						zx.close();
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					return true;
				}
			});
			GNumSprite time = new GNumSprite(PAK_ASSETS.IMG_JIFEIJUESE08, "00:00", ":", -2, 4) {
				@Override
				public void act(float delta) {
					super.act(delta);
					// Shows the time left for the current tier as its threshold minus the elapsed
					// online time. A threshold of 300 with 120.7 elapsed gives 180, shown as
					// "03:00".
					this.setNum(secondToTime(getZXtype() - (long) ZaiXian.zaixianTime));
				}
			};
			time.setPosition(108, 220);

			MyImage t1 = new MyImage(PAK_ASSETS.IMG_MAJOR007, 52, 182, 4) {
				@Override
				public void act(float delta) {
					super.act(delta);
					// Once the fourth reward is taken, both the icon and the timer are hidden.
					// Before that, the icon shows only while the timer is hidden.
					if(MyData.gameData.isGetZXJL4()){
						this.setVisible(false);
						time.setVisible(false);
					}else {
						this.setVisible(!runZXtime(time));
					}
				}
			};
			t1.setScale(.6f);
			GGroupEx gGroupEx = new GGroupEx();
			gGroupEx.addActor(zaixian);
			gGroupEx.addActor(time);
			gGroupEx.addActor(t1);
			GStage.addToUILayer(GUILayer.top, zaixian);
			GStage.addToUILayer(GUILayer.top, time);
			GStage.addToUILayer(GUILayer.top, t1);
		}
	}

	/**
	 * A tier counts only when the tier before it is taken, so tiers are handled strictly in order.
	 * The timer shows while the next untaken tier's threshold has not been reached. The method
	 * returns false whenever the task tutorial has not opened.
	 */
	public boolean runZXtime(GNumSprite time) {
		boolean visible=false;
		if(MyData.teach.isTaskOpen()) {
			if (!MyData.gameData.isGetZXJL1() && ZaiXian.zaixianTime < ZaiXian.zx1) {
				time.setVisible(true);
			} else if (MyData.gameData.isGetZXJL1() && !MyData.gameData.isGetZXJL2() && ZaiXian.zaixianTime < ZaiXian.zx2) {
				time.setVisible(true);
			} else if (MyData.gameData.isGetZXJL2() && !MyData.gameData.isGetZXJL3() && ZaiXian.zaixianTime < ZaiXian.zx3) {
				time.setVisible(true);
			} else if (MyData.gameData.isGetZXJL3() && !MyData.gameData.isGetZXJL4() && ZaiXian.zaixianTime < ZaiXian.zx4) {
				time.setVisible(true);
			} else {
				time.setVisible(false);
			}
			visible=time.isVisible();
		}
		return visible;
	}

	/**
	 * Returns the threshold of the first untaken tier, or -1 when all four are taken. With -1, the
	 * time subtraction turns negative and secondToTime shows "00:00".
	 */
	public int getZXtype() {
		return !MyData.gameData.isGetZXJL1() ?ZaiXian.zx1 : (!MyData.gameData.isGetZXJL2() ?ZaiXian.zx2 : (!MyData.gameData.isGetZXJL3() ?ZaiXian.zx3 : (!MyData.gameData.isGetZXJL4() ? ZaiXian.zx4 : -1)));
	}
	@Override
	public void run() {
		// frameCount is reset to 0 in init, so judgeDay runs once each time this screen is shown, on
		// the first frame rather than during init.
		frameCount++;
		if(frameCount==1)
			judgeDay();
		// Only one purchase result is handled per frame, and each is reset to -1 first so it is
		// not handled twice.
		if(GMessage.isBuyIDSuccess==7){
			GMessage.isBuyIDSuccess=-1;
			// addMRXG checks eligibility again, so the rebuilt entry button may not reappear. The
			// button is rebuilt only if one existed before.
			if(mrxg!=null){
				mrxg.free();
				addMRXG();
			}
			if(isBuyXiaoRou){
				isBuyXiaoRou=false;
				MyData.gameData.getRolePurchased()[10] = false;
				setScreen(new OpenReward(OpenBoxGroup.BoxType.role, 10, this), GTransitionFade.init(.2f));
			}
		}else if(GMessage.isBuyIDSuccess==10){
			GMessage.isBuyIDSuccess=-1;
			MyData.gameData.setRoleSelectId(4);
			isStart=true;
		}else if(GMessage.isBuyIDSuccess==4){
			GMessage.isBuyIDSuccess=-1;
			MyData.gameData.setRoleSelectId(9);
			isStart=true;
		}else if(GMessage.isBuyIDSuccess==8){
			GMessage.isBuyIDSuccess=-1;
			if(xslb!=null){
				xslb.remove();
			}
		}else if(GMessage.isBuyIDSuccess==9){
			GMessage.isBuyIDSuccess=-1;
			if(zkbx!=null){
				zkbx.remove();
			}
			MyUItools.td_box(OpenBoxGroup.BoxType.lv3,"计费点折扣宝箱");

			setScreen(new OpenBox(OpenBoxGroup.BoxType.lv3, 1, this), GTransitionFade.init(.2f));
			Task.save(Task.task.box,1);
		}
		if(isADGiftGet){
			isADGiftGet=false;

			MyUItools.td_box(OpenBoxGroup.BoxType.lv1,"每日抽奖看广告");
			setScreen(new OpenBox(OpenBoxGroup.BoxType.lv1, 1, this), GTransitionFade.init(.2f));
		}

		if(AdBox2.isMainBoxAd){
			AdBox2.isMainBoxAd=false;

			setScreen(new OpenBox(OpenBoxGroup.BoxType.lv0, 1, this), GTransitionFade.init(.2f));
		}

		// Checked last; the rank id is capped at 9, so 12 opened ranks gives map 9, while 3 gives
		// 3.
		if(isStart){
			isStart=false;
			PlayData.mapObjId = Math.min(9, MyData.gameData.getRankOpen());
			setScreen(new LoadingToRank(), GTransitionFade.init(.2f));
		}
	}

	@Override
	public void dispose() {

	}

}
