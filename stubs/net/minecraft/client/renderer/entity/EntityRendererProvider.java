// Stand-in for the game (Minecraft 1.20.1), not its code: makes an entity type's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {

    MobRenderer<?, ?> create(Context context);

    class Context {
        public ModelPart m_174023_(ResourceLocation layer) {
            // An empty part for any layer, where the game bakes that layer's model.
            return new ModelPart();
        }
    }
}
