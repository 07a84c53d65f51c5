// Stand-in for Minecraft's FarmBlock: farmland with a moisture 0..7 that its random tick keeps or dries.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.IPlantable;

public class FarmBlock extends Block {
    public static final IntegerProperty f_53243_ = IntegerProperty.m_61631_("moisture", 0, 7);

    public FarmBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53243_);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    /**
     * Near water the given state is set with moisture 7; elsewhere it dries by one, and at 0 it turns to
     * dirt unless it sustains the plant above. The stand-in has no rain.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int moisture = state.m_61143_(f_53243_);
        if (nearWater(level, pos)) {
            if (moisture < 7) level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
        } else if (moisture > 0) {
            level.m_7731_(pos, state.m_61124_(f_53243_, moisture - 1), 2);
        } else if (!(level.m_8055_(pos.m_7494_()).m_60734_() instanceof IPlantable plant
                && canSustainPlant(state, level, pos, Direction.UP, plant))) {
            level.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
        }
    }

    /** Water within four blocks across, at this height or one above. */
    private static boolean nearWater(ServerLevel level, BlockPos pos) {
        for (int dx = -4; dx <= 4; dx++)
            for (int dy = 0; dy <= 1; dy++)
                for (int dz = -4; dz <= 4; dz++)
                    if (level.m_6425_(pos.m_7918_(dx, dy, dz)).m_205070_(FluidTags.f_13131_)) return true;
        return false;
    }
}
