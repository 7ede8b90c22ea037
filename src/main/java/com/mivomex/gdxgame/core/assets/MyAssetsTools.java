package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;

/**
 * Regions of the images by image index. Images lie flat in image/ under their imageNameStr name;
 * regions are flipped for the y-down screen, so getRegionY() is the region's bottom edge.
 */
public class MyAssetsTools {
    public static final String IMAGE_PATH = "image/";
    private static final IntMap<TextureRegion> regions = new IntMap<>();

    public static String getImagePath(int imgId) {
        return IMAGE_PATH + PAK_ASSETS.imageNameStr[imgId];
    }

    public static TextureRegion getRegion(int imgId) {
        TextureRegion region = regions.get(imgId);
        if (region == null) {
            String path = getImagePath(imgId);
            Texture texture = GAssetsManager.getManager().isLoaded(path)
                    ? GAssetsManager.getManager().get(path, Texture.class) : new Texture(path);
            region = new TextureRegion(texture);
            region.flip(false, true);
            regions.put(imgId, region);
        }
        return region;
    }
}
