/*
 * Registers a single water_walking mob effect under the morrplants namespace through a deferred
 * register, which creates it when registration fires.
 */
package com.zaltario.morrplants.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "morrplants");

    /**
     * 0x8B00FF is the colour passed to the effect; call get() on this handle only after
     * registration has run.
     */
    public static final RegistryObject<MobEffect> WATER_WALKING = EFFECTS.register("water_walking",
            () -> new WaterWalkingEffect(MobEffectCategory.BENEFICIAL, 0x8B00FF));

}
