// Stand-in for the game (Minecraft 1.20.1), not its code: the damage type tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {

    public static final TagKey<DamageType> f_268415_ = new TagKey<>(new ResourceLocation("minecraft", "is_explosion"));
    public static final TagKey<DamageType> f_268745_ = new TagKey<>(new ResourceLocation("minecraft", "is_fire"));
    public static final TagKey<DamageType> f_268524_ = new TagKey<>(new ResourceLocation("minecraft", "is_projectile"));
}
