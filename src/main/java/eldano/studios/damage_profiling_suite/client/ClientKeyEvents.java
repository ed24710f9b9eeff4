/*
 * Checks the two keybinds on each client key input event. One opens the combat report for the most
 * recent attacker, and the other flips the mini-graph overlay's enabled flag.
 */
package eldano.studios.damage_profiling_suite.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import eldano.studios.damage_profiling_suite.DamageEventListener;

@Mod.EventBusSubscriber(modid = "damage_profiling_suite", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientKeyEvents {

    @SuppressWarnings("removal")
    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {

        if (Keybinds.OPEN_REPORT.m_90859_()) {
            int id = DamageEventListener.getLastAttackerId();
            // An id of -1 means no hit has been recorded yet, so no report is opened.
            if (id != -1) {
                CombatReportScreen.open(id);
            }
        }

        if (Keybinds.TOGGLE_HUD.m_90859_()) {
            MiniGraphOverlay.enabled = !MiniGraphOverlay.enabled;
        }
    }
}
