// Stand-in for the game (Minecraft 1.20.1), not its code: a mob, which can have its AI turned off.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {

    /**
     * Only stored here; the game stops the mob's AI with it.
     */
    private boolean noAi;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder();
    }
}
