/*
 * Loads the mod into a fresh game directory and checks what the load leaves behind: the dummy and
 * its spawn egg in the Forge registries, two key mappings, two overlays, the dummy's renderer
 * texture, and the client config file written with its defaults.
 */
package eldano.studios.damage_profiling_suite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import eldano.studios.damage_profiling_suite.client.TestDummyRenderer;
import eldano.studios.damage_profiling_suite.entity.TestDummyEntity;
import eldano.studios.damage_profiling_suite.init.ModEntities;
import eldano.studios.damage_profiling_suite.init.ModItems;

class ModLoadTest {

    @Test
    void loadingTheModRegistersItAll(@TempDir Path gameDir) throws Exception {
        // Every later check reads state filled in by this load: the registries, and the key
        // mappings and overlays on the shared Minecraft instance.
        ModLoader.load(gameDir);
        Minecraft mc = Minecraft.m_91087_();

        assertSame(ModEntities.TEST_DUMMY.get(),
                ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("damage_profiling_suite", "test_dummy")));
        assertSame(ModItems.TEST_DUMMY_SPAWN_EGG.get(),
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("damage_profiling_suite", "test_dummy_spawn_egg")));
        // Both lists compare in order, so the order in which the keys and overlays are registered
        // is part of what this test checks.
        assertEquals(List.of("key.damage_profiling_suite.open_report", "key.damage_profiling_suite.toggle_hud"),
                mc.keyMappings.stream().map(k -> k.name).toList());
        assertEquals(List.of("dps_mini_graph", "floating_damage_numbers"), List.copyOf(mc.overlays.keySet()));

        // A new empty ClientLevel, outside any opened world, is enough to spawn a dummy for the
        // renderer check.
        TestDummyEntity dummy = (TestDummyEntity) Main.useSpawnEgg(new ClientLevel(), 0, 64, 0);
        TestDummyRenderer renderer = (TestDummyRenderer) mc.m_91290_().renderers.get(ModEntities.TEST_DUMMY.get());
        assertEquals(new ResourceLocation("minecraft", "textures/misc/white.png"), renderer.m_5478_(dummy));
        assertEquals(9.99999999E08f, dummy.m_21233_());

        // The load writes this file into the game directory's config folder, with hudCorner at its
        // default, TOP_LEFT.
        String config = Files.readString(gameDir.resolve("config/damage_profiling_suite-client.toml"));
        assertTrue(config.contains("hudCorner = \"TOP_LEFT\""), config);
    }
}
