// Stand-in for the game (Minecraft 1.20.1), not its code: the spawn categories.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
