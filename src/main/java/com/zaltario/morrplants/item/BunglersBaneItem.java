/*
 * An item that places its BunglersBane block on the side of another block. Only horizontal faces
 * of blocks in the BlockTags.f_13106_ tag are accepted. The new state takes the clicked face as
 * f_61374_, with CocoaBlock.f_51736_ set to 0. It is set only if m_60710_ passes at the target and
 * m_46859_ is true there; one item is consumed unless m_7500_ is true, and every rejected case
 * returns FAIL.
 */
package com.zaltario.morrplants.item;

import com.zaltario.morrplants.blocks.BunglersBane;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BunglersBaneItem extends Item {
    /**
     * This is the block that gets placed; ModItems shares this item class between two different
     * blocks.
     */
    private final BunglersBane block;

    public BunglersBaneItem(BunglersBane block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        Direction clickedFace = context.m_43719_();
        // The target is the neighbour across the clicked face, e.g. clicking the east face places
        // one block to the east.
        BlockPos placePos = clickedPos.m_121945_(clickedFace);

        // Vertical faces fail at once, before the clicked block is even read.
        if (clickedFace == Direction.UP || clickedFace == Direction.DOWN)
            return InteractionResult.FAIL;

        BlockState clickedState = level.m_8055_(clickedPos);
        if (!clickedState.m_204336_(BlockTags.f_13106_)) return InteractionResult.FAIL;

        // The f_61374_ value is the clicked face itself, e.g. EAST when the east side was clicked.
        BlockState stateToPlace = block.m_49966_()
                .m_61124_(BlockStateProperties.f_61374_, clickedFace)
                .m_61124_(CocoaBlock.f_51736_, 0);

        if (stateToPlace.m_60710_(level, placePos) && level.m_46859_(placePos)) {
            level.m_7731_(placePos, stateToPlace, 3);
            level.m_5594_(context.m_43723_(), placePos, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (!context.m_43723_().m_7500_())
                context.m_43722_().m_41774_(1);
            // The result depends on m_5776_ of the level, so each side returns its own success
            // value.
            return InteractionResult.m_19078_(level.m_5776_());
        }

        return InteractionResult.FAIL;
    }
}
