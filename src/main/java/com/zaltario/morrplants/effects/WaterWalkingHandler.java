/*
 * Each living-entity tick, looks up the water-walking effect on the entity and, if present,
 * rewrites its motion using the effect's amplifier. In water the vertical motion is raised;
 * otherwise, over water, it is zeroed after m_6853_(true) is called. Both cases scale horizontal
 * motion. The method is an instance method, so it only runs once an instance is registered on an
 * event bus.
 */
package com.zaltario.morrplants.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WaterWalkingHandler {
    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance effect = entity.m_21124_(ModEffects.WATER_WALKING.get());
        if (effect == null) return;

        int amplifier = effect.m_19564_();
        Level level = entity.m_9236_();
        BlockPos posBelow = entity.m_20097_();
        BlockState stateBelow = level.m_8055_(posBelow);
        boolean isOverWater = stateBelow.m_60819_().m_205070_(FluidTags.f_13131_);
        boolean inWater = entity.m_20069_();
        Vec3 motion = entity.m_20184_();
        // Amplifier 0 gives a factor of 1.0, 1 gives 1.2 and 2 gives 1.4.
        double speedBoost = 1.0 + amplifier * 0.2;

        if (inWater) {
            // Push the entity up to the surface
            if (motion.f_82480_ < 0.1) {
                entity.m_20334_(motion.f_82479_ * speedBoost, 0.5 + 0.05 * amplifier, motion.f_82481_ * speedBoost);
            }
        } else if (isOverWater) {
            entity.m_6853_(true);
            entity.m_20334_(motion.f_82479_ * speedBoost, 0.0, motion.f_82481_ * speedBoost);
        }
    }
}
