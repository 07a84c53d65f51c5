// Stand-in for Minecraft's CropBlock: ages 0..7, one age a random tick in light 9 or more, lives where
// mayPlaceOn accepts the block below and breaks when it no longer can.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.IPlantable;

public class CropBlock extends Block implements IPlantable {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);

    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    protected IntegerProperty m_7959_() {
        return f_52244_;
    }

    public int m_7419_() {
        return 7;
    }

    protected ItemLike m_6404_() {
        return this;
    }

    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_);
    }

    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        // Bone meal adds one age here, while the game's crop adds a random two to five, capped at
        // the maximum age.
        int age = Math.min(state.m_61143_(m_7959_()) + 1, m_7419_());
        level.m_7731_(pos, state.m_61124_(m_7959_(), age), 2);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(m_7959_());
        // This grows on every lit tick, while the game's crop grows only by a chance that depends
        // on the nearby farmland.
        if (level.m_45524_(pos, 0) >= 9 && age < m_7419_()) level.m_7731_(pos, state.m_61124_(m_7959_(), age + 1), 2);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // This checks only the block below, while the game's crop also needs raw light 8 or sky
        // access.
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }

    /** The game's plant rule: a plant that can no longer survive turns to air. */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state.m_60710_(level, pos) ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockState getPlant(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(this) ? state : m_49966_();
    }
}
