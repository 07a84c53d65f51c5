/*
 * Handles right-clicks on blocks with a hoe. When the target is Blocks.f_50093_ or the mod's
 * frozen farm block, the server side replaces it with the flooded farm block with WATERLOGGED set
 * to true. It then plays a sound or a level event, damages the hoe unless m_7500_ is true, and
 * cancels the event with SUCCESS so the default hoe use does not also run. Other blocks and
 * non-hoe items are left untouched.
 */
package com.zaltario.morrplants.events;

import com.zaltario.morrplants.blocks.FloodedFarmBlock;
import com.zaltario.morrplants.blocks.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the class on the Forge event bus for morrplants, which is why the handler is static.
 */
@Mod.EventBusSubscriber(modid = "morrplants")
public class ModEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        // Empty stacks and non-hoe items return before anything changes, leaving the event
        // uncancelled.
        if (heldItem.m_41619_() || !(heldItem.m_41720_() instanceof HoeItem)) return;

        if (state.m_60734_() == Blocks.f_50093_) {
            // Returns before cancelling wherever f_46443_ is true, so the block change, sound and
            // tool damage happen only on the other side.
            if (level.f_46443_) return;
            BlockState floodedState = ModBlocks.FLOODEDFARMBLOCK.get().m_49966_()
                    .m_61124_(FloodedFarmBlock.WATERLOGGED, true);
            level.m_7731_(pos, floodedState, 3);
            level.m_5594_(null, pos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (!player.m_7500_()) heldItem.m_41622_(1, player, p -> p.m_21190_(event.getHand()));
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        } else if (state.m_60734_() == ModBlocks.FROZEN_FARMBLOCK.get()) {
            if (level.f_46443_) return;
            BlockState floodedState = ModBlocks.FLOODEDFARMBLOCK.get().m_49966_()
                    .m_61124_(FloodedFarmBlock.WATERLOGGED, true);
            level.m_7731_(pos, floodedState, 3);
            // Ice break particles and sound
            level.m_46796_(2001, pos, Block.m_49956_(Blocks.f_50126_.m_49966_()));
            if (!player.m_7500_()) heldItem.m_41622_(1, player, p -> p.m_21190_(event.getHand()));
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
