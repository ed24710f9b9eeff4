// Stand-in for the game (Minecraft 1.20.1), not its code: the camera and the renderer of each entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import org.joml.Quaternionf;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {

    public final Camera f_114358_ = new Camera();
    public final Map<EntityType<?>, MobRenderer<?, ?>> renderers = new HashMap<>();

    /**
     * Always the identity rotation here; the game gives the camera's current rotation.
     */
    public Quaternionf m_253208_() {
        return new Quaternionf();
    }
}
