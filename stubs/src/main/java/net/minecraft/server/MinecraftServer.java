// Stand-in for Minecraft's MinecraftServer: its registries, and what its start gave each biome and loot table.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

public class MinecraftServer {
    public final Map<ResourceLocation, ModifiableBiomeInfo.GenerationSettings> biomeFeatures = new LinkedHashMap<>();
    public final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
    private final RegistryAccess registries;

    public MinecraftServer(RegistryAccess registries) {
        this.registries = registries;
    }

    public RegistryAccess m_206579_() {
        return registries;
    }
}
