// Stand-in for Minecraft's Player: a living entity that may be in creative mode.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final boolean creative;

    public Player(Level level, BlockPos pos, boolean creative) {
        super(level, pos);
        this.creative = creative;
    }

    public boolean m_7500_() {
        return creative;
    }
}
