/*
 * Creates the two key mappings and registers them with the event. OPEN_REPORT and TOGGLE_HUD stay
 * null until register has run, so code that reads them must run later.
 */
package eldano.studios.damage_profiling_suite.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

public class Keybinds {

    public static KeyMapping OPEN_REPORT;
    public static KeyMapping TOGGLE_HUD;

    public static void register(RegisterKeyMappingsEvent event) {

        OPEN_REPORT = new KeyMapping(
                "key.damage_profiling_suite.open_report",
                296,
                "key.categories.misc"
        );

        TOGGLE_HUD = new KeyMapping(
                "key.damage_profiling_suite.toggle_hud",
                297,
                "key.categories.misc"
        );

        event.register(OPEN_REPORT);
        event.register(TOGGLE_HUD);
    }
}
