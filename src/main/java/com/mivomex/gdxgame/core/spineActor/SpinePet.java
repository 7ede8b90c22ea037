package com.mivomex.gdxgame.core.spineActor;

import com.mivomex.gdxgame.core.spine.SpineActor;

// STAGED: members only; issue 4 gives the behaviour.
public class SpinePet extends SpineActor {
    public SpinePet(int petId) {
        super(45 + petId);
    }
}
