/*
 * Keeps one effect pool per file path and hands out actors that play effects from it. get loads a
 * path once, falling back to PLACEHOLDER when the file is absent. create wraps a pooled effect in
 * an EffectActor, which advances it every frame, then removes itself and returns the effect once
 * it completes.
 */
package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Particle effects by UIPARTICLE_NAME (getUIp) and GAMEPARTICLE_NAME (getGAp) index. A name
 * without its own .px file uses the shared placeholder effect.
 */
public class MyParticleTools {
    public static final String PLACEHOLDER = "particle/placeholder.px";
    private static final ObjectMap<String, Particle> particles = new ObjectMap<>();

    public static Particle getUIp(int id) {
        return get(PAK_ASSETS.UIPARTICLE_PATH + PAK_ASSETS.UIPARTICLE_NAME[id]);
    }

    public static Particle getGAp(int id) {
        return get(PAK_ASSETS.GAMEPARTICLE_PATH + PAK_ASSETS.GAMEPARTICLE_NAME[id]);
    }

    private static Particle get(String path) {
        // The cache key is the requested path, not the file loaded, so each missing name gets its
        // own pool of placeholder copies.
        Particle particle = particles.get(path);
        if (particle == null) {
            FileHandle file = Gdx.files.internal(path);
            if (!file.exists()) {
                file = Gdx.files.internal(PLACEHOLDER);
            }
            ParticleEffect effect = new ParticleEffect();
            // Images named inside the effect file are looked up in that file's own folder.
            effect.load(file, file.parent());
            // At most 50 freed effects are kept for reuse; obtaining more still works, and the
            // extras are dropped when freed.
            particle = new Particle(new ParticleEffectPool(effect, 1, 50));
            particles.put(path, particle);
        }
        return particle;
    }

    /** One kind of effect. */
    public static class Particle {
        private final ParticleEffectPool pool;

        Particle(ParticleEffectPool pool) {
            this.pool = pool;
        }

        /** Starts the effect at (x, y) in parent; it removes itself when it is over. */
        public void create(float x, float y, Group parent) {
            ParticleEffectPool.PooledEffect effect = pool.obtain();
            effect.setPosition(x, y);
            effect.start();
            parent.addActor(new EffectActor(effect));
        }
    }

    private static class EffectActor extends Actor {
        private final ParticleEffectPool.PooledEffect effect;

        EffectActor(ParticleEffectPool.PooledEffect effect) {
            this.effect = effect;
            setTouchable(Touchable.disabled);
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            effect.update(delta);
            if (effect.isComplete()) {
                // The actor leaves its parent before the effect goes back to the pool, so it can't
                // draw an effect that has been handed out again.
                remove();
                effect.free();
            }
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The effect draws at its own position, so the actor's position and parentAlpha have
            // no effect.
            effect.draw(batch);
        }
    }
}
