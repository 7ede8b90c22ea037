package com.mivomex.gdxgame.core.util;

/**
 * Layers of the game stage, which is drawn under the UI stage.
 */
public enum GGameLayer {
    map
}
