package com.mivomex.gdxgame.core.util;

/**
 * Layers of the UI stage, drawn in this order: bottom first, most last.
 */
public enum GUILayer {
    bottom, map, ui, top, most
}
