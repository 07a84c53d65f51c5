/*
 * Registers CustomBiomeModifier's codec as "custom" in the morrplants namespace of Forge's biome
 * modifier serializer registry, through a DeferredRegister.
 */
package com.zaltario.morrplants.world;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBiomeModifiers {
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "morrplants");

    /**
     * CustomBiomeModifier.codec() returns this entry, so the codec it reports is the one
     * registered here.
     */
    public static final RegistryObject<Codec<? extends BiomeModifier>> CUSTOM_MODIFIER =
            BIOME_MODIFIER_SERIALIZERS.register("custom", () -> CustomBiomeModifier.CODEC);
}
