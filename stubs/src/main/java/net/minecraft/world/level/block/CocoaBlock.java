// Stand-in for Minecraft's CocoaBlock: a pod facing a side, ages 0..2, one age a random tick.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CocoaBlock extends HorizontalDirectionalBlock {
    public static final IntegerProperty f_51736_ = IntegerProperty.m_61631_("age", 0, 2);

    public CocoaBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, f_51736_);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(f_51736_);
        // This grows on every random tick and survives anywhere, while the game's pod grows on
        // about one tick in five and needs a jungle log.
        if (age < 2) level.m_7731_(pos, state.m_61124_(f_51736_, age + 1), 2);
    }
}
