// Stand-in for Forge 47, not its code: a registry of entries by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {

    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }
}
