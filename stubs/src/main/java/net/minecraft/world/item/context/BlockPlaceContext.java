// Stand-in for Minecraft's BlockPlaceContext: a use of an item whose clicked position is the spot a block goes.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context, BlockPos spot) {
        // The spot is taken as given; Minecraft's works it out from the hit.
        super(context.level, context.player, context.hand, spot, context.face);
    }
}
