// Stand-in for Forge's FlowerPotBlock: the empty pot maps plant ids to their potted blocks.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, Properties properties) {
        super(properties);
        fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }

    /** Only the empty pot takes plants. */
    public void addPlant(ResourceLocation plant, Supplier<? extends Block> potted) {
        // A full pot throws UnsupportedOperationException here; Forge's throws
        // IllegalArgumentException.
        fullPots.put(plant, potted);
    }

    public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() {
        return Collections.unmodifiableMap(fullPots);
    }
}
