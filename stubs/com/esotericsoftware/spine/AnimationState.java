package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the Spine runtime's AnimationState, whose listener API (start, end, complete by
 * track index) no registry serves. It has no skeleton: it times every animation with one fixed
 * duration and fires the listener events, so flows that wait on them go on. Only the members that
 * the game and its SpineActor call are here.
 */
public class AnimationState {
    /** Seconds every animation lasts in this stand-in. */
    public static final float DURATION = 1f;
    private final Array<AnimationStateListener> listeners = new Array<>();
    private String current;
    private boolean loop, finished;
    private float time, timeScale = 1;
    private int loopCount;

    /** Replaces the current animation: end fires for the old one, then start for the new one. */
    public void setAnimation(int trackIndex, String name, boolean loop) {
        if (current != null) {
            for (AnimationStateListener l : listeners.toArray(AnimationStateListener.class)) {
                l.end(trackIndex);
            }
        }
        current = name;
        this.loop = loop;
        finished = false;
        time = 0;
        loopCount = 0;
        for (AnimationStateListener l : listeners.toArray(AnimationStateListener.class)) {
            l.start(trackIndex);
        }
    }

    /** Advances time; complete fires at the end of each loop, or once for an animation that doesn't loop. */
    public void update(float delta) {
        if (current == null || finished) {
            return;
        }
        time += delta * timeScale;
        String playing = current;
        while (time >= DURATION && playing == current && !finished) {
            time -= DURATION;
            loopCount++;
            finished = !loop;
            for (AnimationStateListener l : listeners.toArray(AnimationStateListener.class)) {
                l.complete(0, loopCount);
            }
        }
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    public void addListener(AnimationStateListener listener) {
        listeners.add(listener);
    }

    public interface AnimationStateListener {
        void start(int trackIndex);

        void end(int trackIndex);

        void complete(int trackIndex, int loopCount);
    }

    public static abstract class AnimationStateAdapter implements AnimationStateListener {
        @Override
        public void start(int trackIndex) {
        }

        @Override
        public void end(int trackIndex) {
        }

        @Override
        public void complete(int trackIndex, int loopCount) {
        }
    }
}
