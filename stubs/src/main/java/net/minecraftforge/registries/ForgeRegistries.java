// Stand-in for Forge's ForgeRegistries: the game's registries, in the order the host fills them.
package net.minecraftforge.registries;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.world.BiomeModifier;

public final class ForgeRegistries {
    /**
     * Forge gives these fields its own registry interface, but here each is a new, empty Registry
     * built from a key.
     */
    public static final Registry<Block> BLOCKS = create("block");
    public static final Registry<Item> ITEMS = create("item");
    public static final Registry<MobEffect> MOB_EFFECTS = create("mob_effect");
    public static final Registry<Potion> POTIONS = create("potion");
    public static final Registry<Feature<?>> FEATURES = create("worldgen/feature");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>(Registries.f_279569_);
    public static final Registry<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = new Registry<>(Keys.BIOME_MODIFIER_SERIALIZERS);
    public static final List<Registry<?>> ORDER = List.of(BLOCKS, ITEMS, MOB_EFFECTS, POTIONS, FEATURES, CREATIVE_MODE_TABS, BIOME_MODIFIER_SERIALIZERS);

    private static <T> Registry<T> create(String path) {
        return new Registry<>(ResourceKey.createRegistryKey(path));
    }

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = ResourceKey.createRegistryKey("forge/biome_modifier_serializers");
    }
}
