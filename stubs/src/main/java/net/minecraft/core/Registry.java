// Stand-in for Minecraft's Registry: ids and their values, in the order they were registered.
package net.minecraft.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Registering works at any time here, while Minecraft's registries refuse new entries once
     * they are frozen.
     */
    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id + " in " + key);
    }

    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet())
            if (entry.getValue() == value) return entry.getKey();
        return null;
    }

    public Map<ResourceLocation, T> entries() {
        return Collections.unmodifiableMap(entries);
    }

    public Holder<T> m_246971_(ResourceKey<T> valueKey) {
        T value = entries.get(valueKey.location());
        if (value == null) throw new IllegalStateException("Missing key in " + key + ": " + valueKey);
        return new Holder<>(valueKey, value);
    }
}
