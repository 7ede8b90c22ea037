package com.mivomex.gdxgame;

import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class SmokeTest {
    @Test
    public void startsOnMain() {
        TestGame.start();
        TestGame.frames(10);
        assertTrue(GMain.getScreen() instanceof Main);
    }
}
