/*
 * Registers the mod's client-side pieces: the two key mappings through Keybinds, two overlays
 * drawn above all others, and the renderer for the test dummy entity. The overlay callbacks hand
 * their drawing off to MiniGraphOverlay and DamageNumberManager.
 */
package eldano.studios.damage_profiling_suite.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import eldano.studios.damage_profiling_suite.init.ModEntities;

/**
 * Listens on the mod bus, where key, overlay and renderer registration events fire.
 */
@Mod.EventBusSubscriber(modid = "damage_profiling_suite", value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModClientForgeEvents {

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        Keybinds.register(event);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // The callback ignores its gui, partial tick and size arguments, because MiniGraphOverlay
        // reads the screen size itself.
        event.registerAboveAll("dps_mini_graph", (gui, gfx, partialTicks, width, height) -> {
            MiniGraphOverlay.render(gfx);
        });

        event.registerAboveAll("floating_damage_numbers", (gui, gfx, partialTicks, width, height) -> {
            // Takes a buffer source from the client and lets DamageNumberManager draw into it with
            // the partial tick. m_109911_ is then called on the same buffer once every number has
            // been drawn.
            MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
            DamageNumberManager.render(buffer, partialTicks);
            buffer.m_109911_();
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The provider is TestDummyRenderer::new, so each renderer is built from the context the
        // event supplies.
        event.registerEntityRenderer(ModEntities.TEST_DUMMY.get(), TestDummyRenderer::new);
    }
}
