// Stand-in for Minecraft's ServerLevel: the server's world; the host random-ticks its blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    public ServerLevel(Holder<Biome> biome, long seed) {
        super(biome, false, seed);
    }

    /** Gives the block at pos a random tick, if it takes them. */
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_().m_6724_(state)) state.m_60734_().m_213898_(state, this, pos, f_46441_);
    }
}
