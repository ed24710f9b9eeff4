// Stand-in for Forge 47, not its code: a config a mod registered, and the file it is kept in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {

    /**
     * Forge also has COMMON, SERVER.
     */
    public enum Type { CLIENT }
}
