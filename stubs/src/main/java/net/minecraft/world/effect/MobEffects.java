// Stand-in for Minecraft's MobEffects: the vanilla effects the mod and the vanilla potions name.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19590_ = new MobEffect(MobEffectCategory.HARMFUL, 0xC0A44D);
    public static final MobEffect SLOWNESS = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81);
    public static final MobEffect WATER_BREATHING = new MobEffect(MobEffectCategory.BENEFICIAL, 0x2E5299);
}
