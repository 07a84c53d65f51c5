/*
 * A crop with ages 0 to 7 that gives ModItems.SALTRICE_SEED as its seed item and accepts only a
 * FloodedFarmBlock as soil, both as the block below when placed and as its ground.
 * FloodedFarmBlock's plant check names this crop in turn, so the two must agree for the crop to be
 * planted.
 */
package com.zaltario.morrplants.blocks;

import com.zaltario.morrplants.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SaltRiceCrop extends CropBlock {

    /**
     * m_7959_ and m_7926_ both use this property, so the 7 returned by m_7419_ must stay equal to
     * its upper bound.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 7);

    public SaltRiceCrop(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return 7;
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.SALTRICE_SEED.get();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Only AGE is added and the parent is not called, so the state definition holds this
        // property alone.
        pBuilder.m_61104_(AGE);
    }

    protected boolean m_6266_(BlockState state, BlockGetter world, BlockPos pos) {
        // Accepts the flooded farm block whether dry or waterlogged; vanilla farmland and the
        // frozen block are refused.
        return state.m_60713_(ModBlocks.FLOODEDFARMBLOCK.get());
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Looks exactly one block down; frozen or replaced soil fails this check.
        BlockPos below = pPos.m_7495_();
        BlockState belowState = pLevel.m_8055_(below);
        return belowState.m_60713_(ModBlocks.FLOODEDFARMBLOCK.get());
    }

}
