/*
 * Registers the test dummy's spawn egg in a deferred item register under the same namespace as the
 * entity register.
 */
package eldano.studios.damage_profiling_suite.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "damage_profiling_suite");

    // Register a spawn egg for the test dummy
    public static final RegistryObject<Item> TEST_DUMMY_SPAWN_EGG = ITEMS.register("test_dummy_spawn_egg",
            () -> new ForgeSpawnEggItem(
                ModEntities.TEST_DUMMY,
                0x777777, 0x444444, new Item.Properties()));
}
