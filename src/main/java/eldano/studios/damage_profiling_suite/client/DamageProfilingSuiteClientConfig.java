/*
 * Declares the client config spec, with a HUD section holding one enum setting for the corner
 * where the mini graph appears, defaulting to TOP_LEFT. The spec is built once, in the static
 * initializer.
 */
package eldano.studios.damage_profiling_suite.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class DamageProfilingSuiteClientConfig {

    public enum HudCorner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    public static ForgeConfigSpec CLIENT_SPEC;

    public static ForgeConfigSpec.EnumValue<HudCorner> HUD_CORNER;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("HUD");

        HUD_CORNER = builder
                .comment("Where the mini DPS graph should appear")
                .defineEnum("hudCorner", HudCorner.TOP_LEFT);

        builder.pop();

        CLIENT_SPEC = builder.build();
    }
}
