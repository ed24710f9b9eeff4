// Stand-in for the game (Minecraft 1.20.1), not its code: a baked model part.
package net.minecraft.client.model.geom;

/**
 * Holds no cubes or children, unlike the game's part.
 */
public class ModelPart {
}
