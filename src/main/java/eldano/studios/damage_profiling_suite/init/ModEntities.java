/*
 * Registers one entity type, the test dummy, in a deferred register under the
 * "damage_profiling_suite" namespace; TEST_DUMMY only resolves after ENTITIES is attached to the
 * mod event bus and registration runs.
 */
package eldano.studios.damage_profiling_suite.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import eldano.studios.damage_profiling_suite.entity.TestDummyEntity;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "damage_profiling_suite");

    /**
     * The supplier builds a MISC-category type whose factory is the TestDummyEntity constructor,
     * with a 0.6-wide, 1.8-tall hitbox.
     */
    public static final RegistryObject<EntityType<TestDummyEntity>> TEST_DUMMY =
        ENTITIES.register("test_dummy",
            () -> EntityType.Builder.m_20704_(TestDummyEntity::new, MobCategory.MISC)
                .m_20699_(0.6F, 1.8F) // Player-sized
                .m_20712_("test_dummy"));
}
