/*
 * A bare effect type; the walking behaviour is applied each tick by a separate handler.
 */
package com.zaltario.morrplants.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WaterWalkingEffect extends MobEffect {
    public WaterWalkingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
