/*
 * Adds the mod's vegetation to the biomes listed in the server config while Forge applies biome
 * modifiers. modify acts only in the ADD phase. It resolves the biome's key, takes the
 * configured-feature and placed-feature registries from the running server, and hands each of five
 * features to one of two helpers. addDynamicFeatureIf builds a new PlacedFeature around a
 * configured feature, using an attempt count and heightmap type from config. addStaticFeatureIf
 * adds an already registered placed feature unchanged. Each helper adds its feature to the vegetal
 * decoration step only when the biome's key is in that feature's config list.
 */
package com.zaltario.morrplants.world;

import com.zaltario.morrplants.MorrPlants;
import com.zaltario.morrplants.config.ModConfigs;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.server.ServerLifecycleHooks;

public record CustomBiomeModifier() implements BiomeModifier {
    /**
     * The record has no fields, so the codec stores no data and decodes to a new empty instance;
     * everything the modifier adds comes from config read when modify runs.
     */
    public static final Codec<CustomBiomeModifier> CODEC = Codec.unit(CustomBiomeModifier::new);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Features are added only in the ADD phase; every other phase returns at once, so nothing
        // is added twice.
        if (phase != Phase.ADD) return;

        ResourceKey<Biome> biomeKey = biome.m_203543_().orElse(null);
        // A biome holder without a key cannot be matched against config ids, so it is left
        // untouched.
        if (biomeKey == null) return;

        // The registries come from the server that is current when modify runs, so the features
        // looked up below are the ones loaded into that server.
        RegistryAccess registryAccess = ServerLifecycleHooks.getCurrentServer().m_206579_();
        Registry<ConfiguredFeature<?, ?>> configuredFeatureRegistry = registryAccess.m_175515_(Registries.f_256911_);
        Registry<PlacedFeature> placedFeatureRegistry = registryAccess.m_175515_(Registries.f_256988_);

        // Attempt counts and biome lists are read from config on every modify call; flooded
        // farmland uses the WORLD_SURFACE_WG heightmap while the other two use WORLD_SURFACE.
        addDynamicFeatureIf(biomeKey, builder, configuredFeatureRegistry, "bunglers_bane_configured",
                ModConfigs.SERVER.bunglersBaneBiomes.get(),
                ModConfigs.SERVER.bunglersBaneAttempts.get(), Heightmap.Types.WORLD_SURFACE);

        addDynamicFeatureIf(biomeKey, builder, configuredFeatureRegistry, "hyphafacia_configured",
                ModConfigs.SERVER.hyphafaciaBiomes.get(),
                ModConfigs.SERVER.hyphafaciaAttempts.get(), Heightmap.Types.WORLD_SURFACE);

        addDynamicFeatureIf(biomeKey, builder, configuredFeatureRegistry, "flooded_farmland_configured",
                ModConfigs.SERVER.floodedFarmlandBiomes.get(),
                ModConfigs.SERVER.floodedFarmlandAttempts.get(), Heightmap.Types.WORLD_SURFACE_WG);

        // These two take no attempt count: their placed features are registered as data, and their
        // placement rules come from there.
        addStaticFeatureIf(biomeKey, builder, placedFeatureRegistry, "luminous_russula_placed",
                ModConfigs.SERVER.luminousRussulaBiomes.get());

        addStaticFeatureIf(biomeKey, builder, placedFeatureRegistry, "violet_coprinus_placed",
                ModConfigs.SERVER.violetCoprinusBiomes.get());
    }

    private void addDynamicFeatureIf(
            ResourceKey<Biome> biomeKey,
            ModifiableBiomeInfo.BiomeInfo.Builder builder,
            Registry<ConfiguredFeature<?, ?>> configuredFeatureRegistry,
            String configuredFeaturePath,
            List<? extends String> biomeIds,
            int attempts,
            Heightmap.Types heightmapType) {

        // A count of zero or less turns the feature off for every biome before any config id is
        // parsed.
        if (attempts <= 0) return;

        // Null and blank entries are dropped before parsing. An entry that m_135820_ turns into
        // null is logged and skipped. Every other id becomes a key in the biome registry and is
        // compared with biomeKey, so a list holding one blank entry, one unparsable entry and the
        // biome's own id still matches. Duplicate ids do no harm, because anyMatch stops at the
        // first hit.
        boolean matches = biomeIds.stream()
                .filter(s -> s != null && !s.trim().isEmpty())
                .map(id -> {
                    ResourceLocation loc = ResourceLocation.m_135820_(id);
                    if (loc == null) MorrPlants.LOGGER.warn("Invalid biome ID in config: '{}'. Skipping.", id);
                    return loc;
                })
                .filter(Objects::nonNull)
                .anyMatch(loc -> ResourceKey.m_135785_(Registries.f_256952_, loc).equals(biomeKey));

        if (!matches) return;

        // The configured feature is looked up by the given path in the morrplants namespace.
        Holder<ConfiguredFeature<?, ?>> configuredHolder = configuredFeatureRegistry.m_246971_(
                ResourceKey.m_135785_(
                        Registries.f_256911_,
                        new ResourceLocation("morrplants", configuredFeaturePath)
                ));

        // Placement steps run in order: repeat attempts times, spread each origin within the chunk
        // square, move it to the surface of heightmapType, then keep it only if the biome there
        // has the feature. With attempts 3, three origins are made and each goes through the
        // remaining steps on its own.
        PlacedFeature placedFeature = new PlacedFeature(
                configuredHolder,
                List.of(
                        CountPlacement.m_191628_(attempts),
                        InSquarePlacement.m_191715_(),
                        HeightmapPlacement.m_191702_(heightmapType),
                        BiomeFilter.m_191561_()
                )
        );

        // The new PlacedFeature is wrapped in a direct holder that is not in any registry; each
        // matching biome gets its own instance.
        builder.getGenerationSettings()
                .m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, Holder.m_205709_(placedFeature));

        MorrPlants.LOGGER.info("Added dynamic feature {} with {} attempts to biome {}",
                configuredFeaturePath, attempts, biomeKey);
    }

    private void addStaticFeatureIf(
            ResourceKey<Biome> biomeKey,
            ModifiableBiomeInfo.BiomeInfo.Builder builder,
            Registry<PlacedFeature> placedFeatureRegistry,
            String placedFeaturePath,
            List<? extends String> biomeIds) {

        boolean matches = biomeIds.stream()
                .filter(s -> s != null && !s.trim().isEmpty())
                .map(id -> {
                    ResourceLocation loc = ResourceLocation.m_135820_(id);
                    if (loc == null) MorrPlants.LOGGER.warn("Invalid biome ID in config: '{}'. Skipping.", id);
                    return loc;
                })
                .filter(Objects::nonNull)
                .anyMatch(loc -> ResourceKey.m_135785_(Registries.f_256952_, loc).equals(biomeKey));

        if (!matches) return;

        // Unlike the dynamic path, the registered placed feature is used as is, placement rules
        // included.
        Holder<PlacedFeature> placedHolder = placedFeatureRegistry.m_246971_(
                ResourceKey.m_135785_(
                        Registries.f_256988_,
                        new ResourceLocation("morrplants", placedFeaturePath)
                ));

        builder.getGenerationSettings().m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, placedHolder);
        MorrPlants.LOGGER.info("Added static feature {} to biome {}", placedFeaturePath, biomeKey);
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        // Returns the entry registered as "custom" in ModBiomeModifiers, which supplies the CODEC
        // defined above.
        return ModBiomeModifiers.CUSTOM_MODIFIER.get();
    }
}
