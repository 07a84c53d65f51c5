/*
 * Registers seven potions under morrplants: four wrap the mod's water-walking effect and three
 * wrap the vanilla MobEffects.f_19590_ effect. Variants differ only in duration and amplifier.
 * Durations are in ticks, so 3600 is three minutes and 7200 is six at 20 ticks per second.
 */
package com.zaltario.morrplants.item;

import com.zaltario.morrplants.effects.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The suppliers call ModEffects.WATER_WALKING.get(), which works because Forge registers mob
 * effects before potions.
 */
public class ModPotions {
    // Deferred Register untuk Potions
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "morrplants");

    // Water Walking Potions
    public static final RegistryObject<Potion> WATER_WALKING = POTIONS.register("water_walking",
            () -> new Potion(new MobEffectInstance(ModEffects.WATER_WALKING.get(), 3600, 0)));
    /**
     * Amplifier 1 shows as level II and, in the tick handler, gives a 1.2 horizontal factor and a
     * 0.55 lift.
     */
    public static final RegistryObject<Potion> WATER_WALKING_STRONG = POTIONS.register("water_walking_strong",
            () -> new Potion(new MobEffectInstance(ModEffects.WATER_WALKING.get(), 3600, 1)));
    /**
     * Amplifier 2 gives a 1.4 horizontal factor and a 0.6 lift.
     */
    public static final RegistryObject<Potion> WATER_WALKING_EXPERT = POTIONS.register("water_walking_expert",
            () -> new Potion(new MobEffectInstance(ModEffects.WATER_WALKING.get(), 3600, 2)));
    /**
     * Doubles the base duration to 7200 ticks while keeping amplifier 0.
     */
    public static final RegistryObject<Potion> WATER_WALKING_LONG = POTIONS.register("water_walking_long",
            () -> new Potion(new MobEffectInstance(ModEffects.WATER_WALKING.get(), 7200, 0)));

    // Unluck Potions (Vanilla Unluck effect)
    public static final RegistryObject<Potion> UNLUCK = POTIONS.register("unluck",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19590_, 3600, 0)));
    /**
     * Keeps UNLUCK's duration and raises the amplifier to 1.
     */
    public static final RegistryObject<Potion> UNLUCK_STRONG = POTIONS.register("unluck_strong",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19590_, 3600, 1)));
    public static final RegistryObject<Potion> UNLUCK_LONG = POTIONS.register("unluck_long",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19590_, 7200, 0)));
}
