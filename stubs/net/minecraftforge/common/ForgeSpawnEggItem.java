// Stand-in for Forge 47, not its code: a spawn egg; using it spawns its entity.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {

    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Ignores both colors; Forge tints the egg.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /** Using the egg on a spot spawns its entity there. */
    public Mob useOn(Level level, double x, double y, double z) {
        Mob mob = type.get().create(level);
        mob.m_6034_(x, y, z);
        level.addFreshEntity(mob);
        return mob;
    }
}
