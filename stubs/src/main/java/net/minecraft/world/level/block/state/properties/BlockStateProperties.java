// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod names.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");
    public static final Property<Direction> f_61374_ = new Property<>("facing", List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
}
