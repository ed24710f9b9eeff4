// Stand-in for the game (Minecraft 1.20.1), not its code: a kind of entity, with its size and attributes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {

    private final EntityFactory<T> factory;
    final String name;
    final float height;
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, String name, float height) {
        this.factory = factory;
        this.name = name;
        this.height = height;
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // The category is dropped here; the game's builder keeps it.
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            // Width is ignored; the game keeps both.
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, id, height);
        }
    }
}
