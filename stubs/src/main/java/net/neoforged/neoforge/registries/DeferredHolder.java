// Stand-in for NeoForge's deferred holder.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(Identifier id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void bind(Registry<R> registry) {
        value = factory.get();
        registry.register(id, value);
    }

    @Override
    public T get() {
        // Unlike NeoForge, get never looks the id up; only bind sets it.
        return Objects.requireNonNull(value, () -> "Registry entry not registered yet: " + id);
    }

    public Identifier getId() {
        return id;
    }
}
