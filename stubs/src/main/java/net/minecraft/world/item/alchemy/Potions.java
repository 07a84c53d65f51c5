// Stand-in for Minecraft's Potions: the vanilla potions the mod names.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
    public static final Potion f_43602_ = new Potion();
    public static final Potion f_43615_ = new Potion(new MobEffectInstance(MobEffects.SLOWNESS, 1800, 0));
    public static final Potion f_43621_ = new Potion(new MobEffectInstance(MobEffects.WATER_BREATHING, 3600, 0));
}
