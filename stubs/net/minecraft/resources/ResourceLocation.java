// Stand-in for the game (Minecraft 1.20.1), not its code: a namespaced id.
package net.minecraft.resources;

/**
 * Any namespace and path are accepted here; the game throws on characters outside its allowed set.
 */
public record ResourceLocation(String namespace, String path) {

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
