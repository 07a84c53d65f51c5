/*
 * Declares five world generation features in a DeferredRegister under the morrplants namespace.
 * Each supplier builds its Feature when the entry is registered and takes its block from ModBlocks
 * at that point. Two entries reuse BunglersBaneFeature with different blocks. Two reuse
 * MushroomFeature, each with its own config values. One wraps FloodedFarmlandFeature.
 */
package com.zaltario.morrplants.world;

import com.zaltario.morrplants.blocks.BunglersBane;
import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.config.ModConfigs;
import com.zaltario.morrplants.world.features.BunglersBaneFeature;
import com.zaltario.morrplants.world.features.FloodedFarmlandFeature;
import com.zaltario.morrplants.world.features.MushroomFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "morrplants");

    /**
     * The cast requires ModBlocks.BUNGLERS_BANE to hold a BunglersBane; any other block makes the
     * supplier throw ClassCastException when the feature is built.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BUNGLERS_BANE =
            FEATURES.register("bunglers_bane",
                    () -> new BunglersBaneFeature(NoneFeatureConfiguration.f_67815_, (BunglersBane) ModBlocks.BUNGLERS_BANE.get()));

    /**
     * Same feature class as above with a different block, which must also be a BunglersBane for
     * the cast to succeed.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> HYPHA_FACIA =
            FEATURES.register("hyphafacia",
                    () -> new BunglersBaneFeature(NoneFeatureConfiguration.f_67815_, (BunglersBane) ModBlocks.HYPHA_FACIA.get()));

    /**
     * Config values are passed as suppliers, not read once here, so MushroomFeature reads the
     * tries and spreads again on every placement and follows config changes without rebuilding the
     * feature.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> LUMINOUS_RUSSULA =
            FEATURES.register("luminous_russula",
                    () -> new MushroomFeature(
                            ModBlocks.LUMINOUS_RUSSULA.get(),
                            () -> ModConfigs.SERVER.luminousRussulaTries.get(),
                            () -> ModConfigs.SERVER.luminousRussulaXzSpread.get(),
                            () -> ModConfigs.SERVER.luminousRussulaYSpread.get()
                    ));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> VIOLET_COPRINUS =
            FEATURES.register("violet_coprinus",
                    () -> new MushroomFeature(
                            ModBlocks.VIOLET_COPRINUS.get(),
                            () -> ModConfigs.SERVER.violetCoprinusTries.get(),
                            () -> ModConfigs.SERVER.violetCoprinusXzSpread.get(),
                            () -> ModConfigs.SERVER.violetCoprinusYSpread.get()
                    ));

    // Регистрация FloodedFarmlandFeature
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> FLOODED_FARMLAND_FEATURE =
            FEATURES.register("flooded_farmland_feature",
                    () -> new FloodedFarmlandFeature(ModBlocks.FLOODEDFARMBLOCK.get()));
}
