/*
 * Turns a patch of ground under the placement origin into the given block and may put a plant on
 * each patch cell. The place method checks the target below the origin with canReplaceBlock, then
 * grows a set of positions by random horizontal steps, capped by the configured patch size. Only
 * after that does it write the blocks. All growth checks therefore read the world as it was before
 * the patch. For each placed cell, a DraggleTail with random values may be set above it, based on
 * the configured chance.
 */
package com.zaltario.morrplants.world.features;

import com.zaltario.morrplants.blocks.DraggleTail;
import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.config.ModConfigs;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class FloodedFarmlandFeature extends Feature<NoneFeatureConfiguration> {
    private final Block blockToPlace;

    public FloodedFarmlandFeature(Block block) {
        super(NoneFeatureConfiguration.f_67815_);
        this.blockToPlace = block;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Проверяем, можно ли разместить блок
        BlockPos targetPos = origin.m_7495_();
        // If the starting cell is rejected, the feature writes nothing and reports failure.
        if (!canReplaceBlock(level, targetPos)) {
            return false;
        }

        // Both values are read from config on every placement; plantChance compares against a
        // float in [0, 1), so 0 never plants and 1 always plants above empty cells.
        int patchSize = ModConfigs.SERVER.floodedFarmlandPatchSize.get();
        float plantChance = ModConfigs.SERVER.floodedFarmlandPlantChance.get().floatValue();

        Set<BlockPos> positions = new HashSet<>();
        positions.add(targetPos);

        // Growth stops at patchSize cells or patchSize * 3 tries, whichever comes first. With
        // patchSize 6 there are at most 18 tries and the patch may end smaller. A size of 1 or
        // less leaves only the starting cell.
        int maxAttempts = patchSize * 3;
        for (int i = 0; i < maxAttempts && positions.size() < patchSize; i++) {
            // Picks a random existing cell by skipping a random count in the set's iteration
            // order, so growth can branch from any cell, not just the newest.
            BlockPos existing = positions.stream()
                    .skip(random.m_188503_(positions.size()))
                    .findFirst()
                    .orElse(targetPos);
            Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
            BlockPos newPos = existing.m_121945_(dir);

            // A neighbour already in the set or rejected by canReplaceBlock simply uses up one
            // try.
            if (!positions.contains(newPos) && canReplaceBlock(level, newPos)) {
                positions.add(newPos);
            }
        }

        for (BlockPos pos : positions) {
            // Размещаем затопленную почву
            BlockState placeState = blockToPlace.m_49966_();
            // The f_61362_ property is set only when the block's state has it, so blocks without
            // it are placed in their default state.
            if (placeState.m_61138_(BlockStateProperties.f_61362_)) {
                placeState = placeState.m_61124_(BlockStateProperties.f_61362_, true);
            }
            level.m_7731_(pos, placeState, 2);

            // Попытка разместить Draggle Tail с учётом конфигурируемой вероятности
            BlockPos abovePos = pos.m_7494_();
            // The plant goes only on cells whose upper neighbour passes m_60795_. The random roll
            // happens only then, and a block that is not a DraggleTail is silently skipped.
            if (level.m_8055_(abovePos).m_60795_() && random.m_188501_() < plantChance) {
                if (ModBlocks.DRAGGLE_TAIL.get() instanceof DraggleTail draggleTail) {
                    BlockState plantState = draggleTail.m_49966_()
                            .m_61124_(draggleTail.m_7959_(), random.m_188503_(8))
                            .m_61124_(DraggleTail.ROTATION, random.m_188503_(8));
                    level.m_7731_(abovePos, plantState, 2);
                }
            }
        }

        return true;
    }

    /**
     * Accepts a cell of the ground list only if none of its four horizontal neighbours passes
     * m_60795_. Accepts a cell of the single block checked below only if the block beneath it is
     * in the ground list. Any other block is rejected.
     */
    private boolean canReplaceBlock(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        BlockState belowState = level.m_8055_(pos.m_7495_());

        // Если цель — блок из списка твёрдой почвы
        if (isSolidGround(state)) {
            // Проверяем, что по бокам нет воздуха
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BlockPos neighbor = pos.m_121945_(dir);
                if (level.m_8055_(neighbor).m_60795_()) {
                    return false;
                }
            }
            return true; // Безопасно разместить, если по бокам нет воздуха
        }

        // Иначе блок подходит, только если под ним твёрдая почва
        if (state.m_60713_(Blocks.f_49990_)) {
            return isSolidGround(belowState);
        }

        return false;  // Если блок не в списке, не заменяем
    }

    /**
     * Membership test against a fixed list of nine blocks, shared by both branches of
     * canReplaceBlock.
     */
    private boolean isSolidGround(BlockState state) {
        // Проверка, что блок входит в список твёрдой почвы
        return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50546_) ||
               state.m_60713_(Blocks.f_50599_) || state.m_60713_(Blocks.f_50195_) || state.m_60713_(Blocks.f_49992_) ||
               state.m_60713_(Blocks.f_49993_) || state.m_60713_(Blocks.f_50129_) ||
               state.m_60713_(Blocks.f_220864_);
    }
}
