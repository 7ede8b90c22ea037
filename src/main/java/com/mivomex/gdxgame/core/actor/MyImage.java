package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/**
 * One image by image index. Its size is the region's size. The constructor's anchor says which
 * point of the image (x, y) is: 0 top-left, 1 left middle, 2 top-right, 3 bottom-right, 4 centre,
 * 7 right middle (y-down). setPosition takes that anchor point; getX and getY give the top-left.
 * Not touchable until setTouchable is called.
 */
public class MyImage extends Actor {
    private TextureRegion region;
    private TextureRegion clipRegion;
    private float clipWidth, clipHeight;
    private boolean canDrawOutside;
    private final int anchor;

    public MyImage(int imgId) {
        this(MyAssetsTools.getRegion(imgId), 0, 0, 0);
    }

    public MyImage(int imgId, float x, float y, int anchor) {
        this(MyAssetsTools.getRegion(imgId), x, y, anchor);
    }

    public MyImage(TextureRegion region, float x, float y, int anchor) {
        this.region = region;
        this.anchor = anchor;
        setSize(region.getRegionWidth(), region.getRegionHeight());
        setPosition(x, y);
        setTouchable(Touchable.disabled);
    }

    /** Share of the width left of the anchor point. */
    static float anchorX(int anchor) {
        switch (anchor) {
            case 2:
            case 3:
            case 7:
                return 1;
            case 4:
                return 0.5f;
            default:
                return 0;
        }
    }

    /** Share of the height above the anchor point. */
    static float anchorY(int anchor) {
        switch (anchor) {
            case 3:
                return 1;
            case 1:
            case 4:
            case 7:
                return 0.5f;
            default:
                return 0;
        }
    }

    /** Places the anchor point at (x, y). */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x - anchorX(anchor) * getWidth(), y - anchorY(anchor) * getHeight());
    }

    /** MoveToAction's default alignment places the anchor point too. */
    @Override
    public void setPosition(float x, float y, int alignment) {
        if (alignment == Align.bottomLeft) {
            setPosition(x, y);
        } else {
            super.setPosition(x, y, alignment);
        }
    }

    /**
     * Draws only this rectangle of the texture, in texture pixels, at the image's top-left. The
     * size of the image stays. Unless setCanDrawOutside(true), the rectangle is cut to that size.
     */
    public void setClipArea(float x, float y, float w, float h) {
        if (!canDrawOutside) {
            w = Math.min(w, getWidth());
            h = Math.min(h, getHeight());
        }
        clipWidth = Math.max(0, w);
        clipHeight = Math.max(0, h);
        if (clipRegion == null) {
            clipRegion = new TextureRegion(region.getTexture());
        }
        clipRegion.setRegion((int) x, (int) y, (int) clipWidth, (int) clipHeight);
        clipRegion.flip(false, true);
    }

    public void setCanDrawOutside(boolean canDrawOutside) {
        this.canDrawOutside = canDrawOutside;
    }

    /** Mirrors the image within its bounds. */
    public void setFlipX(boolean flipX) {
        if (flipX != region.isFlipX()) {
            region = new TextureRegion(region);
            region.flip(true, false);
        }
    }

    public TextureRegion getTextureRegion() {
        return region;
    }

    /** Swaps the image; the size and position stay. */
    public void setTextureRegion(TextureRegion region) {
        this.region = region;
        clipRegion = null;
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        if (clipRegion != null) {
            batch.draw(clipRegion, getX(), getY(), getOriginX(), getOriginY(), clipWidth, clipHeight,
                    getScaleX(), getScaleY(), getRotation());
        } else {
            batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }
    }
}
