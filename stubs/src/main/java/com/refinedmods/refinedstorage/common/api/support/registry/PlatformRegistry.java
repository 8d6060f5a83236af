// Stand-in for Refined Storage's registry.
package com.refinedmods.refinedstorage.common.api.support.registry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class PlatformRegistry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public void register(Identifier id, T value) {
        entries.put(id, value);
    }

    public Optional<T> get(Identifier id) {
        return Optional.ofNullable(entries.get(id));
    }

    public Optional<Identifier> getId(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst();
    }

    public List<T> getAll() {
        return List.copyOf(entries.values());
    }
}
