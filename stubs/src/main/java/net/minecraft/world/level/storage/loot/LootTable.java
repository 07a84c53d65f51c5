// Stand-in for Minecraft's LootTable: its pools; Forge's addPool adds one.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    /**
     * Adds without Forge's checks for a frozen table or a duplicate pool name.
     */
    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public List<LootPool> pools() {
        return pools;
    }
}
