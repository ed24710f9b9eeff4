// Stand-in for the game (Minecraft 1.20.1), not its code: the world the client shows.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
}
