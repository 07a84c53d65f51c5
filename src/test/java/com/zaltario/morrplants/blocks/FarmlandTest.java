/*
 * Checks flooded and frozen farmland, the saltrice crop and the draggle tail plant in small levels
 * built for each case. The four blocks are fetched once after Host.load. Each helper builds a
 * fresh world state: click posts a hoe right-click through the event bus, use calls an item's use
 * on the top face of a block, and tick sets one block with a chosen east neighbour, cover, light
 * and temperature, runs one random tick and returns the result. Because tick places only an east
 * neighbour and an optional cover, those are the only surroundings the freeze and thaw rules see.
 */
package com.zaltario.morrplants.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltario.morrplants.item.ModItems;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.Host;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FarmlandTest {
    /**
     * Every helper works at this spot, and each builds a new level, so the spot never holds
     * leftovers.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);
    /**
     * These stay null until load runs, so they can only be used inside tests.
     */
    static Block ff, frozen, rice, tail;

    @BeforeAll
    static void load() throws Exception {
        Host.load();
        ff = ModBlocks.FLOODEDFARMBLOCK.get();
        frozen = ModBlocks.FROZEN_FARMBLOCK.get();
        rice = ModBlocks.SALTRICE_CROP.get();
        tail = ModBlocks.DRAGGLE_TAIL.get();
    }

    /**
     * The temperature picks the biome's climate. 0.8 is warm, while 0.1 is cold enough to freeze.
     */
    static ServerLevel level(float temp) {
        return new ServerLevel(new Holder<>(null, new Biome(temp)), 1);
    }

    static BlockState wet() {
        // The expected waterlogged flooded state. Other properties keep their defaults.
        return ff.m_49966_().m_61124_(FloodedFarmBlock.WATERLOGGED, true);
    }

    /**
     * Places the block at P, puts a player with one item on top, and posts the click. The event is
     * returned so that its cancel state, result and item damage can be read.
     */
    static RightClickBlock click(Level level, Block block, Item item, boolean creative) {
        level.m_7731_(P, block.m_49966_(), 3);
        Player player = new Player(level, P.m_7494_(), creative);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        RightClickBlock event = new RightClickBlock(player, InteractionHand.MAIN_HAND, P);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Uses a stack of 8 on the top face of the clicked block, so anything placed goes above it.
     */
    static InteractionResult use(Level level, Item item, BlockPos clicked) {
        Player player = new Player(level, clicked.m_7494_(), false);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 8));
        return item.m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, clicked, Direction.UP));
    }

    /**
     * Sets the state at P, the given block east of it, optional stone above it and block light at
     * P. It then runs one random tick and returns what is at P afterwards.
     */
    static BlockState tick(float temp, BlockState state, Block side, boolean covered, int light) {
        ServerLevel level = level(temp);
        level.m_7731_(P, state, 3);
        level.m_7731_(P.m_121945_(Direction.EAST), side.m_49966_(), 3);
        if (covered) level.m_7731_(P.m_7494_(), Blocks.STONE.m_49966_(), 3);
        level.setBlockLight(P, light);
        level.randomTick(P);
        return level.m_8055_(P);
    }

    /** Job 2: a hoe floods farmland and unfreezes frozen farmland; damage unless creative; cancelled with SUCCESS. */
    @Test
    void hoeFloodsFarmland() {
        for (boolean creative : new boolean[] {false, true})
            for (Block block : List.of(Blocks.f_50093_, frozen)) {
                ServerLevel level = level(0.8F);
                RightClickBlock event =
                        click(level, block, new HoeItem(new Item.Properties().durability(10)), creative);
                assertEquals(wet(), level.m_8055_(P));
                // A survival hoe takes 1 damage and a creative one takes none.
                assertEquals(creative ? 0 : 1, event.getItemStack().getDamageValue());
                assertTrue(event.isCanceled());
                // The handler must cancel the click and set SUCCESS as the result.
                assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
            }
    }

    /** Job 2 rules: another item, or the client side, changes nothing and does not cancel. */
    @Test
    void hoeIgnoresOtherItemsAndClient() {
        Holder<Biome> biome = new Holder<>(null, new Biome(0.8F));
        Item hoe = new HoeItem(new Item.Properties().durability(10));
        for (Block block : List.of(Blocks.f_50093_, frozen)) {
            // The true flag builds a client-side level. The handler must leave blocks there
            // unchanged.
            Level server = level(0.8F), client = new Level(biome, true, 1);
            RightClickBlock other = click(server, block, new Item(new Item.Properties()), false);
            RightClickBlock onClient = click(client, block, hoe, false);
            assertSame(block, server.m_8055_(P).m_60734_());
            assertSame(block, client.m_8055_(P).m_60734_());
            assertFalse(other.isCanceled() || onClient.isCanceled());
            // Since nothing happened on the client, the hoe there took no damage.
            assertEquals(0, onClient.getItemStack().getDamageValue());
        }
    }

    /** Job 3: placed into water it is waterlogged (water fluid), else dry; sustains only saltrice and draggle tail; freezes when cold. */
    @Test
    void floodedFarmland() {
        ServerLevel level = level(0.8F);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("morrplants", "floodedfarmblock"));
        // Water above P means the first placement lands inside water. The second, five blocks
        // away, lands in air.
        level.m_7731_(P.m_7494_(), Blocks.f_49990_.m_49966_(), 3);
        use(level, item, P);
        use(level, item, P.m_7918_(5, 0, 0));
        BlockState inWater = level.m_8055_(P.m_7494_()), dry = level.m_8055_(P.m_7918_(5, 1, 0));
        assertEquals(wet(), inWater);
        assertEquals(ff.m_49966_(), dry);
        // The waterlogged state reports water as its fluid. The dry one does not.
        assertSame(Fluids.f_76193_, inWater.m_60819_().m_76152_());
        assertNotSame(Fluids.f_76193_, dry.m_60819_().m_76152_());
        for (Block plant : List.of(rice, tail, Blocks.f_50092_))
            assertEquals(plant != Blocks.f_50092_, ff.canSustainPlant(inWater, level, P, Direction.UP, (IPlantable) plant));
        // At temperature 0.1, a waterlogged block with stone beside it and no cover freezes in one
        // tick.
        assertEquals(frozen.m_49966_(), tick(0.1F, wet(), Blocks.STONE, false, 0));
    }

    /** Job 3 rules: no freezing when warm, covered and lit 11+, beside only non-solid or waterloggable blocks, or dry. */
    @Test
    void freezeRules() {
        // A tick that does not freeze still sets this FarmBlock property to 7, so the unfrozen
        // results compare against this state rather than wet().
        BlockState moist = wet().m_61124_(FarmBlock.f_53243_, 7);
        // 0.15 is too warm, so the freeze limit lies between 0.1 and 0.15.
        assertEquals(moist, tick(0.15F, wet(), Blocks.STONE, false, 0));
        // Cover with light 11 stops freezing, while cover with light 10 does not.
        assertEquals(moist, tick(0.1F, wet(), Blocks.STONE, true, 11));
        assertEquals(frozen.m_49966_(), tick(0.1F, wet(), Blocks.STONE, true, 10));
        // Light 15 without cover still freezes, so light only counts when the block is covered.
        assertEquals(frozen.m_49966_(), tick(0.1F, wet(), Blocks.STONE, false, 15));
        // Water or flooded farmland as the only neighbour prevents freezing. A solid neighbour
        // such as stone is needed for it.
        assertEquals(moist, tick(0.1F, wet(), Blocks.f_49990_, false, 0));
        assertEquals(moist, tick(0.1F, wet(), ff, false, 0));
        // A dry flooded block never freezes, and the tick leaves its default state untouched.
        assertEquals(ff.m_49966_(), tick(0.1F, ff.m_49966_(), Blocks.STONE, false, 0));
    }

    /** Job 4: frozen farmland thaws when warm or lit 11+, stays in the cold dark, sustains nothing. */
    @Test
    void frozenFarmland() {
        BlockState ice = frozen.m_49966_();
        // Warmth or light 11 thaws frozen farmland back to wet() even without cover. Light 10 in
        // the cold keeps it frozen.
        assertEquals(wet(), tick(0.15F, ice, Blocks.STONE, false, 0));
        assertEquals(wet(), tick(0.1F, ice, Blocks.STONE, false, 11));
        assertEquals(ice, tick(0.1F, ice, Blocks.STONE, false, 10));
        for (Block plant : List.of(rice, tail))
            assertFalse(frozen.canSustainPlant(ice, level(0.8F), P, Direction.UP, (IPlantable) plant));
    }

    /** Job 5: saltrice plants only on flooded farmland, grows 0..7, dies when its soil goes; seed is saltrice_seed. */
    @Test
    void saltrice() {
        ServerLevel level = level(0.8F);
        Item seed = ModItems.SALTRICE_SEED.get();
        BlockPos crop = P.m_7494_();
        // The seed is tried on three soils in turn. Only flooded farmland must take it.
        for (Block soil : List.of(Blocks.f_50493_, Blocks.f_50093_, ff)) {
            level.m_7731_(P, soil.m_49966_(), 3);
            use(level, seed, P);
            assertEquals(soil == ff, level.m_8055_(crop).m_60713_(rice));
        }
        // Eight ticks raise age one per tick to 7 and then stop. The eighth tick must leave age at
        // 7.
        for (int age = 1; age <= 8; age++) {
            level.randomTick(crop);
            assertEquals(Math.min(age, 7), level.m_8055_(crop).m_61143_(SaltRiceCrop.AGE));
        }
        // Once the flooded soil is replaced, the crop above must be gone.
        level.m_7731_(P, Blocks.f_50493_.m_49966_(), 3);
        assertTrue(level.m_8055_(crop).m_60795_());
        assertSame(seed, ((SaltRiceCrop) rice).m_6404_());
    }

    /** Job 6: coda seed plants on its soils with a random rotation, not on stone. */
    @Test
    void draggleTailPlanting() {
        ServerLevel level = level(0.8F);
        Set<Integer> rotations = new HashSet<>();
        // Seven soils that accept the seed, then stone, which does not. They are spaced two blocks
        // apart in x.
        List<Block> soils = List.of(Blocks.f_50440_, Blocks.f_50493_, Blocks.f_50546_, Blocks.f_50599_,
                Blocks.f_50195_, Blocks.f_50093_, ff, Blocks.STONE);
        for (int i = 0; i < soils.size(); i++) {
            BlockPos at = P.m_7918_(i * 2, 0, 0);
            level.m_7731_(at, soils.get(i).m_49966_(), 3);
            use(level, ModItems.CODA_SEED.get(), at);
            BlockState plant = level.m_8055_(at.m_7494_());
            assertEquals(soils.get(i) != Blocks.STONE, plant.m_60713_(tail));
            if (plant.m_60713_(tail)) rotations.add(plant.m_61143_(DraggleTail.ROTATION));
        }
        // Across the seven plantings, at least two different rotations must appear.
        assertTrue(rotations.size() > 1);
    }

    /** Job 6: grows one age per tick at light 9+ above it keeping rotation; bone meal grows 1..3 up to 7; light by age. */
    @Test
    void draggleTailGrowth() {
        ServerLevel level = level(0.8F);
        BlockPos top = P.m_7494_();
        level.m_7731_(P, Blocks.f_50493_.m_49966_(), 3);
        // Stone two blocks above the plant gives it a cover.
        level.m_7731_(top.m_7918_(0, 2, 0), Blocks.STONE.m_49966_(), 3);
        BlockState young = tail.m_49966_().m_61124_(DraggleTail.ROTATION, 5);
        level.m_7731_(top, young, 3);
        level.setBlockLight(top, 15);
        // Light 15 at the plant but 8 above it gives no growth, so growth reads the light above
        // the plant and needs at least 9.
        level.setBlockLight(top.m_7494_(), 8);
        level.randomTick(top);
        assertEquals(young, level.m_8055_(top));
        level.setBlockLight(top.m_7494_(), 9);
        level.randomTick(top);
        assertEquals(young.m_61124_(DraggleTail.AGE, 1), level.m_8055_(top));
        // A tick at age 7, the maximum, must leave age at 7.
        level.m_7731_(top, young.m_61124_(DraggleTail.AGE, 7), 3);
        level.randomTick(top);
        assertEquals(7, level.m_8055_(top).m_61143_(DraggleTail.AGE));

        Set<Integer> steps = new HashSet<>();
        // Twenty runs of eight bone meal uses each. Every use raises age by 1 to 3, capped at 7,
        // keeps rotation 5, and leaves age 7 unchanged.
        for (int run = 0; run < 20; run++) {
            level.m_7731_(top, young, 3);
            for (int i = 0; i < 8; i++) {
                BlockState before = level.m_8055_(top);
                ((DraggleTail) tail).m_52263_(level, top, before);
                BlockState after = level.m_8055_(top);
                int a = before.m_61143_(DraggleTail.AGE), b = after.m_61143_(DraggleTail.AGE);
                assertTrue(a == 7 ? b == 7 : b > a && b <= Math.min(a + 3, 7));
                assertEquals(5, after.m_61143_(DraggleTail.ROTATION));
                steps.add(b - a);
            }
        }
        // The full jump of 3 must occur at least once, so the upper end of the range is reached.
        assertTrue(steps.contains(3));
        // Light by age: 0 for ages 0 to 4, 5 for ages 5 and 6, and 7 at age 7.
        int[] light = {0, 0, 0, 0, 0, 5, 5, 7};
        for (int age = 0; age <= 7; age++)
            assertEquals(light[age], tail.getLightEmission(young.m_61124_(DraggleTail.AGE, age), level, top));
    }
}
