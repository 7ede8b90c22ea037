/*
 * Checks framework rules that the screens rely on, each test on a fresh game from TestGame: where
 * an anchor places images and buttons, which taps a button takes, how numbers count, when simple
 * actions and update services stop, what setScreen calls, and time differences in seconds.
 * CountScreen records its lifecycle calls in the shared count array, which some tests reuse as a
 * plain counter.
 */
package com.mivomex.gdxgame.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of the framework that every screen stands on. */
public class CoreTest {
    /**
     * Calls of init, run and dispose at indexes 0, 1 and 2; JUnit builds a new instance, and so a
     * fresh array, for each test.
     */
    private final int[] count = new int[3];

    /** A screen that counts its init, run and dispose calls. */
    private class CountScreen extends GScreen {
        @Override
        public void init() {
            count[0]++;
        }

        @Override
        public void run() {
            count[1]++;
        }

        @Override
        public void dispose() {
            count[2]++;
        }
    }

    @Before
    public void setUp() {
        TestGame.start();
    }

    @Test
    public void anchorsArePointsOfAYDownImageAndButtonsTakeTapsInsideOnly() {
        // Replacing the menu clears its actors, so only this test's actors can catch the taps.
        GMain.setScreen(new CountScreen(), null);
        MyImgButton button = new MyImgButton(254, 1112, 642, "start", 4);
        float w = button.getWidth(), h = button.getHeight();
        assertEquals(1112 - w / 2, button.getX(), 0.01f);
        assertEquals(642 - h / 2, button.getY(), 0.01f);
        MyImage bottomRight = new MyImage(254, 1260, 700, 3);
        // Same image as the button, so w and h apply: anchor 3 puts the bottom-right corner at the
        // point, giving 1260 - w and 700 - h.
        assertEquals(1260 - w, bottomRight.getX(), 0.01f);
        assertEquals(700 - h, bottomRight.getY(), 0.01f);
        button.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int b) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int b) {
                count[0]++;
            }
        });
        GStage.addToUILayer(GUILayer.bottom, button);
        // An image on top takes no touches, so the tap reaches the button under it.
        GStage.addToUILayer(GUILayer.top, new MyImage(254, 1112, 642, 4));
        // Drops the 1 counted by the CountScreen init.
        count[0] = 0;
        // Two pixels inside the button's top-left corner on the y-down screen, so the tap is
        // taken.
        TestGame.tap(1112 - w / 2 + 2, 642 - h / 2 + 2);
        assertEquals(1, count[0]);
        // Two pixels past the right edge, then two above the top edge: neither tap reaches the
        // listener.
        TestGame.tap(1112 + w / 2 + 2, 642);
        TestGame.tap(1112, 642 - h / 2 - 2);
        assertEquals(1, count[0]);
    }

    @Test
    public void numbersCountTowardTheirTargetWithoutPassingIt() {
        GNumSprite num = new GNumSprite(261, 5, 0, 4);
        int last = 5, calls = 0;
        // Each step must rise strictly without passing 1000 and get there within 99 calls.
        while (!num.getNumStr().equals("1000")) {
            num.runNum(1000);
            int now = Integer.parseInt(num.getNumStr());
            assertTrue(now > last && now <= 1000);
            last = now;
            assertTrue(++calls < 100);
        }
        // Going down from 1000, three calls must land exactly on 998.
        num.runNum(998);
        num.runNum(998);
        num.runNum(998);
        assertEquals("998", num.getNumStr());
    }

    @Test
    public void aSimpleActionRunsEveryFrameUntilItReturnsTrue() {
        Actor actor = new Actor();
        GStage.addToUILayer(GUILayer.top, actor);
        // Returns true on the third frame, and only if it was handed its own actor; the action is
        // then removed, so frames four and five add nothing.
        actor.addAction(GSimpleAction.simpleAction((delta, a) -> ++count[0] == 3 && a == actor));
        TestGame.frames(5);
        assertEquals(3, count[0]);
        assertEquals(0, actor.getActions().size);
    }

    @Test
    public void setScreenLeavesTheOldScreenClearsTheLayersAndInitsTheNextEveryTime() {
        CountScreen first = new CountScreen();
        GMain.setScreen(first, null);
        GStage.addToUILayer(GUILayer.top, new Actor());
        // The new screen is inited and the first disposed, and the top layer is emptied.
        GMain.setScreen(new CountScreen(), null);
        assertEquals(2, count[0]);
        assertEquals(1, count[2]);
        assertEquals(0, ((Group) GStage.getStageUI().getActors().get(GUILayer.top.ordinal())).getChildren().size);
        // The same instance is inited again, and the two frames run only the current screen.
        GMain.setScreen(first, null);
        assertEquals(3, count[0]);
        TestGame.frames(2);
        assertEquals(2, count[1]);
    }

    @Test
    public void updateServicesRunEveryFrameUntilTheyAskToStop() {
        int[] calls = new int[3];
        GStage.registerUpdateService("a", d -> ++calls[0] == 3);
        // A second registration under b replaces the first, which never runs; the replacement
        // never returns true, so it runs all five frames while a stops on its third.
        GStage.registerUpdateService("b", d -> ++calls[1] < 0);
        GStage.registerUpdateService("b", d -> ++calls[2] < 0);
        TestGame.frames(5);
        assertEquals(3, calls[0]);
        assertEquals(0, calls[1]);
        assertEquals(5, calls[2]);
    }

    @Test
    public void distanceTimesAreSecondsBetweenTwoTimes() {
        // Across midnight this is 60 + 30 = 90 seconds; reversed times give a negative count, and
        // a null or empty first time gives 0.
        assertEquals(90, MyUItools.getDistanceTimes("2026-12-17 23:59:00", "2026-12-18 00:00:30"));
        assertEquals(-86400, MyUItools.getDistanceTimes("2026-12-18 00:00:00", "2026-12-17 00:00:00"));
        assertEquals(0, MyUItools.getDistanceTimes(null, "2026-12-17 00:00:00"));
        assertEquals(0, MyUItools.getDistanceTimes("", "2026-12-17 00:00:00"));
    }
}
