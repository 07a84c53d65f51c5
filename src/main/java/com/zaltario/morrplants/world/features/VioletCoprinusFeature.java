/*
 * Runs the same placement routine for the violet coprinus block: 72 tries at random offsets from
 * the origin, each reusing one mutable position and placing the block's default state wherever all
 * three checks pass.
 */
package com.zaltario.morrplants.world.features;

import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.world.ShadowChecker;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class VioletCoprinusFeature extends Feature<NoneFeatureConfiguration> {

    public VioletCoprinusFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        BlockState mushroom = ModBlocks.VIOLET_COPRINUS.get().m_49966_();
        int tries = 72;
        int xzSpread = 7;
        int ySpread = 3;
        boolean placedAny = false;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int i = 0; i < tries; i++) {
            int dx = random.m_188503_(xzSpread) - random.m_188503_(xzSpread);
            int dy = random.m_188503_(ySpread) - random.m_188503_(ySpread);
            int dz = random.m_188503_(xzSpread) - random.m_188503_(xzSpread);
            // The mutable position is rebuilt from the origin on every try, so offsets never add
            // up from one try to the next.
            mutable.m_122154_(origin, dx, dy, dz);
            // The && chain stops at the first failing check, so the ShadowChecker test only runs
            // for spots that already passed the first two.
            if (level.m_46859_(mutable) && mushroom.m_60710_(level, mutable) && ShadowChecker.willBeDarkEnough(level, mutable)) {
                level.m_7731_(mutable, mushroom, 2);
                placedAny = true;
            }
        }
        // True as soon as any single try placed the block, even if all the other tries failed.
        return placedAny;
    }

}
