/*
 * Places one block of the given BunglersBane type beside a tagged block near the placement origin.
 * The place method first scans a cylinder around the origin. For each tagged block it records the
 * first horizontal side where the block, with CocoaBlock.f_54117_ set to that direction and
 * CocoaBlock.f_51736_ set to 0, passes the level's checks. It then picks one recorded spot at
 * random and sets it. It returns false only when the scan found no spot.
 */
package com.zaltario.morrplants.world.features;

import com.zaltario.morrplants.blocks.BunglersBane;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class BunglersBaneFeature extends Feature<NoneFeatureConfiguration> {
    private final BunglersBane block;

    public BunglersBaneFeature(Codec<NoneFeatureConfiguration> codec, BunglersBane block) {
        super(codec);
        this.block = block;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // The scan covers a disc of radius 8 over 17 layers (dy from -8 to 8): 197 columns, so up
        // to 3349 positions are read on each call.
        int radius = 8;
        int heightRange = 8;

        record Candidate(BlockPos pos, Direction facing) {}
        List<Candidate> candidates = new ArrayList<>();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Keeps only columns inside the circle: (8, 0) gives 64 and stays, while (6, 6)
                // gives 72 > 64 and is skipped.
                if (dx * dx + dz * dz > radius * radius) continue;

                for (int dy = -heightRange; dy <= heightRange; dy++) {
                    BlockPos checkPos = origin.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(checkPos);

                    if (!state.m_204336_(BlockTags.f_13106_)) continue;

                    // Sides are tried in Direction.Plane.HORIZONTAL order, and the break keeps
                    // only the first accepted side. Each tagged block adds at most one candidate,
                    // but a spot next to two tagged blocks can be added twice, which raises its
                    // chance of being picked.
                    for (Direction direction : Direction.Plane.HORIZONTAL) {
                        BlockPos placePos = checkPos.m_121945_(direction);
                        BlockState placeState = block.m_49966_()
                                .m_61124_(CocoaBlock.f_54117_, direction)
                                .m_61124_(CocoaBlock.f_51736_, 0);

                        if (level.m_46859_(placePos) && placeState.m_60710_(level, placePos)) {
                            candidates.add(new Candidate(placePos, direction));
                            break;
                        }
                    }
                }
            }
        }

        // With no candidate nothing is written, and the false result reports that nothing was
        // placed.
        if (candidates.isEmpty()) return false;

        // Случайно выбираем одного кандидата
        Candidate chosen = candidates.get(random.m_188503_(candidates.size()));
        // m_188503_(size) gives an index with each list entry equally likely; f_51736_ gets
        // m_216332_(0, 2) here instead of the 0 used in the scan.
        level.m_7731_(chosen.pos, block.m_49966_()
                .m_61124_(CocoaBlock.f_54117_, chosen.facing)
                .m_61124_(CocoaBlock.f_51736_, random.m_216332_(0, 2)), 2);

        return true;
    }
}
