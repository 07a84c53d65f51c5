/*
 * Scatters the luminous russula block around a feature origin during world generation: 72 randomly
 * offset positions are tried, and each one that passes the three checks gets the block's default
 * state, with one mutable position reused across all tries.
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

public class LuminousRussulaFeature extends Feature<NoneFeatureConfiguration> {

    public LuminousRussulaFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        BlockState mushroom = ModBlocks.LUMINOUS_RUSSULA.get().m_49966_();
        // Tries are independent of each other, so a single origin can produce anywhere from zero
        // up to 72 placements.
        int tries = 72;
        int xzSpread = 7;
        int ySpread = 3;
        boolean placedAny = false;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int i = 0; i < tries; i++) {
            // Each offset is the difference of two draws, so a draw of 5 minus a draw of 2 puts
            // the spot 3 blocks along that axis from the origin, while equal draws leave that axis
            // unchanged.
            int dx = random.m_188503_(xzSpread) - random.m_188503_(xzSpread);
            int dy = random.m_188503_(ySpread) - random.m_188503_(ySpread);
            int dz = random.m_188503_(xzSpread) - random.m_188503_(xzSpread);
            mutable.m_122154_(origin, dx, dy, dz);
            // Place only into empty spots where the mushroom can survive and which stay dark.
            if (level.m_46859_(mutable) && mushroom.m_60710_(level, mutable) && ShadowChecker.willBeDarkEnough(level, mutable)) {
                level.m_7731_(mutable, mushroom, 2);
                placedAny = true;
            }
        }
        // False only when every one of the tries failed its checks, telling the caller nothing was
        // placed.
        return placedAny;
    }

}
