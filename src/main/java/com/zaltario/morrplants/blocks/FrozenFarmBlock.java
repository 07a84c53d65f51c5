/*
 * Ice-covered farmland that FloodedFarmBlock turns into when it freezes, with a full-cube shape
 * and no plant support. On each tick it thaws back into a waterlogged FloodedFarmBlock once the
 * biome's m_47554_ value reaches 0.15 or block light reaches 11, raising level event 2001 at that
 * spot.
 */
package com.zaltario.morrplants.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class FrozenFarmBlock extends Block {

    /**
     * Full 16-unit cube, where the flooded block is only 12 high.
     */
    private static final VoxelShape SHAPE = m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public FrozenFarmBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        // Refuses every plant on every face.
        return false;
    }

    public boolean m_6724_(BlockState pState) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Unlike freezing, thawing ignores open sky: block light of 11 or more thaws it even
        // outdoors, and a biome value of 0.15 or more thaws it at any light.
        if (level.m_204166_(pos).m_203334_().m_47554_() >= 0.15 || level.m_45517_(LightLayer.BLOCK, pos) >= 11) {
            // Set to waterlogged explicitly because the flooded block's default state is dry.
            BlockState thawedState = ModBlocks.FLOODEDFARMBLOCK.get().m_49966_()
                    .m_61124_(FloodedFarmBlock.WATERLOGGED, true);
            level.m_7731_(pos, thawedState, 3);
            level.m_46796_(2001, pos, m_49956_(Blocks.f_49990_.m_49966_()));
        }

        // The parent tick still runs after any swap, receiving the state that was passed in.
        super.m_213898_(state, level, pos, random);
    }
}
