// Stand-in for Minecraft's MushroomBlock: lives on a solid block in raw light under 13; bone meal removes it
// (the stand-in draws no huge mushroom, so the feature key is not kept).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class MushroomBlock extends Block {
    public MushroomBlock(Properties properties, ResourceKey<ConfiguredFeature<?, ?>> feature) {
        super(properties);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Minecraft's also lets mycelium or podzol hold one in any light.
        return level.m_8055_(pos.m_7495_()).m_280296_() && level.m_45524_(pos, 0) < 13;
    }

    public boolean m_221773_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        return true;
    }
}
