package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.uiGroup.AdBox3;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.ShopAdBox;
import com.mivomex.gdxgame.gameLogic.uiGroup.ShopGroup;

/**
 * The shop. Boxes open in OpenBox and come back here; back returns to the screen the shop was
 * opened from. In ad mode the ad-view box stalls show, and once a day the ad box offer pops up.
 */
public class Shop extends GScreen {
    private GScreen last;

    public Shop(GScreen last) {
        this.last = last;
    }

    @Override
    public void init() {
        ShopGroup shop = new ShopGroup() {
            @Override
            public void toLastScreen() {
                setScreen(last, GTransitionFade.init(0.2f));
            }

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType type, int timer) {
                openBox(type, timer);
            }

            @Override
            public void toJueSe() {
                setScreen(new JueSe(), GTransitionFade.init(0.2f));
            }
        };
        GStage.addToUILayer(GUILayer.bottom, shop);
        if (MyADTools.isNoAandBestirAd()) {
            // The stalls sit on the first box column, so they go into the shop's scrolling content,
            // its second child.
            ((Group) shop.getChildren().get(1)).addActor(new ShopAdBox() {
                @Override
                public void toOpenBox() {
                    openBox(OpenBoxGroup.BoxType.lv0, 1);
                }
            });
            if (!MyData.gameData.isPopShopADbox()) {
                GStage.addToUILayer(GUILayer.top, new AdBox3());
            }
        }
        if (GMain.payInter.getAB() == 3 && MyADTools.isNoAandAD()) {
            MyADTools.showInterstitialAd(null);
        }
    }

    private void openBox(OpenBoxGroup.BoxType type, int n) {
        setScreen(new OpenBox(type, n, this), GTransitionFade.init(0.2f));
    }

    @Override
    public void run() {
        if (AdBox3.isShopAdBox) {
            AdBox3.isShopAdBox = false;
            openBox(OpenBoxGroup.BoxType.lv0, 1);
        }
    }

    @Override
    public void dispose() {
    }
}
