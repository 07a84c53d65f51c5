/*
 * A wall-mounted plant block built on the cocoa pod. It stays attached only while the block on the
 * side opposite its facing carries the block tag BlockTags.f_13106_, and it turns into air when an
 * update from that side finds the support gone. A random growth tick goes ahead only where the raw
 * light at its own position is 12 or lower. Its outline is picked from twelve precomputed unions
 * of small boxes, one for each age from 0 to 2 and each horizontal facing. Support, removal and
 * shape all read the facing and age properties inherited from CocoaBlock.
 */
package com.zaltario.morrplants.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Whatever this class does not override, including how the age advances, comes from CocoaBlock.
 */
public class BunglersBane extends CocoaBlock {


    // צורות לפי שלב וכיוון
        // שלב 0 (00)
    private static final VoxelShape STAGE0_NORTH = Shapes.m_83124_(
            m_49796_(5.5, 4, 15, 6.5, 4.5, 16),
            m_49796_(5, 4.5, 14, 7, 5, 16),
            m_49796_(9.5, 6, 15, 10.5, 6.5, 16),
            m_49796_(9, 6.5, 14, 11, 7, 16),
            m_49796_(4, 9.5, 14, 6, 10, 16),
            m_49796_(4.5, 9, 15, 5.5, 9.5, 16)
    );
    /**
     * Same six boxes as STAGE0_NORTH turned a quarter turn, using x' = 16 − z and z' = x. So the
     * north box (5.5, 4, 15)–(6.5, 4.5, 16) becomes (0, 4, 5.5)–(1, 4.5, 6.5), which leans on the
     * west face of the block.
     */
    private static final VoxelShape STAGE0_EAST = Shapes.m_83124_(
            m_49796_(0, 4, 5.5, 1, 4.5, 6.5),
            m_49796_(0, 4.5, 5, 2, 5, 7),
            m_49796_(0, 6, 9.5, 1, 6.5, 10.5),
            m_49796_(0, 6.5, 9, 2, 7, 11),
            m_49796_(0, 9.5, 4, 2, 10, 6),
            m_49796_(0, 9, 4.5, 1, 9.5, 5.5)
    );
    /**
     * Half turn of the north set, using x' = 16 − x and z' = 16 − z. Every box sits at z 0 to 2,
     * against the north face, which is where the support for a south facing lies.
     */
    private static final VoxelShape STAGE0_SOUTH = Shapes.m_83124_(
            m_49796_(9.5, 4, 0, 10.5, 4.5, 1),
            m_49796_(9, 4.5, 0, 11, 5, 2),
            m_49796_(5.5, 6, 0, 6.5, 6.5, 1),
            m_49796_(5, 6.5, 0, 7, 7, 2),
            m_49796_(10, 9.5, 0, 12, 10, 2),
            m_49796_(10.5, 9, 0, 11.5, 9.5, 1)
    );
    /**
     * West rotation, using x' = z and z' = 16 − x. It puts every box at x 14 to 16, against the
     * east face opposite a west facing.
     */
    private static final VoxelShape STAGE0_WEST = Shapes.m_83124_(
            m_49796_(15, 4, 9.5, 16, 4.5, 10.5),
            m_49796_(14, 4.5, 9, 16, 5, 11),
            m_49796_(15, 6, 5.5, 16, 6.5, 6.5),
            m_49796_(14, 6.5, 5, 16, 7, 7),
            m_49796_(14, 9.5, 10, 16, 10, 12),
            m_49796_(15, 9, 10.5, 16, 9.5, 11.5)
    );
        // שלב 1 (01)
    private static final VoxelShape STAGE1_NORTH = Shapes.m_83124_(
            m_49796_(5, 4, 15, 7, 5, 16),
            m_49796_(5, 4.5, 13.25, 7.75, 5, 15),
            m_49796_(7, 4.5, 14, 8.5, 5, 16),
            m_49796_(4.25, 4.5, 14, 5, 5, 16),
            m_49796_(9, 6, 15, 11, 7, 16),
            m_49796_(7.5, 6.5, 13.5, 9, 7, 16),
            m_49796_(11, 6.5, 14, 11.75, 7, 16),
            m_49796_(9, 6.5, 13, 11.5, 7, 15),
            m_49796_(4, 9, 15, 6, 10, 16),
            m_49796_(3, 9.5, 13.75, 4, 10, 16),
            m_49796_(6, 9.5, 13.5, 6.75, 10, 16),
            m_49796_(4, 9.5, 13, 6, 10, 15)
    );
    /**
     * Stage 1 keeps the three clusters at heights 4–5, 6–7 and 9–10 but widens each one to four
     * boxes reaching up to 3 pixels from the wall. The east set uses the same x' = 16 − z, z' = x
     * rotation as stage 0, so the north box (5, 4, 15)–(7, 5, 16) becomes (0, 4, 5)–(1, 5, 7).
     */
    private static final VoxelShape STAGE1_EAST = Shapes.m_83124_(
            m_49796_(0, 4, 5, 1, 5, 7),
            m_49796_(1, 4.5, 5, 2.75, 5, 7.75),
            m_49796_(0, 4.5, 7, 2, 5, 8.5),
            m_49796_(0, 4.5, 4.25, 2, 5, 5),
            m_49796_(0, 6, 9, 1, 7, 11),
            m_49796_(0, 6.5, 7.5, 2.5, 7, 9),
            m_49796_(0, 6.5, 11, 2, 7, 11.75),
            m_49796_(1, 6.5, 9, 3, 7, 11.5),
            m_49796_(0, 9, 4, 1, 10, 6),
            m_49796_(0, 9.5, 3, 2.25, 10, 4),
            m_49796_(0, 9.5, 6, 2.5, 10, 6.75),
            m_49796_(1, 9.5, 4, 3, 10, 6)
    );
    /**
     * Half turn of STAGE1_NORTH, so all twelve boxes sit within z 0 to 3 against the north face.
     */
    private static final VoxelShape STAGE1_SOUTH = Shapes.m_83124_(
            m_49796_(9, 4, 0, 11, 5, 1),
            m_49796_(8.25, 4.5, 1, 11, 5, 2.75),
            m_49796_(7.5, 4.5, 0, 9, 5, 2),
            m_49796_(11, 4.5, 0, 11.75, 5, 2),
            m_49796_(5, 6, 0, 7, 7, 1),
            m_49796_(7, 6.5, 0, 8.5, 7, 2.5),
            m_49796_(4.25, 6.5, 0, 5, 7, 2),
            m_49796_(4.5, 6.5, 1, 7, 7, 3),
            m_49796_(10, 9, 0, 12, 10, 1),
            m_49796_(12, 9.5, 0, 13, 10, 2.25),
            m_49796_(9.25, 9.5, 0, 10, 10, 2.5),
            m_49796_(10, 9.5, 1, 12, 10, 3)
    );
    /**
     * Quarter turn of STAGE1_NORTH the other way, so all twelve boxes sit within x 13 to 16
     * against the east face.
     */
    private static final VoxelShape STAGE1_WEST = Shapes.m_83124_(
            m_49796_(15, 4, 9, 16, 5, 11),
            m_49796_(13.25, 4.5, 8.25, 15, 5, 11),
            m_49796_(14, 4.5, 7.5, 16, 5, 9),
            m_49796_(14, 4.5, 11, 16, 5, 11.75),
            m_49796_(15, 6, 5, 16, 7, 7),
            m_49796_(13.5, 6.5, 7, 16, 7, 8.5),
            m_49796_(14, 6.5, 4.25, 16, 7, 5),
            m_49796_(13, 6.5, 4.5, 15, 7, 7),
            m_49796_(15, 9, 10, 16, 10, 12),
            m_49796_(13.75, 9.5, 12, 16, 10, 13),
            m_49796_(13.5, 9.5, 9.25, 16, 10, 10),
            m_49796_(13, 9.5, 10, 15, 10, 12)
    );
        // שלב 2 (10)
    private static final VoxelShape STAGE2_NORTH = Shapes.m_83124_(
            m_49796_(3, 4, 14.75, 7.25, 5, 16),
            m_49796_(3.5, 4.5, 13, 6.5, 5, 14.75),
            m_49796_(7.25, 4.5, 14.75, 8.5, 5, 16),
            m_49796_(2.25, 4.5, 13.5, 3.5, 5, 14.75),
            m_49796_(6.5, 4.5, 13.5, 7.5, 5, 14.75),
            m_49796_(2, 4.5, 14.75, 3, 5, 16),
            m_49796_(7, 6, 14.75, 12, 7, 16),
            m_49796_(12, 6.5, 14.75, 13.25, 7, 16),
            m_49796_(11.5, 6.5, 13.5, 12.75, 7, 14.75),
            m_49796_(6.5, 6.5, 13.5, 8.5, 7, 14.75),
            m_49796_(8.5, 6.5, 13, 11.5, 7, 14.75),
            m_49796_(6, 6.5, 14.75, 7, 7, 16),
            m_49796_(3, 9, 14.75, 8, 10, 16),
            m_49796_(4, 9.5, 13, 7, 10, 14.75),
            m_49796_(8, 9.5, 14.75, 9, 10, 16),
            m_49796_(2, 9.5, 14.75, 3, 10, 16),
            m_49796_(7, 9.5, 13.5, 8.5, 10, 14.75),
            m_49796_(2.5, 9.5, 13.5, 4, 10, 14.75)
    );
    /**
     * Stage 2 grows each cluster to six boxes while still reaching at most 3 pixels from the wall.
     * For example, the north base (3, 4, 14.75)–(7.25, 5, 16) rotates to (0, 4, 3)–(1.25, 5, 7.25)
     * here.
     */
    private static final VoxelShape STAGE2_EAST = Shapes.m_83124_(
            m_49796_(0, 4, 3, 1.25, 5, 7.25),
            m_49796_(1.25, 4.5, 3.5, 3, 5, 6.5),
            m_49796_(0, 4.5, 7.25, 1.25, 5, 8.5),
            m_49796_(1.25, 4.5, 2.25, 2.5, 5, 3.5),
            m_49796_(1.25, 4.5, 6.5, 2.5, 5, 7.5),
            m_49796_(0, 4.5, 2, 1.25, 5, 3),
            m_49796_(0, 6, 7, 1.25, 7, 12),
            m_49796_(0, 6.5, 12, 1.25, 7, 13.25),
            m_49796_(1.25, 6.5, 11.5, 2.5, 7, 12.75),
            m_49796_(1.25, 6.5, 6.5, 2.5, 7, 8.5),
            m_49796_(1.25, 6.5, 8.5, 3, 7, 11.5),
            m_49796_(0, 6.5, 6, 1.25, 7, 7),
            m_49796_(0, 9, 3, 1.25, 10, 8),
            m_49796_(1.25, 9.5, 4, 3, 10, 7),
            m_49796_(0, 9.5, 8, 1.25, 10, 9),
            m_49796_(0, 9.5, 2, 1.25, 10, 3),
            m_49796_(1.25, 9.5, 7, 2.5, 10, 8.5),
            m_49796_(1.25, 9.5, 2.5, 2.5, 10, 4)
    );
    /**
     * South rotation of stage 2, with x' = 16 − x and z' = 16 − z, kept within z 0 to 3.
     */
    private static final VoxelShape STAGE2_SOUTH = Shapes.m_83124_(
            m_49796_(8.75, 4, 0, 13, 5, 1.25),
            m_49796_(9.5, 4.5, 1.25, 12.5, 5, 3),
            m_49796_(7.5, 4.5, 0, 8.75, 5, 1.25),
            m_49796_(12.5, 4.5, 1.25, 13.75, 5, 2.5),
            m_49796_(8.5, 4.5, 1.25, 9.5, 5, 2.5),
            m_49796_(13, 4.5, 0, 14, 5, 1.25),
            m_49796_(4, 6, 0, 9, 7, 1.25),
            m_49796_(2.75, 6.5, 0, 4, 7, 1.25),
            m_49796_(3.25, 6.5, 1.25, 4.5, 7, 2.5),
            m_49796_(7.5, 6.5, 1.25, 9.5, 7, 2.5),
            m_49796_(4.5, 6.5, 1.25, 7.5, 7, 3),
            m_49796_(9, 6.5, 0, 10, 7, 1.25),
            m_49796_(8, 9, 0, 13, 10, 1.25),
            m_49796_(9, 9.5, 1.25, 12, 10, 3),
            m_49796_(7, 9.5, 0, 8, 10, 1.25),
            m_49796_(13, 9.5, 0, 14, 10, 1.25),
            m_49796_(7.5, 9.5, 1.25, 9, 10, 2.5),
            m_49796_(12, 9.5, 1.25, 13.5, 10, 2.5)
    );
    /**
     * West rotation of stage 2, with x' = z and z' = 16 − x, kept within x 13 to 16.
     */
    private static final VoxelShape STAGE2_WEST = Shapes.m_83124_(
            m_49796_(14.75, 4, 8.75, 16, 5, 13),
            m_49796_(13, 4.5, 9.5, 14.75, 5, 12.5),
            m_49796_(14.75, 4.5, 7.5, 16, 5, 8.75),
            m_49796_(13.5, 4.5, 12.5, 14.75, 5, 13.75),
            m_49796_(13.5, 4.5, 8.5, 14.75, 5, 9.5),
            m_49796_(14.75, 4.5, 13, 16, 5, 14),
            m_49796_(14.75, 6, 4, 16, 7, 9),
            m_49796_(14.75, 6.5, 2.75, 16, 7, 4),
            m_49796_(13.5, 6.5, 3.25, 14.75, 7, 4.5),
            m_49796_(13.5, 6.5, 7.5, 14.75, 7, 9.5),
            m_49796_(13, 6.5, 4.5, 14.75, 7, 7.5),
            m_49796_(14.75, 6.5, 9, 16, 7, 10),
            m_49796_(14.75, 9, 8, 16, 10, 13),
            m_49796_(13, 9.5, 9, 14.75, 10, 12),
            m_49796_(14.75, 9.5, 7, 16, 10, 8),
            m_49796_(14.75, 9.5, 13, 16, 10, 14),
            m_49796_(13.5, 9.5, 7.5, 14.75, 10, 9),
            m_49796_(13.5, 9.5, 12, 14.75, 10, 13.5)
    );

    /**
     * Block properties pass straight to CocoaBlock; no extra setup happens here.
     */
    public BunglersBane(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.m_61143_(f_54117_);
        // The support is looked up on the side opposite the facing. For NORTH, the position one
        // step SOUTH (toward +z) is checked, which matches the north shapes sitting at z 14 to 16.
        BlockPos supportPos = pos.m_121945_(facing.m_122424_());
        BlockState supportState = level.m_8055_(supportPos);

        // בדיקה אם הבלוק התומך נמצא בתגית הגזעים המתאימה
        boolean hasValidSupport = supportState.m_204336_(BlockTags.f_13106_);

        // Tag membership is the whole test: any state in the tag passes, and nothing else about
        // the position is checked.
        return hasValidSupport;
    }

    /**
     * m_45524_ with a darkening of 0 reads the raw light at the pod's own position. At light 12
     * the tick is passed on; at 13 or more, such as open sky in daylight at 15, nothing happens
     * that tick.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // גדל רק באור 12 ומטה
        if (level.m_45524_(pos, 0) <= 12) {
            // The light test only gates the tick. Whether and how far the age advances is left to
            // CocoaBlock.
            super.m_213898_(state, level, pos, random);
        }
    }

    /**
     * Runs when a neighbor changes, and only a change reported from the support side can remove
     * the pod here. For a NORTH pod, an update from SOUTH re-runs the survival check via m_60710_,
     * which reaches m_7898_ above. If that check fails, the method returns air and the pod
     * disappears.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // מושך את ה-FACING ישירות מהבלוק הנוכחי
        Direction facing = state.m_61143_(f_54117_);

        // אם העדכון מגיע מכיוון הבלוק התומך
        // ואם הבלוק כבר לא יכול לשרוד
        if (direction == facing.m_122424_() && !state.m_60710_(level, pos)) {
            // הופכים לאוויר
            return Blocks.f_50016_.m_49966_();
        }

        // Updates from any other direction, or a support that still passes, go to CocoaBlock's own
        // handling.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    // צורה לפי גיל וכיוון
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The age property comes from CocoaBlock and ranges from 0 to 2, matching the three stage
        // sets.
        int age = state.m_61143_(CocoaBlock.f_51736_);

        //קבלת הכיוון
        Direction facing = state.m_61143_(f_54117_);
        // Age picks the stage and facing picks the rotation. For example, age 1 with facing WEST
        // returns STAGE1_WEST, whose boxes run along the east face.
        switch (age) {
            case 0:
                return switch (facing) {
                    case NORTH -> STAGE0_NORTH;
                    case EAST -> STAGE0_EAST;
                    case SOUTH -> STAGE0_SOUTH;
                    case WEST -> STAGE0_WEST;
                    // Any facing that is not one of the four horizontal directions falls back to
                    // the north shape of the same stage.
                    default -> STAGE0_NORTH;
                };
            case 1:
                return switch (facing) {
                    case NORTH -> STAGE1_NORTH;
                    case EAST -> STAGE1_EAST;
                    case SOUTH -> STAGE1_SOUTH;
                    case WEST -> STAGE1_WEST;
                    default -> STAGE1_NORTH;
                };
            case 2:
                return switch (facing) {
                    case NORTH -> STAGE2_NORTH;
                    case EAST -> STAGE2_EAST;
                    case SOUTH -> STAGE2_SOUTH;
                    case WEST -> STAGE2_WEST;
                    default -> STAGE2_NORTH;
                };
            // Ages outside 0 to 2 fall back to the smallest shape, STAGE0_NORTH.
            default:
                return STAGE0_NORTH;
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the parent's properties are registered, so the state holds exactly CocoaBlock's
        // facing and age, which every method in this class reads.
        super.m_7926_(builder);
    }
}
