// Stand-in for Minecraft's BooleanProperty: false, then true.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) {
        // Minecraft's lists true first.
        super(name, List.of(false, true));
    }
}
