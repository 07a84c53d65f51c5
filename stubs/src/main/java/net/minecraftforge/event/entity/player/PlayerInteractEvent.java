// Stand-in for Forge's PlayerInteractEvent: a player using the item in a hand on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getEntity() {
        return player;
    }

    public Level getLevel() {
        return player.m_9236_();
    }

    public BlockPos getPos() {
        return pos;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return player.getItemInHand(hand);
    }

    // Stand-in for Forge's RightClickBlock: a right click on a block; cancelable, with the result it then gives.
    public static class RightClickBlock extends PlayerInteractEvent {
        private InteractionResult result = InteractionResult.PASS;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
            super(player, hand, pos);
        }

        /**
         * Canceling only sets the flag: there are no use-block or use-item results, which Forge's
         * event also sets to deny on cancel.
         */
        @Override
        public boolean isCancelable() {
            return true;
        }

        public InteractionResult getCancellationResult() {
            return result;
        }

        public void setCancellationResult(InteractionResult result) {
            this.result = result;
        }
    }
}
