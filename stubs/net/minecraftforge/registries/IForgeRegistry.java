// Stand-in, not Forge's own class: only what this project calls.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    void register(ResourceLocation key, V value) {
        keys.put(value, key);
    }
}
