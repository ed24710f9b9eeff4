/*
 * Wires the mod into the Forge loader. The constructor attaches the entity and item registers to
 * the mod event bus and registers the client config spec. The static listener, which the
 * class-level subscriber annotation binds to the mod bus, supplies the test dummy's attribute set
 * when the loader raises the attribute event.
 */
package eldano.studios.damage_profiling_suite;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import eldano.studios.damage_profiling_suite.client.DamageProfilingSuiteClientConfig;
import eldano.studios.damage_profiling_suite.entity.TestDummyEntity;
import eldano.studios.damage_profiling_suite.init.ModEntities;
import eldano.studios.damage_profiling_suite.init.ModItems;

/**
 * The mod's entry point: hooks the registers and the client config to the loader.
 */
@Mod("damage_profiling_suite")
@Mod.EventBusSubscriber(modid = "damage_profiling_suite", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DamageProfilingSuite {

    /**
     * Runs once when the loader builds the mod. Attaching ModEntities and ModItems to the mod bus
     * here is what lets ModLoadTest find test_dummy and test_dummy_spawn_egg in the Forge
     * registries.
     */
    public DamageProfilingSuite() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITIES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DamageProfilingSuiteClientConfig.CLIENT_SPEC);
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Gives the dummy's type its attributes, built from createAttributes and finished with
        // m_22265_; ModLoadTest reads the resulting value back through m_21233_.
        event.put(ModEntities.TEST_DUMMY.get(), TestDummyEntity.createAttributes().m_22265_());
    }
}
