// Stand-in for Minecraft's BlockBehaviour: the rules a block may override, each with a plain default.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83048_(0, 0, 0, 1, 1, 1);
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // This ignores no-collision, so every block collides as its shape, while the game gives an
        // empty collision shape to blocks made without collision.
        return m_5940_(state, level, pos, context);
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.EMPTY.m_76068_(false);
    }

    public boolean m_7923_(BlockState state) {
        return false;
    }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return m_5940_(state, level, pos, null);
    }

    public boolean m_6724_(BlockState state) {
        return false;
    }

    /** Forge's light rule: the light level function of the block's properties. */
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return properties.light.applyAsInt(state);
    }

    public static class Properties {
        boolean solid = true;
        ToIntFunction<BlockState> light = state -> 0;

        public static Properties of() {
            return new Properties();
        }

        /**
         * This copies only solidity and light, while the game's copy carries every setting, such
         * as strength and sound.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.solid = block.properties.solid;
            copy.light = block.properties.light;
            return copy;
        }

        /** The stand-in renders nothing, so there is nothing to occlude. */
        public Properties m_60955_() {
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> light) {
            this.light = light;
            return this;
        }

        public Properties notSolid() {
            solid = false;
            return this;
        }
    }

    public enum OffsetType {
        NONE, XZ, XYZ
    }
}
