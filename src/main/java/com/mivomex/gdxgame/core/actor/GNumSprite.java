package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/**
 * A number or short text drawn from a glyph strip: one row of equal cells holding "0123456789"
 * followed by the strip's extra glyphs. (x, y) is the anchor point (see MyImage), so a changing
 * width stays aligned; it scales around that point.
 */
public class GNumSprite extends Actor {
    private static final String DIGITS = "0123456789";
    private final TextureRegion[] glyphs;
    private final String glyphNames;
    private final int spacing;
    private final int anchor;
    private final float cellWidth, cellHeight;
    private String text;

    public GNumSprite(int imgId, int num, int spacing, int anchor) {
        this(imgId, String.valueOf(num), "", spacing, anchor);
    }

    public GNumSprite(int imgId, String text, String extraGlyphs, int spacing, int anchor) {
        glyphNames = DIGITS + extraGlyphs;
        TextureRegion strip = MyAssetsTools.getRegion(imgId);
        cellWidth = strip.getRegionWidth() / (float) glyphNames.length();
        cellHeight = strip.getRegionHeight();
        glyphs = new TextureRegion[glyphNames.length()];
        for (int i = 0; i < glyphs.length; i++) {
            glyphs[i] = new TextureRegion(strip.getTexture(), Math.round(strip.getRegionX() + i * cellWidth),
                    strip.getRegionY() - (int) cellHeight, Math.round(cellWidth), (int) cellHeight);
            glyphs[i].flip(false, true);
        }
        this.spacing = spacing;
        this.anchor = anchor;
        this.text = text;
        setTouchable(Touchable.disabled);
    }

    public void setNum(String text) {
        this.text = text;
    }

    public void setNum(int num) {
        setNum(String.valueOf(num));
    }

    public String getNumStr() {
        return text;
    }

    /**
     * Moves the shown number one step toward target: a tenth of the gap, at least 1. Called every
     * frame, it slows down as it nears target.
     */
    public void runNum(int target) {
        int now;
        try {
            now = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            setNum(target);
            return;
        }
        int diff = target - now;
        if (diff != 0) {
            int step = Math.max(1, Math.abs(diff) / 10);
            setNum(now + Integer.signum(diff) * step);
        }
    }

    public void runNum(String target) {
        runNum(Integer.parseInt(target));
    }

    /** Width of the text at scale 1. */
    private float getTextWidth() {
        int n = text.length();
        return n == 0 ? 0 : n * cellWidth + (n - 1) * spacing;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        float left = -MyImage.anchorX(anchor) * getTextWidth();
        float top = -MyImage.anchorY(anchor) * cellHeight;
        float sx = getScaleX(), sy = getScaleY();
        for (int i = 0; i < text.length(); i++) {
            int g = glyphNames.indexOf(text.charAt(i));
            float lx = left + i * (cellWidth + spacing);
            if (g >= 0) {
                batch.draw(glyphs[g], getX() + lx * sx, getY() + top * sy, cellWidth * sx, cellHeight * sy);
            }
        }
    }
}
