// Stand-in for the game (Minecraft 1.20.1), not its code: a kind of damage, with the tags it belongs to.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

/**
 * Tags sit on the type here; in the game they belong to the registry holder.
 */
public record DamageType(Set<TagKey<DamageType>> tags) {}
