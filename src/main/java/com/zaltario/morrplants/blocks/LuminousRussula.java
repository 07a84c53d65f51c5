/*
 * A mushroom block with a fixed two-box outline instead of the parent's shape. Its m_221773_
 * override returns false for every call, and its light level comes from the properties ModBlocks
 * passes in.
 */
package com.zaltario.morrplants.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LuminousRussula extends MushroomBlock {

    /**
     * Units are sixteenths: the stem is a centred 4 by 4 post 6 high, and the cap spans 12 by 12
     * from height 6 to 13, leaving 2 units free at each side and 3 at the top.
     */
    private static final VoxelShape CUSTOM_SHAPE = Shapes.m_83110_(
            //the stem
            m_49796_(6D, 0.0D, 6D, 10D, 6.0D, 10D),
            //the hat
            m_49796_(2D, 6.0D, 2D, 14D, 13.0D, 14D));

    public LuminousRussula(BlockBehaviour.Properties pProperties, ResourceKey<ConfiguredFeature<?, ?>> pFeature) {
        // ModBlocks passes minecraft:huge_red_mushroom as the feature key.
        super(pProperties, pFeature);
    }

    @Override
    public boolean m_221773_(ServerLevel pLevel, BlockPos pPos, BlockState pState, RandomSource pRandom) {
        // Returns false without calling the parent, whatever the level, position or random source.
        return false;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // One shared shape for every state and position.
        return CUSTOM_SHAPE;
    }
}
