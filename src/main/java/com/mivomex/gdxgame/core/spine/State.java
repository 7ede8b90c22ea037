/*
 * Lists the animation keys of the skeletons; most use their own constant name, while the last four
 * map to numeric names.
 */
package com.mivomex.gdxgame.core.spine;

/**
 * Animation names of the skeletons; toString gives the name the skeleton knows.
 */
public enum State {
    animation, move, breath, box,
    openbox1, openbox2, openbox3, openbox4, openbox5, openbox6,
    card1_open, card1_stay, card2_open, card2_stay, card3_open, card3_stay,
    loading1, loading2, loading3,
    stay1, stay2, stay3, stay4, stay5,
    tongji_victory, tongji_breath,
    /**
     * These map to the animations named "1" to "4"; pass toString(), not name(), to setAnimation.
     */
    a1("1"), a2("2"), b1("3"), b2("4");

    private final String animationName;

    State() {
        animationName = name();
    }

    State(String animationName) {
        this.animationName = animationName;
    }

    @Override
    public String toString() {
        return animationName;
    }
}
