/*
 * Exercises the log-side plants, the two mushrooms, the water walking effect and the two foods.
 * Each test works in its own small level with one oak log at LOG. Helpers build that level, a
 * plant state with facing and age taken from CocoaBlock's properties, a player holding two items,
 * and an item use on one face of a block. States are compared whole, so a new block property
 * changes the expected values. Water walking is tested by posting a living tick event to the bus
 * and reading the motion the subscriber leaves.
 */
package com.zaltario.morrplants;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.effects.ModEffects;
import com.zaltario.morrplants.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.Host;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlantsTest {
    /**
     * Every test puts its log at this spot. Plants are placed next to it on the horizontal sides.
     */
    static final BlockPos LOG = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    static ServerLevel levelWithLog() {
        // Biome temperature 0.8, and a fresh level on each call, so tests do not see each other's
        // blocks.
        ServerLevel level = new ServerLevel(new Holder<>(null, new Biome(0.8F)), 1L);
        level.m_7731_(LOG, Blocks.OAK_LOG.m_49966_(), 3);
        return level;
    }

    static BlockState plant(Block block, Direction facing, int age) {
        // The plant blocks are expected to carry CocoaBlock's facing and age properties. Both are
        // set here so a whole state can be compared.
        return block.m_49966_().m_61124_(CocoaBlock.f_54117_, facing).m_61124_(CocoaBlock.f_51736_, age);
    }

    static Player holding(ServerLevel level, boolean creative, Item item) {
        // The player stands three blocks off in x and z, so it fills none of the log's side spots.
        Player player = new Player(level, LOG.m_7918_(3, 0, 3), creative);
        // Two items, so a use that takes one leaves 1 and a use that takes none leaves 2.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        return player;
    }

    static InteractionResult use(Player player, BlockPos pos, Direction face) {
        // Calls the held item's use method directly, without the event bus, so only the item's own
        // logic runs.
        return player.getItemInHand(InteractionHand.MAIN_HAND).m_41720_()
                .m_6225_(new UseOnContext(player.m_9236_(), player, InteractionHand.MAIN_HAND, pos, face));
    }

    static String boxes(VoxelShape shape) {
        // Turns an outline into text so that outlines can be collected in a set and compared.
        return Arrays.deepToString(shape.boxes().toArray());
    }

    /** Job 7: the item places the plant out of a log's side face, facing it, age 0, using one item unless creative. */
    @Test
    void itemPlacesPlantOnLogSide() {
        ServerLevel level = levelWithLog();
        Player player = holding(level, false, ModItems.BUNGLERS_BANE.get());
        // The east face is clicked, so the plant appears east of the log, facing east, at age 0.
        assertEquals(InteractionResult.CONSUME, use(player, LOG, Direction.EAST));
        assertEquals(plant(ModBlocks.BUNGLERS_BANE.get(), Direction.EAST, 0), level.m_8055_(LOG.m_121945_(Direction.EAST)));
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        Player creative = holding(level, true, ModItems.HYPHA_FACIA.get());
        assertEquals(InteractionResult.CONSUME, use(creative, LOG, Direction.SOUTH));
        assertEquals(plant(ModBlocks.HYPHA_FACIA.get(), Direction.SOUTH, 0), level.m_8055_(LOG.m_121945_(Direction.SOUTH)));
        // A creative player gets the same placement but keeps both items.
        assertEquals(2, creative.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    /** Job 7 rules: top and bottom faces, a block that is no log and a filled spot place nothing. */
    @Test
    void itemRefusesBadSpots() {
        ServerLevel level = levelWithLog();
        BlockPos stone = new BlockPos(5, 64, 0);
        level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        // Stone north of the log makes that spot already filled.
        level.m_7731_(LOG.m_121945_(Direction.NORTH), Blocks.STONE.m_49966_(), 3);
        Player player = holding(level, false, ModItems.BUNGLERS_BANE.get());
        assertEquals(InteractionResult.FAIL, use(player, LOG, Direction.UP));
        assertEquals(InteractionResult.FAIL, use(player, LOG, Direction.DOWN));
        assertEquals(InteractionResult.FAIL, use(player, stone, Direction.EAST));
        assertEquals(InteractionResult.FAIL, use(player, LOG, Direction.NORTH));
        assertTrue(level.m_46859_(LOG.m_7494_()) && level.m_46859_(LOG.m_7495_()));
        assertTrue(level.m_46859_(stone.m_121945_(Direction.EAST)));
        assertEquals(Blocks.STONE.m_49966_(), level.m_8055_(LOG.m_121945_(Direction.NORTH)));
        // Every refused use left the stack at 2, so a failed placement takes no item.
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    /** Job 7 rules: the plant grows one age per random tick at raw light 12, not at 13, and breaks when its log goes. */
    @Test
    void plantGrowsInShadeAndBreaksWithoutLog() {
        ServerLevel level = levelWithLog();
        BlockPos pos = LOG.m_121945_(Direction.NORTH);
        Block bane = ModBlocks.BUNGLERS_BANE.get();
        level.m_7731_(pos, plant(bane, Direction.NORTH, 0), 3);
        // Stone above the plant covers it.
        level.m_7731_(pos.m_7494_(), Blocks.STONE.m_49966_(), 3);
        // Light 12 lets the plant grow and light 13 does not, so growth needs light of at most 12.
        level.setBlockLight(pos, 12);
        level.randomTick(pos);
        assertEquals(plant(bane, Direction.NORTH, 1), level.m_8055_(pos));
        level.setBlockLight(pos, 13);
        level.randomTick(pos);
        assertEquals(plant(bane, Direction.NORTH, 1), level.m_8055_(pos));

        // Replacing the log must remove the plant that was beside it.
        level.m_7731_(LOG, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(level.m_46859_(pos));
    }

    /** Job 7 rule: each age and facing has its own outline, touching the side of the log behind it. */
    @Test
    void plantOutlinePerAgeAndFacing() {
        Block bane = ModBlocks.BUNGLERS_BANE.get();
        // Gives the index into bounds() that faces the log for each facing. Indices 0 to 2 are
        // checked against 0.0 and 3 to 5 against 1.0. For example, a NORTH-facing plant stands
        // north of the log, so index 5 must be 1.0.
        Map<Direction, Integer> logSide = Map.of(Direction.NORTH, 5, Direction.SOUTH, 2, Direction.EAST, 0, Direction.WEST, 3);
        Set<String> seen = new HashSet<>();
        for (int age = 0; age <= 2; age++) {
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                VoxelShape shape = bane.m_5940_(plant(bane, facing, age), null, LOG, null);
                seen.add(boxes(shape));
                int i = logSide.get(facing);
                assertEquals(i < 3 ? 0.0 : 1.0, shape.bounds()[i], facing + " age " + age);
            }
        }
        // Three ages times four facings gives 12 outlines, and every one must differ.
        assertEquals(12, seen.size());
    }

    /** Job 8: both mushrooms refuse bone meal and have their own outlines; luminous russula gives light 7, violet coprinus 0. */
    @Test
    void mushrooms() {
        ServerLevel level = levelWithLog();
        BlockPos pos = LOG.m_7494_();
        // The set starts with the full cube, so neither mushroom's outline may be a full block.
        Set<String> shapes = new HashSet<>(Set.of(boxes(Shapes.m_83048_(0, 0, 0, 1, 1, 1))));
        for (Block mushroom : List.of(ModBlocks.LUMINOUS_RUSSULA.get(), ModBlocks.VIOLET_COPRINUS.get())) {
            BlockState state = mushroom.m_49966_();
            level.m_7731_(pos, state, 3);
            // The mushroom's bone meal check must refuse, and the state at the spot must stay the
            // same.
            assertFalse(((MushroomBlock) mushroom).m_221773_(level, pos, state, level.f_46441_));
            assertEquals(state, level.m_8055_(pos));
            // add returns false on a duplicate. So each mushroom outline must differ from the full
            // cube and from the other mushroom.
            assertTrue(shapes.add(boxes(mushroom.m_5940_(state, level, pos, null))));
            int light = mushroom == ModBlocks.LUMINOUS_RUSSULA.get() ? 7 : 0;
            assertEquals(light, mushroom.getLightEmission(state, level, pos));
        }
    }

    static LivingEntity tick(ServerLevel level, BlockPos pos, boolean effect, double x, double y, double z) {
        // Optionally gives the entity water walking for 200 ticks at amplifier 2. It then sets the
        // motion and posts one living tick, after which the subscriber's changes can be read.
        LivingEntity entity = new LivingEntity(level, pos);
        if (effect) entity.addEffect(new MobEffectInstance(ModEffects.WATER_WALKING.get(), 200, 2));
        entity.m_20334_(x, y, z);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
        return entity;
    }

    static void assertMotion(LivingEntity entity, double x, double y, double z) {
        // Compares all three motion parts within 1e-9, so small rounding errors in the multiply
        // still pass.
        assertArrayEquals(new double[] {x, y, z}, new double[] {entity.m_20184_().f_82479_,
                entity.m_20184_().f_82480_, entity.m_20184_().f_82481_}, 1e-9);
    }

    /** Job 9: water walking II stands on water at 1.4 times the speed, pushes up at 0.6 in water below 0.1; else nothing. */
    @Test
    void waterWalking() {
        ServerLevel level = levelWithLog();
        BlockPos surface = new BlockPos(0, 64, 5), deep = new BlockPos(5, 64, 5);
        // Water sits under the surface spot, so the walker stands on top of it. The deep spot is
        // water itself.
        level.m_7731_(surface.m_7495_(), Blocks.f_49990_.m_49966_(), 3);
        level.m_7731_(deep, Blocks.f_49990_.m_49966_(), 3);

        LivingEntity walker = tick(level, surface, true, 1, -0.3, 0.5);
        assertTrue(walker.onGround());
        // Horizontal motion is scaled by 1.4: 1 becomes 1.4 and 0.5 becomes 0.7. The downward -0.3
        // becomes 0 because the entity now stands on the water.
        assertMotion(walker, 1.4, 0, 0.7);
        // Inside water with an upward motion of 0.05, which is below 0.1, the vertical motion is
        // set to 0.6.
        assertMotion(tick(level, deep, true, 0, 0.05, 0), 0, 0.6, 0);
        // Upward motion of exactly 0.1 is not below the limit, so every part stays as it was.
        assertMotion(tick(level, deep, true, 0.3, 0.1, 0.3), 0.3, 0.1, 0.3);

        // With no effect, the tick leaves the entity off the ground and its motion unchanged.
        LivingEntity plain = tick(level, surface, false, 1, -0.3, 0.5);
        assertFalse(plain.onGround());
        assertMotion(plain, 1, -0.3, 0.5);
    }

    /** Job 17: saltrice gives 3 nutrition and 0.5 saturation, saltrice bread 5 and 0.6. */
    @Test
    void food() {
        // The check relies on FoodProperties equality, so both nutrition and saturation must match
        // exactly.
        assertEquals(new FoodProperties(3, 0.5F), ModItems.SALTRICE.get().getFoodProperties());
        assertEquals(new FoodProperties(5, 0.6F), ModItems.SALTRICE_BREAD.get().getFoodProperties());
    }
}
