// Stand-in for the game (Minecraft 1.20.1), not its code: the camera, at the world's origin.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {

    /**
     * Fixed at the origin; the game's camera moves.
     */
    private final Vec3 position = new Vec3(0, 0, 0);

    public Vec3 m_90583_() {
        return position;
    }
}
