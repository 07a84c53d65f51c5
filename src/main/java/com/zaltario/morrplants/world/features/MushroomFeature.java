/*
 * Scatters a mushroom block around the placement origin. Each call reads the try count and both
 * spreads from the suppliers, then makes that many random tries. It places the block's default
 * state at every position that passes the level checks, the state's own check and
 * ShadowChecker.willBeDarkEnough. It returns true when at least one block was set.
 */
package com.zaltario.morrplants.world.features;

import com.zaltario.morrplants.world.ShadowChecker;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MushroomFeature extends Feature<NoneFeatureConfiguration> {
    private final Block mushroomBlock;
    private final Supplier<Integer> tries;       // количество попыток
    private final Supplier<Integer> xzSpread;    // разброс по X и Z
    private final Supplier<Integer> ySpread;     // разброс по Y

    public MushroomFeature(Block mushroomBlock, Supplier<Integer> tries, Supplier<Integer> xzSpread, Supplier<Integer> ySpread) {
        super(NoneFeatureConfiguration.f_67815_);
        this.mushroomBlock = mushroomBlock;
        this.tries = tries;
        this.xzSpread = xzSpread;
        this.ySpread = ySpread;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockState mushroom = mushroomBlock.m_49966_();
        // Suppliers are read once per call, so all tries in one placement share the same values.
        int triesCount = tries.get();
        int xz = xzSpread.get();
        int y = ySpread.get();

        boolean placedAny = false;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (int i = 0; i < triesCount; i++) {
            // Subtracting two draws gives a spread peaked at zero: with xz 4 each draw is 0 to 3,
            // so dx runs from -3 to 3. A value of 0 comes up in 4 of 16 pairs, while ±3 comes up
            // in 1 of 16 each.
            int dx = random.m_188503_(xz) - random.m_188503_(xz);
            int dy = random.m_188503_(y) - random.m_188503_(y);
            int dz = random.m_188503_(xz) - random.m_188503_(xz);

            mutable.m_122154_(origin, dx, dy, dz);

            if (level.m_46859_(mutable) && mushroom.m_60710_(level, mutable)) {
                // Проверяем, будет ли достаточно темно с помощью кастомного ShadowChecker
                if (ShadowChecker.willBeDarkEnough(level, mutable)) {
                    // The mutable position is reused for every try; the result only records
                    // whether any try succeeded.
                    level.m_7731_(mutable, mushroom, 2);
                    placedAny = true;
                }
            }
        }

        return placedAny;
    }
}
