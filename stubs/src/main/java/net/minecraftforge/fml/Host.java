// Stand-in for the game's loader and server start (the host's part): finds the mod by its mods.toml, loads it
// as the game does, starts a server on the mod's data and prints what happened.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
    public static final Path CONFIG_DIR = Path.of("config");
    /** The vanilla chest tables the stand-in server loads. */
    public static final List<String> LOOT_TABLES = List.of("chests/village/village_plains_house", "chests/village/village_plains", "chests/simple_dungeon");
    private static final List<Path> MOD_ROOTS = new ArrayList<>();
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        load();
        for (Registry<?> registry : ForgeRegistries.ORDER) {
            System.out.println(registry.key().location().path() + ": " + registry.entries().keySet().stream()
                    .filter(id -> !id.namespace().equals("minecraft")).map(Object::toString).collect(Collectors.joining(", ")));
        }
        for (ModConfig config : ModLoadingContext.get().configs)
            System.out.println("config: " + CONFIG_DIR.resolve(config.fileName()).toAbsolutePath());
        MinecraftServer server = startServer();
        server.biomeFeatures.forEach((biome, generation) -> {
            System.out.println("biome " + biome + ":");
            for (Holder<PlacedFeature> feature : generation.getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION))
                System.out.println("  " + describe(feature));
        });
        server.lootTables.forEach((id, table) -> {
            System.out.println("loot table " + id + ":");
            table.pools().forEach(pool -> System.out.println("  pool rolls " + pool.rolls() + ": " + pool.entries().stream()
                    .map(e -> ForgeRegistries.ITEMS.getKey(e.item()) + " weight " + e.weight() + " count " + e.count())
                    .collect(Collectors.joining(", "))));
        });
    }

    private static String describe(Holder<PlacedFeature> holder) {
        if (holder.key() != null) return holder.key().location().toString();
        PlacedFeature placed = holder.value();
        return placed.feature().key().location() + " " + placed.placement();
    }

    /** Steps 1 to 4: find and construct the mods, fill the registries, read the configs, run common setup. */
    public static synchronized void load() throws Exception {
        if (!MOD_ROOTS.isEmpty()) return;
        for (URL url : Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = rootOf(url);
            Config toml = new TomlParser().parse(url);
            List<Config> mods = toml.get("mods");
            // Only the first mod listed in each mods.toml is loaded, where Forge loads each one
            // listed.
            String modId = mods.get(0).get("modId");
            IEventBus bus = new IEventBus();
            MOD_ROOTS.add(root);
            MOD_BUSES.add(bus);
            List<Class<?>> classes = classesIn(root);
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null || !mod.value().equals(modId)) continue;
                ModLoadingContext.get().modId = modId;
                ModLoadingContext.get().modBus = bus;
                type.getConstructor().newInstance();
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null)
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (Registry<?> registry : ForgeRegistries.ORDER)
            for (IEventBus bus : MOD_BUSES) bus.post(new RegisterEvent(registry));
        loadConfigs();
        for (IEventBus bus : MOD_BUSES) {
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            bus.post(setup);
            setup.runWork();
        }
    }

    /** Step 3: each registered spec reads its file in config/, written with the defaults where missing. */
    public static void loadConfigs() throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) config.spec().load(CONFIG_DIR.resolve(config.fileName()));
    }

    private static Path rootOf(URL url) throws Exception {
        if (url.getProtocol().equals("jar")) {
            URL jar = ((JarURLConnection) url.openConnection()).getJarFileURL();
            return FileSystems.newFileSystem(Path.of(jar.toURI())).getPath("/");
        }
        return Path.of(url.toURI()).getParent().getParent();
    }

    private static List<Class<?>> classesIn(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
            }
        }
        return classes;
    }

    /**
     * Step 5: loads the mods' world generation data, makes the stand-in biomes, runs every biome
     * modifier over every biome for every phase, and loads the vanilla chest tables.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MinecraftServer startServer() throws IOException {
        RegistryAccess access = new RegistryAccess();
        Registry<Biome> biomes = access.add(Registries.f_256952_);
        // Only these four biomes exist here, so a biome modifier never sees any other biome of the
        // game.
        biomes.register(new ResourceLocation("minecraft", "swamp"), new Biome(0.8F));
        biomes.register(new ResourceLocation("minecraft", "mangrove_swamp"), new Biome(0.8F));
        biomes.register(new ResourceLocation("minecraft", "plains"), new Biome(0.8F));
        biomes.register(new ResourceLocation("minecraft", "snowy_plains"), new Biome(0.0F));
        Registry<ConfiguredFeature<?, ?>> configured = access.add(Registries.f_256911_);
        Registry<PlacedFeature> placed = access.add(Registries.f_256988_);
        List<BiomeModifier> modifiers = new ArrayList<>();
        readData("worldgen/configured_feature", (id, json) -> {
            Feature feature = ForgeRegistries.FEATURES.getValue(ResourceLocation.m_135820_(json.get("type").getAsString()));
            configured.register(id, new ConfiguredFeature(feature, feature.codec().parse(json.get("config"))));
        });
        readData("worldgen/placed_feature", (id, json) -> {
            List<PlacementModifier> placement = new ArrayList<>();
            for (JsonElement modifier : json.getAsJsonArray("placement")) placement.add(placement(modifier.getAsJsonObject()));
            ResourceLocation feature = ResourceLocation.m_135820_(json.get("feature").getAsString());
            placed.register(id, new PlacedFeature(configured.m_246971_(ResourceKey.m_135785_(Registries.f_256911_, feature)), placement));
        });
        readData("forge/biome_modifier", (id, json) -> modifiers.add(ForgeRegistries.BIOME_MODIFIER_SERIALIZERS
                .getValue(ResourceLocation.m_135820_(json.get("type").getAsString())).parse(json)));

        MinecraftServer server = new MinecraftServer(access);
        ServerLifecycleHooks.setCurrentServer(server);
        for (ResourceLocation id : biomes.entries().keySet()) {
            Holder<Biome> biome = biomes.m_246971_(ResourceKey.m_135785_(Registries.f_256952_, id));
            ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder();
            for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
                for (BiomeModifier modifier : modifiers) modifier.modify(biome, phase, builder);
            server.biomeFeatures.put(id, builder.getGenerationSettings());
        }
        for (String path : LOOT_TABLES) {
            ResourceLocation id = new ResourceLocation("minecraft", path);
            // Each table starts with no pools, so a listener sees only what it adds itself; the
            // game's tables come with their own pools.
            LootTable table = new LootTable();
            // Canceling is ignored and the table kept, where Forge then uses the empty table
            // instead.
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
            server.lootTables.put(id, table);
        }
        return server;
    }

    private static PlacementModifier placement(JsonObject json) {
        String type = ResourceLocation.m_135820_(json.get("type").getAsString()).path();
        // Only these four placement types are known and any other throws, where the game accepts
        // many more.
        return switch (type) {
            case "count" -> CountPlacement.m_191628_(json.get("count").getAsInt());
            case "in_square" -> InSquarePlacement.m_191715_();
            case "heightmap" -> HeightmapPlacement.m_191702_(Heightmap.Types.valueOf(json.get("heightmap").getAsString()));
            case "biome" -> BiomeFilter.m_191561_();
            default -> throw new IllegalArgumentException("Unknown placement type " + type);
        };
    }

    /** Hands each data/<namespace>/<dir>/**.json of the mods to the reader, with its id. */
    private static void readData(String dir, BiConsumer<ResourceLocation, JsonObject> reader) throws IOException {
        // Only data under the mods' own roots is read; no vanilla or datapack data joins it,
        // unlike a real server.
        for (Path root : MOD_ROOTS) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path folder = namespace.resolve(dir);
                    if (!Files.isDirectory(folder)) continue;
                    try (Stream<Path> files = Files.walk(folder)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                            String path = folder.relativize(file).toString().replace('\\', '/');
                            ResourceLocation id = new ResourceLocation(namespace.getFileName().toString().replace("/", ""),
                                    path.substring(0, path.length() - ".json".length()));
                            reader.accept(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                        }
                    }
                }
            }
        }
    }
}
