package com.zaltario.morrplants.blocks;

import com.zaltario.morrplants.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DraggleTail extends CropBlock {
    // יצירת תכונת גיל חדשה שמכילה 0-7
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 7);
    //האפשרויות האקראיות של רוטיישן
    public static final IntegerProperty ROTATION = IntegerProperty.m_61631_("rotation",0,7);
    /**
     * Block units (0..1), not sixteenths. This is a thin column from 0.375 to 0.625 across and a
     * full block high.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(
            0.375, 0, 0.375,
            0.625, 1.0, 0.625
    );


 public DraggleTail(Properties properties) {
        super(properties);
    }
    @Override
    public IntegerProperty m_7959_() {
        // The parent's own age property is not registered in the state builder, so every age read
        // must use this AGE.
        return AGE;
    }
    /** הגיל המקסימלי (7) */
    @Override
    public int m_7419_() {
        return 7;
    }

    /** פריט הזרע של הצמח */
    @Override
    protected ItemLike m_6404_() {
        return ModItems.CODA_SEED.get();
    }
    // יצירת מצבים
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent builder is not called, so only AGE and ROTATION exist in the state.
        builder.m_61104_(AGE,ROTATION);
    }

    //קביעת הצמח על מה ניתן ליצור את הצמח
    //מיוחד לבלוק מותאם אישית
    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // This is a fixed list of ground blocks plus the mod's flooded farm block. Any new soil
        // must be added here.
        return state.m_60713_(Blocks.f_50440_) ||
                state.m_60713_(Blocks.f_50493_) ||
                state.m_60713_(Blocks.f_50546_) ||
                state.m_60713_(Blocks.f_50599_) ||
                state.m_60713_(Blocks.f_50195_) ||
                state.m_60713_(Blocks.f_50093_) ||
                state.m_60713_(ModBlocks.FLOODEDFARMBLOCK.get());
    }
    /**
     * בודקת האם הצמח יכול לשרוד בבלוק הנוכחי.
     * הפונקציה תוודא שהבלוק שמתחת לצמח הוא "בלוק חקלאות" תקין.
     */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Survival depends only on the block below, not on light.
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);

        // בדיקה האם הבלוק שמתחת הוא "בלוק חקלאות" תקין באמצעות הפונקציה mayPlaceOn.
        return this.m_6266_(belowState, level, belowPos);
    }
    /**
     * מגדירה את מצב הבלוק בפעם הראשונה שהוא נוצר (כלומר, כאשר השחקן מניח אותו).
     * זו הפעם היחידה שהצמח יקבל בחירה אקראית של rotation.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // ה-age עובר לאפס, וה-rotation מגרילה מספר אקראי בין 0 ל-7.
        return this.m_49966_()
                .m_61124_(AGE, 0)
                .m_61124_(ROTATION, context.m_43725_().m_213780_().m_188503_(8));
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // בדיקת אור: הצמח גדל רק באור 9 ומעלה
        if (level.m_45524_(pos.m_7494_(), 0) >= 9) {
            int age = state.m_61143_(AGE);
            // ודא שהגיל לא עבר את המקסימום (7 בבלוק הזה)
            if (age < this.m_7419_()) {
                int rot = state.m_61143_(ROTATION);
                // Rotation is written back explicitly so a grown plant keeps the angle chosen at
                // placement.
                BlockState newState = state.m_61124_(AGE, age + 1).m_61124_(ROTATION,rot);
                // עדכון הבלוק ללא הרצת עדכונים מיותרים
                level.m_7731_(pos, newState, 2);
            }
        }
    }

    @Override
    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        int age = state.m_61143_(AGE);
        // ודא שהגיל לא עבר את המקסימום
        if (age < this.m_7419_()) {
            int rot = state.m_61143_(ROTATION);
            int maxGrowth = this.m_7419_() - age;
            // The bound is capped at 3 and also at the stages left. For example, age 2 gives
            // nextInt(3)+1, so 1..3 stages. Age 6 gives nextInt(1)+1, always 1, so the age reaches
            // exactly 7 and never overflows.
            int randomGrowth = level.f_46441_.m_188503_(Math.min(maxGrowth, 3)) + 1; //+1 כדי שהגידול יהיה לפחות 1 ולכל היותר 3
            // The min is a second guard. The bound above already keeps age + randomGrowth at or
            // below 7.
            int newAge = Math.min(age + randomGrowth, this.m_7419_());

            // Flag 2 only, the same as normal growth.
            level.m_7731_(pos, state.m_61124_(AGE, newAge).m_61124_(ROTATION,rot), 2);
        }
    }

    /**
     * Light steps by age: 0 for ages 0 to 4, 5 for ages 5 and 6, and 7 only at age 7.
     */
    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // קבלת הגיל המקסימלי (7)
        int maxAge = this.m_7419_();

        // קבלת הגיל הנוכחי של הצמח
        int age = state.m_61143_(AGE);

        // עוצמת האור המקסימלית
        final int MAX_LIGHT = 7;
        // עוצמת האור מתחת לגיל המקסימלי (5)
        final int OTHER_LIGHT = 5;

        // 1. האור המקסימלי (7) ניתן רק כשמגיעים לגיל המקסימלי
        if (age == maxAge) {
            return MAX_LIGHT;
        }

        // 2. אם הגיל 5 ומעלה
        // אך עדיין קטן מהמקסימום, נותנים אור 5
        else if (age >= 5) {
            return OTHER_LIGHT;
        }

        // 3. בכל שאר המקרים (גילאים 0-4), אין אור
        else {
            return 0;
        }
    }

    public OffsetType getOffsetType() {
        // NONE keeps the column centred so it matches SHAPE, which has no offset.
        return OffsetType.NONE;
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }



}
