package com.zaltario.morrplants.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

/**
 * Tells whether a spot will stay dark once the world is lit. During world generation the light is
 * not computed yet, so this reads blocks instead: a spot stays dark when a block that is not air
 * stands above it within COVER_HEIGHT, as a tree's crown or an overhang does.
 */
public class ShadowChecker {
    /** How far above the spot a covering block still shades it. */
    public static final int COVER_HEIGHT = 16;

    /**
     * Scans the sixteen heights from pos+1 to pos+16, never the spot itself, and stops at the
     * first hit. From y 64 a cover at y 80 counts; one at y 81 does not.
     */
    public static boolean willBeDarkEnough(BlockGetter level, BlockPos pos) {
        for (int dy = 1; dy <= COVER_HEIGHT; dy++) {
            if (!level.m_8055_(pos.m_7918_(0, dy, 0)).m_60795_()) return true;
        }
        return false;
    }
}
