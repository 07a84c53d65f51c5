// Stand-in for Minecraft's LivingEntity: a body standing at a block position in a level, with effects,
// motion and the items in its hands.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final Level level;
    private final BlockPos pos;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean onGround;

    public LivingEntity(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * Replaces any instance of the same effect outright, while Minecraft merges the two and keeps
     * the stronger amplifier.
     */
    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public BlockPos m_20097_() {
        return pos.m_7495_();
    }

    /**
     * Checks the fluid at each call, while Minecraft returns a flag that the entity's tick
     * updates.
     */
    public boolean m_20069_() {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    public boolean onGround() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    /** The stand-in shows no breaking item. */
    public void m_21190_(InteractionHand hand) {
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }
}
