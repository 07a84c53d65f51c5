/*
 * Checks the mod's world generation and loot: saltrice in plains village chests, plant features
 * added to biomes as the config says, and the placement rules of the log plant, flooded farmland
 * and mushroom features. The config file is deleted and reloaded before the tests and after the
 * one that edits it, so every other test sees default values. Biome features and loot tables are
 * read from a started server. The features themselves are placed by hand into small levels with a
 * fixed random seed.
 */
package com.zaltario.morrplants.world;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltario.morrplants.blocks.FloodedFarmBlock;
import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.config.ModConfigs;
import com.zaltario.morrplants.item.ModItems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.Host;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldGenTest {
    /**
     * The same file that resetConfig deletes and that the edit test rewrites.
     */
    static final Path CONFIG = Host.CONFIG_DIR.resolve("morrplants-common.toml");
    /**
     * Prefix of every expected feature id in the biome lists.
     */
    static final String MP = "morrplants:";
    static final BlockPos O = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        Host.load();
        // Starts from defaults in case an earlier run left an edited file behind.
        resetConfig();
    }

    static void resetConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        Host.loadConfigs();
    }

    static LootPool saltricePool() {
        // One roll that picks saltrice seed (weight 5, 1 to 3 items) or saltrice (weight 3, 1 to 2
        // items). The comparisons rely on equality of these loot classes.
        return new LootPool(new ConstantValue(1), List.of(
                new LootItem(ModItems.SALTRICE_SEED.get(), 5, new UniformGenerator(1, 3)),
                new LootItem(ModItems.SALTRICE.get(), 3, new UniformGenerator(1, 2))));
    }

    /** Vegetal features of a biome: a placed feature's id, or a direct one's configured id and counts. */
    static List<String> features(MinecraftServer server, String biome) {
        // Features keyed by id give that id. Direct ones give their configured feature id followed
        // by the counts of their CountPlacement modifiers, such as
        // "morrplants:bunglers_bane_configured [1]". Looking up a biome that is missing from the
        // map fails with a null pointer.
        return server.biomeFeatures.get(new ResourceLocation("minecraft", biome))
                .getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).stream()
                .map(h -> h.key() != null ? h.key().location().toString() : h.value().feature().key().location() + " "
                        + h.value().placement().stream().filter(p -> p instanceof CountPlacement).map(p -> ((CountPlacement) p).count()).toList())
                .toList();
    }

    static ConfiguredFeature<?, ?> feature(String id) throws Exception {
        // Looks up a configured feature by its morrplants id in the started server's registry.
        return Host.startServer().m_206579_().m_175515_(Registries.f_256911_).getValue(new ResourceLocation("morrplants", id));
    }

    static ServerLevel level() {
        return new ServerLevel(new Holder<>(null, new Biome(0.8F)), 1);
    }

    static void layer(ServerLevel level, Block block, int y, int r) {
        // Fills a square with side 2r+1 at height y. For example, r 4 gives 9 by 9 blocks.
        for (int x = -r; x <= r; x++)
            for (int z = -r; z <= r; z++) level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 2);
    }

    /** Job 12: the plains village chests gain the saltrice pool at server start; other tables nothing. */
    @Test
    void villageChestsGainSaltrice() throws Exception {
        var tables = Host.startServer().lootTables;
        for (String path : List.of("chests/village/village_plains_house", "chests/village/village_plains"))
            assertEquals(List.of(saltricePool()), tables.get(new ResourceLocation("minecraft", path)).pools());
        // The dungeon table is not a village chest, so it gains no pools.
        assertEquals(List.of(), tables.get(new ResourceLocation("minecraft", "chests/simple_dungeon")).pools());
    }

    /** Job 12: the path matches in any namespace; an event without a table is left alone. */
    @Test
    void lootListenerBranches() {
        LootTable table = new LootTable();
        // Another namespace with the same path still gets the pool, so only the path is matched.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("othermod", "chests/village/village_plains"), table));
        assertEquals(List.of(saltricePool()), table.pools());
        // An event carrying a null table must be skipped without throwing.
        assertDoesNotThrow(() -> MinecraftForge.EVENT_BUS.post(
                new LootTableLoadEvent(new ResourceLocation("minecraft", "chests/village/village_plains_house"), null)));
    }

    /** Job 15: with the default config the swamps gain the five plant features, the plains nothing. */
    @Test
    void biomeModifierAddsPlantsToSwamps() throws Exception {
        MinecraftServer server = Host.startServer();
        for (String biome : List.of("swamp", "mangrove_swamp"))
            assertEquals(List.of(MP + "bunglers_bane_configured [1]", MP + "hyphafacia_configured [1]",
                    MP + "flooded_farmland_configured [1]", MP + "luminous_russula_placed", MP + "violet_coprinus_placed"),
                    features(server, biome));
        for (String biome : List.of("plains", "snowy_plains")) assertEquals(List.of(), features(server, biome));
    }

    /** Job 15: attempts set the count, 0 attempts drop the feature, blank and invalid biome ids are skipped. */
    @Test
    void biomeModifierFollowsEditedConfig() throws Exception {
        try {
            // Bunglers bane gets 3 attempts and a biome list of two blank entries, one invalid id
            // and plains. Hyphafacia gets 0 attempts. Every other value keeps its default.
            Files.writeString(CONFIG, """
                    [spawn_rates.bunglers_bane]
                    attempts = 3
                    biomes = ["", " ", "Not Valid!", "minecraft:plains"]
                    [spawn_rates.hyphafacia]
                    attempts = 0
                    """);
            Host.loadConfigs();
            MinecraftServer server = Host.startServer();
            // The bad entries are dropped one by one rather than voiding the list, so plains gets
            // bunglers bane with count 3.
            assertEquals(List.of(MP + "bunglers_bane_configured [3]"), features(server, "plains"));
            // The swamp loses bunglers bane, whose list now names only plains, and hyphafacia,
            // which has 0 attempts.
            assertEquals(List.of(MP + "flooded_farmland_configured [1]", MP + "luminous_russula_placed", MP + "violet_coprinus_placed"),
                    features(server, "swamp"));
        } finally {
            // Restores defaults even when an assertion fails, so later tests are not affected.
            resetConfig();
        }
    }

    /** Job 16: each log plant feature puts one plant beside a log in reach, facing away from it; none out of reach. */
    @Test
    void logPlantFeatures() throws Exception {
        for (String id : List.of("bunglers_bane", "hyphafacia")) {
            Block plant = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("morrplants", id));
            ConfiguredFeature<?, ?> feature = feature(id + "_configured");
            ServerLevel level = level();
            // A log within reach of the origin, offset by 3, -5 and 4.
            BlockPos log = O.m_7918_(3, -5, 4);
            level.m_7731_(log, Blocks.OAK_LOG.m_49966_(), 2);
            // Stone on one side of the log must stay in place. The plant has to go on a free side.
            level.m_7731_(log.m_121945_(Direction.NORTH), Blocks.STONE.m_49966_(), 2);
            assertTrue(feature.place(level, RandomSource.create(1), O));
            int plants = 0;
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BlockState state = level.m_8055_(log.m_121945_(dir));
                if (!state.m_60713_(plant)) continue;
                plants++;
                assertEquals(dir, state.m_61143_(CocoaBlock.f_54117_));
                // The plant must be able to stay where it was put.
                assertTrue(state.m_60710_(level, log.m_121945_(dir)));
            }
            // Exactly one plant is placed per feature call.
            assertEquals(1, plants);
            assertTrue(level.m_8055_(log.m_121945_(Direction.NORTH)).m_60713_(Blocks.STONE));
            ServerLevel far = level();
            // Logs at offsets (6, 0, 6) and (0, 9, 0) are both out of reach, so placement must
            // return false.
            far.m_7731_(O.m_7918_(6, 0, 6), Blocks.OAK_LOG.m_49966_(), 2);
            far.m_7731_(O.m_7918_(0, 9, 0), Blocks.OAK_LOG.m_49966_(), 2);
            assertFalse(feature.place(far, RandomSource.create(1), O));
        }
    }

    /** Job 16: flooded farmland floods a patch of at most patch_size blocks under the origin; not on ground bordered by air. */
    @Test
    void floodedFarmlandFeature() throws Exception {
        ConfiguredFeature<?, ?> feature = feature("flooded_farmland_configured");
        ServerLevel level = level();
        // A 9 by 9 grass layer at y 63, with water under the origin resting on one more block
        // below it.
        layer(level, Blocks.f_50440_, 63, 4);
        level.m_7731_(O.m_7918_(0, -2, 0), Blocks.f_50440_.m_49966_(), 2);
        level.m_7731_(O.m_7495_(), Blocks.f_49990_.m_49966_(), 2);
        assertTrue(feature.place(level, RandomSource.create(3), O));
        Block flooded = ModBlocks.FLOODEDFARMBLOCK.get();
        assertTrue(level.m_8055_(O.m_7495_()).m_60713_(flooded));
        int patch = 0;
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) {
                BlockState state = level.m_8055_(new BlockPos(x, 63, z));
                if (!state.m_60713_(flooded)) continue;
                patch++;
                assertTrue(state.m_61143_(FloodedFarmBlock.WATERLOGGED));
            }
        // The patch must hold more than one block and no more than the configured patch size.
        assertTrue(patch > 1 && patch <= ModConfigs.SERVER.floodedFarmlandPatchSize.get(), "patch " + patch);
        ServerLevel lone = level();
        // A single block with air all around must not be flooded.
        lone.m_7731_(O.m_7495_(), Blocks.f_50440_.m_49966_(), 2);
        assertFalse(feature.place(lone, RandomSource.create(3), O));
    }

    /** Job 16: the mushroom feature plants only on floor covered within ShadowChecker.COVER_HEIGHT. */
    @Test
    void mushroomFeatureNeedsCover() throws Exception {
        ConfiguredFeature<?, ?> feature = feature("luminous_russula");
        // With the floor at 64, top is 64 + 16 = 80: the highest roof that ShadowChecker still
        // finds when it scans 1 to 16 blocks above the floor.
        int top = O.getY() + ShadowChecker.COVER_HEIGHT;
        // Roofs at 80 and 81, and 0, which means no roof at all.
        for (int roof : new int[] {top, top + 1, 0}) {
            ServerLevel level = level();
            layer(level, Blocks.STONE, 63, 7);
            if (roof > 0) layer(level, Blocks.STONE, roof, 7);
            boolean placed = feature.place(level, RandomSource.create(5), O);
            int mushrooms = 0;
            for (int x = -7; x <= 7; x++)
                for (int z = -7; z <= 7; z++)
                    if (level.m_8055_(new BlockPos(x, 64, z)).m_60713_(ModBlocks.LUMINOUS_RUSSULA.get())) mushrooms++;
            // Only the roof at 80 lets the feature place. At 81 the roof is one block past the
            // scan, and with no roof there is nothing to find.
            assertEquals(roof == top, placed, "roof " + roof);
            assertEquals(roof == top, mushrooms > 0, "roof " + roof);
        }
    }
}
