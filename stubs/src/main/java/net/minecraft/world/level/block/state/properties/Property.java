// Stand-in for Minecraft's Property: a named block state property and its values, the first one the default.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    public Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public List<T> values() {
        return values;
    }

    @Override
    public String toString() {
        // Gives just the name; Minecraft's also lists class and values.
        return name;
    }
}
