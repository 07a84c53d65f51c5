/*
 * Checks, after one Host.load shared by every test, that the mod fills its registers, answers a
 * hoe click through the event bus, brews its recipes, builds its creative tab, fills the flower
 * pot map and writes and reads its config. All tests read the same global state: the Forge
 * registries, the event bus, ModConfigs.SERVER and the toml file under Host.CONFIG_DIR. The config
 * test edits that file, then deletes it and loads again in a finally block, so other tests that
 * run after it still see the default values.
 */
package com.zaltario.morrplants;

import static com.zaltario.morrplants.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.google.gson.JsonParser;
import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.config.ModConfigs;
import com.zaltario.morrplants.effects.ModEffects;
import com.zaltario.morrplants.item.ModItems;
import com.zaltario.morrplants.item.ModPotions;
import com.zaltario.morrplants.world.CustomBiomeModifier;
import com.zaltario.morrplants.world.ModBiomeModifiers;
import com.zaltario.morrplants.world.ModFeatures;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.Host;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @BeforeAll
    static void load() throws Exception {
        // Runs once before any test in this class. Every assertion below reads registers and
        // subscriptions that this load fills.
        Host.load();
    }

    /** Job 1: each register is filled under morrplants, ModEvents is subscribed, the config is read. */
    @Test
    void loadRegistersEverything() throws Exception {
        // Each count is the number of ids under the morrplants namespace that the registry must
        // hold. Adding a block, item, potion or feature means raising the matching number here.
        registered(ForgeRegistries.BLOCKS, ModBlocks.class, 10);
        registered(ForgeRegistries.ITEMS, ModItems.class, 13);
        registered(ForgeRegistries.MOB_EFFECTS, ModEffects.class, 1);
        registered(ForgeRegistries.POTIONS, ModPotions.class, 7);
        registered(ForgeRegistries.FEATURES, ModFeatures.class, 5);
        registered(ForgeRegistries.CREATIVE_MODE_TABS, ModCreativeTab.class, 1);
        registered(ForgeRegistries.BIOME_MODIFIER_SERIALIZERS, ModBiomeModifiers.class, 1);
        // The serializer under "morrplants:custom" must be the very same CODEC object, not an
        // equal copy.
        assertSame(CustomBiomeModifier.CODEC, ForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getValue(ResourceLocation.m_135820_("morrplants:custom")));
        // For both farm blocks, the item registered under the block's own id must be the same
        // object the block returns, so each block item shares its block's id.
        for (RegistryObject<Block> block : List.of(ModBlocks.FLOODEDFARMBLOCK, ModBlocks.FROZEN_FARMBLOCK))
            assertSame(ForgeRegistries.ITEMS.getValue(block.getId()), block.get().m_5456_());

        var hand = InteractionHand.MAIN_HAND;
        // A fresh level with biome temperature 0.8 keeps this check apart from the levels built by
        // other tests.
        var level = new ServerLevel(new Holder<>(null, new Biome(0.8F)), 1);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, Blocks.f_50093_.m_49966_(), 3);
        var player = new Player(level, pos.m_7494_(), true);
        player.setItemInHand(hand, new ItemStack(new HoeItem(new Item.Properties().durability(9))));
        // Forge's post returns true only when a listener cancels the event. A true result shows
        // that the mod's right-click handler is subscribed and took the hoe click.
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos)));
        assertTrue(Files.exists(Host.CONFIG_DIR.resolve("morrplants-common.toml")));
    }

    /**
     * getFields returns only public fields, and get(null) reads static ones. Each RegistryObject
     * found must resolve to the same object the registry holds under its id. Fields of any other
     * type are skipped.
     */
    private static void registered(Registry<?> registry, Class<?> owner, int count) throws Exception {
        for (Field field : owner.getFields())
            if (field.get(null) instanceof RegistryObject<?> object)
                assertSame(object.get(), registry.getValue(object.getId()));
        // Counts every morrplants id in the registry, not only those found in the owner class, so
        // entries registered from anywhere else also change this total.
        assertEquals(count, registry.entries().keySet().stream().filter(id -> id.namespace().equals("morrplants")).count());
    }

    /** Job 10: the five recipes; water ones take only water, the expert one only water walking. */
    @Test
    void brewing() {
        // Plain water is the base for four of the five recipes.
        Potion water = Potions.f_43602_;
        assertSame(Potions.f_43615_, brew(water, BUNGLERS_BANE).potion);
        assertSame(Potions.f_43621_, brew(water, LUMINOUS_RUSSULA).potion);
        assertSame(ModPotions.WATER_WALKING.get(), brew(water, VIOLET_COPRINUS).potion);
        assertSame(ModPotions.UNLUCK.get(), brew(water, HYPHA_FACIA).potion);
        assertSame(ModPotions.WATER_WALKING_EXPERT.get(), brew(ModPotions.WATER_WALKING.get(), CODA_AMPOULE).potion);
        // Coda ampoule on plain water must give nothing. The expert potion needs water walking as
        // its base.
        assertTrue(brew(water, CODA_AMPOULE).m_41619_());
        // Violet coprinus must not brew on a potion other than water.
        assertTrue(brew(Potions.f_43615_, VIOLET_COPRINUS).m_41619_());
    }

    private static ItemStack brew(Potion input, RegistryObject<Item> ingredient) {
        // Builds the input bottle from the given potion and asks BrewingRecipeRegistry for the
        // output with one ingredient item. The result is an empty stack when no recipe matches.
        return BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), input), new ItemStack(ingredient.get()));
    }

    /** Job 11: title key (in en_us.json), saltrice icon, the items in order, then the potions. */
    @Test
    void creativeTab() throws Exception {
        CreativeModeTab tab = ModCreativeTab.MORRPLANTS_TAB.get();
        // The title key must also be a key in the lang file, so renaming it means editing
        // en_us.json too.
        assertEquals("itemGroup.morrplants", tab.title().key());
        // If the lang resource is missing, the stream is null and the reader fails with an
        // exception instead of a failed assertion.
        try (Reader lang = new InputStreamReader(getClass().getResourceAsStream("/assets/morrplants/lang/en_us.json"), StandardCharsets.UTF_8)) {
            assertTrue(JsonParser.parseReader(lang).getAsJsonObject().has(tab.title().key()));
        }
        assertSame(SALTRICE.get(), tab.icon().m_41720_());
        // Order matters: thirteen mod items come first, then three entries of one vanilla item and
        // one of another. An item added to the tab shifts every index after it.
        List<Item> expected = List.of(SALTRICE_SEED.get(), SALTRICE.get(), SALTRICE_BREAD.get(), SALTRICE_FLOUR.get(),
                BUNGLERS_BANE.get(), HYPHA_FACIA.get(), LUMINOUS_RUSSULA.get(), VIOLET_COPRINUS.get(), CODA_AMPOULE.get(),
                CODA_FLOWER.get(), CODA_SEED.get(), ModBlocks.FLOODEDFARMBLOCK.get().m_5456_(),
                ModBlocks.FROZEN_FARMBLOCK.get().m_5456_(), Items.f_42589_, Items.f_42589_, Items.f_42589_, Items.f_42736_);
        List<ItemStack> items = tab.items();
        assertEquals(expected, items.stream().map(ItemStack::m_41720_).toList());
        // Positions 13 to 16 hold the potion stacks: water walking, its long and strong forms,
        // then water walking again on the last, differently typed item.
        assertEquals(List.of(ModPotions.WATER_WALKING.get(), ModPotions.WATER_WALKING_LONG.get(), ModPotions.WATER_WALKING_STRONG.get(),
                ModPotions.WATER_WALKING.get()), items.subList(13, 17).stream().map(s -> s.potion).toList());
    }

    /** Job 13: after common setup the pot holds both mushrooms. */
    @Test
    void flowerPots() {
        // The map is keyed by plant id. The two mushroom entries exist only after common setup has
        // run.
        var pots = ((FlowerPotBlock) Blocks.f_50276_).getFullPotsView();
        assertSame(ModBlocks.POTTED_LUMINOUS_RUSSULA.get(), pots.get(ModBlocks.LUMINOUS_RUSSULA.getId()).get());
        assertSame(ModBlocks.POTTED_VIOLET_COPRINUS.get(), pots.get(ModBlocks.VIOLET_COPRINUS.getId()).get());
    }

    /** Job 14: defaults written, a table per plant; values in range are used, the rest fall back. */
    @Test
    void config() throws Exception {
        Path file = Host.CONFIG_DIR.resolve("morrplants-common.toml");
        var server = ModConfigs.SERVER;
        List<String> swamps = List.of("minecraft:swamp", "minecraft:mangrove_swamp");
        // The finally block deletes the edited file and loads again, so later tests get defaults.
        try {
            // With no file on disk, loading writes a fresh file of defaults, which the reads below
            // check.
            Files.deleteIfExists(file);
            Host.loadConfigs();
            try (CommentedFileConfig toml = CommentedFileConfig.of(file)) {
                toml.load();
                Config rates = toml.get("spawn_rates");
                // Each plant, plus flooded farmland, has its own table under spawn_rates.
                assertEquals(Set.of("bunglers_bane", "hyphafacia", "luminous_russula", "violet_coprinus", "flooded_farmland"),
                        rates.valueMap().keySet());
                assertEquals(1, rates.<Integer>get("bunglers_bane.attempts"));
                assertEquals(0.15, rates.<Double>get("flooded_farmland.plant_chance"));
                assertEquals(swamps, rates.get("hyphafacia.biomes"));
                // Values in range are kept. Hyphafacia attempts of 21, y_spread of 0, tries given
                // as a string and a biome list holding a number must each fall back to their
                // defaults.
                rates.set("bunglers_bane.attempts", 20);
                rates.set("flooded_farmland.plant_chance", 0.5);
                rates.set("hyphafacia.biomes", List.of("minecraft:plains"));
                rates.set("hyphafacia.attempts", 21);
                rates.set("luminous_russula.y_spread", 0);
                rates.set("violet_coprinus.y_spread", 0);
                rates.set("violet_coprinus.tries", "9");
                rates.set("bunglers_bane.biomes", List.of("minecraft:plains", 3));
                toml.save();
            }
            // Loads again so ModConfigs.SERVER reflects the saved edits.
            Host.loadConfigs();
            assertEquals(20, server.bunglersBaneAttempts.get());
            assertEquals(0.5, server.floodedFarmlandPlantChance.get());
            assertEquals(List.of("minecraft:plains"), server.hyphafaciaBiomes.get());
            // 21 was refused, so the default of 1 remains. Bunglers bane, by contrast, kept 20.
            assertEquals(1, server.hyphafaciaAttempts.get());
            assertEquals(3, server.luminousRussulaYSpread.get());
            assertEquals(3, server.violetCoprinusYSpread.get());
            // The text "9" is not an integer, so the default of 72 is used.
            assertEquals(72, server.violetCoprinusTries.get());
            // One non-string entry voids the whole list, leaving the two swamp biomes.
            assertEquals(swamps, server.bunglersBaneBiomes.get());
        } finally {
            Files.deleteIfExists(file);
            Host.loadConfigs();
        }
    }
}
