// Stand-in for the game's registry: values kept under their keys.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A repeated key replaces the entry here; the game's registry throws instead.
        registry.entries.put(key, new Holder.Reference<>(value));
        return value;
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(entries.get(key));
    }

    public T getValue(Identifier id) {
        return entries.entrySet().stream().filter(e -> e.getKey().identifier().equals(id)).map(e -> e.getValue().value()).findFirst().orElse(null);
    }
}
