/*
 * Farmland that can hold water in its own block state and accepts only the saltrice crop and
 * draggle tail as plants. A WATERLOGGED flag is set on placement when the spot already holds
 * Fluids.f_76193_, and while set the block reports that fluid as its own. On each tick a dry block
 * does nothing, a waterlogged block that passes canFreeze swaps itself for FrozenFarmBlock's
 * default state, and any other waterlogged block runs FarmBlock's tick. FrozenFarmBlock later
 * swaps back to a waterlogged instance of this block, so the two form a freeze and thaw loop.
 */
package com.zaltario.morrplants.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class FloodedFarmBlock extends FarmBlock implements SimpleWaterloggedBlock {

    /**
     * Shared with FrozenFarmBlock, which sets it to true when it thaws back into this block.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public FloodedFarmBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Every fresh state starts dry; the with-call only works because m_7926_ has put
        // WATERLOGGED into the state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // WATERLOGGED is added before the parent adds its own properties, so every state carries
        // both.
        builder.m_61104_(WATERLOGGED);
        super.m_7926_(builder);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports a Fluids.f_76193_ state built with false; a dry one keeps
        // the parent's answer.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }


    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Reads the fluid already at the target position, so placing into Fluids.f_76193_ gives a
        // waterlogged state and placing into air or any other fluid gives a dry one.
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_().m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Full 16 by 16 footprint but only 12 of 16 units high.
        return m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Collision reuses the 12-unit box, so entities stand on the lower surface rather than a
        // full cube.
        return this.m_5940_(pState, pLevel, pPos, pContext);
    }

    @Override
    public boolean m_7923_(BlockState pState) {
        // Returns false for every state, without asking the parent.
        return false;
    }

    @Override
    public VoxelShape m_7952_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        // The same Shapes.m_83040_ shape for every state and position.
        return Shapes.m_83040_();
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        // The plant is looked up at the neighbour on the given face, pos offset by facing, and
        // only its block is compared.
        Block plant = plantable.getPlant(world, pos.m_121945_(facing)).m_60734_();
        // Identity checks against the two registered blocks; every other plant, modded or vanilla,
        // is refused.
        return plant == ModBlocks.SALTRICE_CROP.get() || plant == ModBlocks.DRAGGLE_TAIL.get();
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Dry blocks stop here, so they neither freeze nor run FarmBlock's tick.
        if (!state.m_61143_(WATERLOGGED)) return;
        if (canFreeze(level, pos)) {
            BlockState frozenBlock = ModBlocks.FROZEN_FARMBLOCK.get().m_49966_();
            // Flag 3 updates neighbours and sends the change to clients. The parent tick is skipped,
            // so it cannot write the old state back over the ice.
            level.m_7731_(pos, frozenBlock, 3);
            return;
        }
        super.m_213898_(state, level, pos, random);
    }

    // Cold biome, open sky or dim block light, and a solid non-waterloggable neighbour
    private boolean canFreeze(ServerLevel level, BlockPos pos) {
        Biome biome = level.m_204166_(pos).m_203334_();
        // A value of exactly 0.15 already blocks freezing; only values below it go on.
        if (biome.m_47554_() >= 0.15) return false;
        int light = level.m_45517_(LightLayer.BLOCK, pos);
        // Example: block light 12 under a roof returns false, the same light under open sky goes
        // on to the neighbour check, and light 10 passes either way.
        if (!level.m_45527_(pos) && light >= 11) return false;

        // Only the four horizontal neighbours count, never the blocks above or below, and one
        // qualifying side is enough.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.m_121945_(direction);
            BlockState neighborState = level.m_8055_(neighborPos);
            // Neighbours implementing SimpleWaterloggedBlock, including other flooded farm blocks,
            // are skipped even when solid.
            if (neighborState.m_280296_() && !(neighborState.m_60734_() instanceof SimpleWaterloggedBlock))
                return true;
        }
        return false;
    }
}
