/*
 * A mushroom block with a fixed two-box outline instead of the parent's shape, and an m_221773_
 * override that returns false for every call. It mirrors LuminousRussula except for its slimmer,
 * taller shape and the absence of a light setting in ModBlocks.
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

public class VioletCoprinus extends MushroomBlock {

    /**
     * Units are sixteenths: the stem is a centred 2 by 2 post 8 high, and the cap spans 10 by 10
     * from height 8 to 14, leaving 3 units free at each side and 2 at the top.
     */
    private static final VoxelShape CUSTOM_SHAPE = Shapes.m_83110_(
            //the stem
            m_49796_(7D, 0.0D, 7D, 9D, 8.0D, 9D),
            //the hat
            m_49796_(3D, 8.0D, 3D, 13D, 14.0D, 13D));

    public VioletCoprinus(BlockBehaviour.Properties pProperties, ResourceKey<ConfiguredFeature<?, ?>> pFeature) {
        // ModBlocks passes minecraft:huge_red_mushroom, the same key as LuminousRussula.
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
