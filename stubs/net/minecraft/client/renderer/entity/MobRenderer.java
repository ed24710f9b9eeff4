// Stand-in for the game (Minecraft 1.20.1), not its code: a mob's renderer, which names the mob's texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M> {

    /**
     * Keeps neither the model nor the shadow radius, unlike the game's renderer.
     */
    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
    }

    public abstract ResourceLocation m_5478_(T entity);
}
