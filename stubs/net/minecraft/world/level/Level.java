// Stand-in for the game (Minecraft 1.20.1), not its code: a world holding entities by id.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public abstract class Level {

    public final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public void addFreshEntity(Entity entity) {
        entities.put(entity.m_19879_(), entity);
    }

    public Entity m_6815_(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.m_213877_() ? null : entity;
    }
}
