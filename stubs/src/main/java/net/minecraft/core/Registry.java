// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final Map<Identifier, T> values = new ConcurrentHashMap<>();

    public void register(Identifier id, T value) {
        // Duplicate ids overwrite silently, unlike Minecraft's registries.
        values.put(id, value);
    }

    public T getValue(Identifier id) {
        return values.get(id);
    }
}
