/*
 * Builds one Forge server config spec whose entries sit under a top-level spawn_rates section,
 * with one sub-section for each plant or feature. The static block runs the builder once through
 * the ServerConfig constructor. That run yields the holder of value handles plus the spec that
 * must be registered before those handles can read values from the file. Other code reads the
 * public handles on SERVER.
 */
package com.zaltario.morrplants.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigs {

    /**
     * Comes from the same builder run as SERVER_SPEC, so its handles only reflect the file once
     * that exact spec is registered and loaded.
     */
    public static final ServerConfig SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;

    static {
        // configure hands the builder to ServerConfig::new, then builds the spec from everything
        // the constructor defined and returns both halves.
        final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
        SERVER = specPair.getLeft();
        SERVER_SPEC = specPair.getRight();
    }

    /**
     * Every entry is defined inside the constructor, and the push/pop order fixes each entry's
     * path in the file, e.g. spawn_rates.bunglers_bane.attempts.
     */
    public static class ServerConfig {
        // Bungler's Bane
        public final ForgeConfigSpec.IntValue bunglersBaneAttempts;
        /**
         * Each list element must pass the instanceof String check given to defineList; the default
         * is the same two-biome pair used by every section, and each section is edited on its own.
         */
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> bunglersBaneBiomes;
        // Hyphafacia
        public final ForgeConfigSpec.IntValue hyphafaciaAttempts;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> hyphafaciaBiomes;
        // Luminous Russula
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> luminousRussulaBiomes;
        /**
         * Tries and both spreads have a lower bound of 1, unlike attempts, so these three values
         * cannot switch the feature off; only removing its biomes could.
         */
        public final ForgeConfigSpec.IntValue luminousRussulaTries;
        public final ForgeConfigSpec.IntValue luminousRussulaXzSpread;
        public final ForgeConfigSpec.IntValue luminousRussulaYSpread;
        // Violet Coprinus
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> violetCoprinusBiomes;
        public final ForgeConfigSpec.IntValue violetCoprinusTries;
        public final ForgeConfigSpec.IntValue violetCoprinusXzSpread;
        public final ForgeConfigSpec.IntValue violetCoprinusYSpread;
        // Flooded Farmland
        public final ForgeConfigSpec.IntValue floodedFarmlandAttempts;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> floodedFarmlandBiomes;
        public final ForgeConfigSpec.IntValue floodedFarmlandPatchSize;
        /**
         * Limited to the range 0.0 to 1.0; read together with patch_size as the two config
         * comments describe them, the defaults give 6 × 0.15, about 0.9 plants per patch on
         * average.
         */
        public final ForgeConfigSpec.DoubleValue floodedFarmlandPlantChance;

        ServerConfig(ForgeConfigSpec.Builder builder) {
            // Opens the outer section; every inner push is matched by a pop, so the last pop
            // closes this one, and an unmatched pair would nest later sections under the wrong
            // path.
            builder.push("spawn_rates");

            // Bungler's Bane
            builder.push("bunglers_bane");
            this.bunglersBaneAttempts = builder
                    .comment("Number of placement attempts per chunk. Set to 0 to disable.")
                    .defineInRange("attempts", 1, 0, 20);
            this.bunglersBaneBiomes = builder
                    .comment("List of biome IDs where Bungler's Bane should spawn.")
                    .defineList("biomes", Arrays.asList("minecraft:swamp", "minecraft:mangrove_swamp"), obj -> obj instanceof String);
            // Closes bunglers_bane so the next push creates a sibling under spawn_rates rather
            // than a child.
            builder.pop();

            // Hyphafacia
            builder.push("hyphafacia");
            this.hyphafaciaAttempts = builder
                    .comment("Number of placement attempts per chunk. Set to 0 to disable.")
                    .defineInRange("attempts", 1, 0, 20);
            this.hyphafaciaBiomes = builder
                    .comment("List of biome IDs where Hyphafacia should spawn.")
                    .defineList("biomes", Arrays.asList("minecraft:swamp", "minecraft:mangrove_swamp"), obj -> obj instanceof String);
            builder.pop();

            // Luminous Russula
            builder.push("luminous_russula");
            this.luminousRussulaBiomes = builder
                    .comment("List of biome IDs where Luminous Russula should spawn.")
                    .defineList("biomes", Arrays.asList("minecraft:swamp", "minecraft:mangrove_swamp"), obj -> obj instanceof String);
            // Default 72 tries per attempt, each spread up to the horizontal and vertical radii
            // defined next.
            this.luminousRussulaTries = builder
                    .comment("Number of random placement tries per attempt.")
                    .defineInRange("tries", 72, 1, 200);
            this.luminousRussulaXzSpread = builder
                    .comment("Horizontal spread radius for placement.")
                    .defineInRange("xz_spread", 7, 1, 20);
            this.luminousRussulaYSpread = builder
                    .comment("Vertical spread radius for placement.")
                    .defineInRange("y_spread", 3, 1, 10);
            builder.pop();

            // Violet Coprinus
            builder.push("violet_coprinus");
            this.violetCoprinusBiomes = builder
                    .comment("List of biome IDs where Violet Coprinus should spawn.")
                    .defineList("biomes", Arrays.asList("minecraft:swamp", "minecraft:mangrove_swamp"), obj -> obj instanceof String);
            this.violetCoprinusTries = builder
                    .comment("Number of random placement tries per attempt.")
                    .defineInRange("tries", 72, 1, 200);
            this.violetCoprinusXzSpread = builder
                    .comment("Horizontal spread radius for placement.")
                    .defineInRange("xz_spread", 7, 1, 20);
            this.violetCoprinusYSpread = builder
                    .comment("Vertical spread radius for placement.")
                    .defineInRange("y_spread", 3, 1, 10);
            builder.pop();

            // Flooded Farmland
            builder.push("flooded_farmland");
            this.floodedFarmlandAttempts = builder
                    .comment("Number of placement attempts per chunk. Set to 0 to disable.")
                    .defineInRange("attempts", 1, 0, 20);
            this.floodedFarmlandBiomes = builder
                    .comment("List of biome IDs where Flooded Farmland should spawn.")
                    .defineList("biomes", Arrays.asList("minecraft:swamp", "minecraft:mangrove_swamp"), obj -> obj instanceof String);
            this.floodedFarmlandPatchSize = builder
                    .comment("Approximate number of farmland blocks in each patch.")
                    .defineInRange("patch_size", 6, 1, 30);
            this.floodedFarmlandPlantChance = builder
                    .comment("Chance (0.0 - 1.0) for a plant to appear on each farmland block.")
                    .defineInRange("plant_chance", 0.15, 0.0, 1.0);
            builder.pop();

            // Closes spawn_rates, returning the builder to the root before configure builds the
            // spec.
            builder.pop();
        }
    }
}
