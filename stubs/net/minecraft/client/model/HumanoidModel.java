// Stand-in for the game (Minecraft 1.20.1), not its code: the humanoid model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {

    /**
     * The root is ignored here, unlike the game, which takes the head, body and limbs from it.
     */
    public HumanoidModel(ModelPart root) {
    }
}
