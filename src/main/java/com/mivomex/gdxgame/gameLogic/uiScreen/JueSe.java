/*
 * Picks the role that the role screen opens on, then shows it in a JueSeGroup on the bottom UI
 * layer. The role starts as the saved selection. It can then be replaced by a gift role, a
 * tutorial role, a role just won from a box, or the last role in hdmsdata.roleGo, and later steps
 * win over earlier ones. Back returns to Fxb or Main depending on PlayData.isFXB, and an
 * interstitial may follow.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.hdms.FxbTeachRole;
import com.mivomex.gdxgame.gameLogic.uiGroup.JueSeGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

public class JueSe extends GScreen {
    @Override
    public void init() {
        int roleID = MyData.gameData.getRoleSelectId();
        // When role 4 or role 9 is still unpurchased and isPopGift() holds, one of the two is
        // picked with even odds: Math.random() above 0.5 gives 4, otherwise 9. The pick can land
        // on the one already owned.
        if((!MyData.gameData.getRolePurchased()[4] || !MyData.gameData.getRolePurchased()[9]) && MyData.teach.isPopGift()) {
            //是否显示箱子礼包
            if(Math.random() > 0.5)
                roleID = 4;
            else
                roleID = 9;
        }

        // Only the first matching tutorial stage runs. The second and fourth can override the
        // roleID chosen above.
        if(!MyData.teach.isSelectRole()){
            //新手教学角色
            MyData.teach.teach(42, 940,625, 0);
        }else if(MyData.teach.isShop() && !MyData.teach.isChoiceKuFei()){
            //新手教学角色 选择铠肥
            roleID =3;
            MyData.teach.teach(40, 640,625, 0);

        }else if(MyData.teach.isChoiceKuFei() && !MyData.teach.isRoleUp()){
            //新手教学角色 铠肥升级
            MyData.teach.teach(44, 740,438, 0);

        }else if(OpenBoxGroup.newRoleID != -1){
            roleID = OpenBoxGroup.newRoleID ;
            // Setting newRoleID back to -1 makes the won role apply to this one visit only.
            OpenBoxGroup.newRoleID = -1;

        }

        // This check runs after every step above. So in Fxb mode, before its tutorial is done, the
        // last entry of roleGo replaces any role chosen earlier.
        if(!MyData.hdmsdata.isTeachFXB() && PlayData.isFXB) {
            GStage.addToUILayer(GUILayer.top, new FxbTeachRole());
            roleID= MyData.hdmsdata.roleGo.get(MyData.hdmsdata.roleGo.size() - 1);
        }

        GStage.addToUILayer(GUILayer.bottom, new JueSeGroup(roleID){
            @Override
            public void toLastScreen() {
                GTransition transition = GTransitionFade.init(0.2f);
                if(PlayData.isFXB)
                    setScreen(new Fxb(), transition);
                else
                    setScreen(new Main(), transition);
            }

            @Override
            public void toShop() {
                setScreen(new Shop(JueSe.this),GTransitionFade.init(0.2f));
            }
        });


        if(GMain.payInter.getAB() != 3 ||!MyADTools.isNoAandAD()){
            return;
        }
        MyADTools.showInterstitialAd(null);
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }
}
