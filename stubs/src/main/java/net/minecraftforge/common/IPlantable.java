// Stand-in for Forge's IPlantable: a plant, asked for its state at a position.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface IPlantable {
    BlockState getPlant(BlockGetter level, BlockPos pos);
}
