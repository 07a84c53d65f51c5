// Stand-in for Minecraft's BlockItem: places its block one step out of the clicked face, into air or water.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // Always places beside the clicked face, while Minecraft places into the clicked block
        // itself when that block is replaceable.
        BlockPos spot = context.m_8083_().m_121945_(context.m_43719_());
        BlockState there = level.m_8055_(spot);
        if (!there.m_60795_() && !there.m_60713_(Blocks.f_49990_)) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(new BlockPlaceContext(context, spot));
        if (!state.m_60710_(level, spot)) return InteractionResult.FAIL;
        // No placement sound plays here, unlike in Minecraft.
        level.m_7731_(spot, state, 3);
        Player player = context.m_43723_();
        if (player == null || !player.m_7500_()) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
