// Stand-in for Minecraft's Level: one plain world, a map of positions to block states (missing is air), one biome,
// block light set by the host, and a seeded random.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Level implements LevelAccessor {
    public final RandomSource f_46441_;
    public final boolean f_46443_;
    private final Holder<Biome> biome;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> blockLight = new HashMap<>();

    public Level(Holder<Biome> biome, boolean clientSide, long seed) {
        this.biome = biome;
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.create(seed);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    /** Stores the state, then lets each neighbour update its shape towards the changed block. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos at = pos.immutable();
        if (state.m_60795_()) blocks.remove(at);
        else blocks.put(at, state);
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = at.m_121945_(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            BlockState updated = neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, neighbourPos, at);
            // This recurses with no depth limit and sends only shape updates, unlike Minecraft,
            // which caps the recursion and also notifies neighbours on flag 3.
            if (!updated.equals(neighbour)) m_7731_(neighbourPos, updated, flags);
        }
        // This always returns true, while Minecraft's setBlock gives false when the state did not
        // change.
        return true;
    }

    public void setBlockLight(BlockPos pos, int light) {
        blockLight.put(pos.immutable(), light);
    }

    public boolean m_45527_(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY());
    }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        // Sky light here is only 15 or 0 with no spread, unlike the game's light engine, which
        // propagates light and lets it fall off.
        if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0;
        return blockLight.getOrDefault(pos, 0);
    }

    @Override
    public int m_45524_(BlockPos pos, int darkening) {
        return Math.max(m_45517_(LightLayer.BLOCK, pos), m_45517_(LightLayer.SKY, pos) - darkening);
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    /** The stand-in plays no sound. */
    public void m_5594_(Player player, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) {
    }

    /** The stand-in draws no particles. */
    public void m_46796_(int type, BlockPos pos, int data) {
    }
}
