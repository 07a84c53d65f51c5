// Stand-in for Minecraft's UseOnContext: a player using the item in a hand on a face of a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    final Level level;
    final Player player;
    final InteractionHand hand;
    final BlockPos pos;
    final Direction face;

    public UseOnContext(Level level, Player player, InteractionHand hand, BlockPos pos, Direction face) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public Level m_43725_() { return level; }

    public BlockPos m_8083_() { return pos; }

    public Direction m_43719_() { return face; }

    public Player m_43723_() { return player; }

    /**
     * This reads the hand again on each call, while Minecraft's context keeps the stack it was
     * made with.
     */
    public ItemStack m_43722_() { return player.getItemInHand(hand); }
}
