/*
 * Builds a panel on the topmost UI layer: a dark backdrop, a box, the typed code, OK and close.
 * The label's text always ends in a "_" cursor. keyTyped strips the cursor, edits the text and
 * puts the cursor back. OK only shows a hint, picked by whether anything was typed. Close frees
 * the panel.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

/**
 * Activation code entry: a panel that shows the digits and Latin letters typed on the keyboard,
 * with OK and close. No valid code is known, so every code is refused; nothing is granted.
 */
public class JiHuoMa {
    public static void initKey() {
        final GGroupEx panel = new GGroupEx();
        MyImage mengban = new MyImage(PAK_ASSETS.IMG_BLACK);
        // A touchable backdrop takes the taps, so nothing under the panel reacts while it is up.
        mengban.setTouchable(Touchable.enabled);
        mengban.getColor().a = 0.7f;
        panel.addActor(mengban);
        panel.addActor(new MyImage(PAK_ASSETS.IMG_OUT005, 640, 360, 4));
        final Label code = new Label("_", new Label.LabelStyle(MyAssets.font, Color.WHITE));
        // Centres the label on x 640 by half its width; keyTyped does this again after each edit.
        code.setPosition(640 - code.getPrefWidth() / 2, 320);
        panel.addActor(code);
        MyImgButton ok = new MyImgButton(PAK_ASSETS.IMG_OUT003, 640, 450, "ok", 4);
        ok.addListener(MainGroup.onTap(13,
                () -> MyHit.hint(code.getText().length() > 1 ? "激活码无效" : "请输入激活码", Color.WHITE, 75)));
        MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_OUT001, 864, 200, "x", 4);
        close.addListener(MainGroup.onTap(62, panel::free));
        panel.addActor(ok);
        panel.addActor(close);
        // The typed text ends in a "_" cursor; backspace takes the last character back.
        panel.addListener(new InputListener() {
            @Override
            public boolean keyTyped(InputEvent event, char c) {
                String text = code.getText().toString();
                // Drops the cursor first. Example: "AB_" and 'C' give "AB", then "ABC", shown as
                // "ABC_".
                text = text.substring(0, text.length() - 1);
                // A backspace on empty text changes nothing; other input is kept only for ASCII
                // letters and digits, up to 20 characters.
                if (c == '\b' && !text.isEmpty())
                    text = text.substring(0, text.length() - 1);
                else if (c < 128 && Character.isLetterOrDigit(c) && text.length() < 20)
                    text += c;
                code.setText(text + "_");
                code.setPosition(640 - code.getPrefWidth() / 2, 320);
                return true;
            }
        });
        GStage.addToUILayer(GUILayer.most, panel);
        // Without keyboard focus on the panel, keyTyped is never called.
        GStage.getStageUI().setKeyboardFocus(panel);
    }
}
