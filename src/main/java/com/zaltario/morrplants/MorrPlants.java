/*
 * Mod entry point: the constructor runs once at load and attaches the deferred registers for
 * blocks, items, effects, potions, tabs, features and biome modifier serializers to the mod event
 * bus. It also registers the common config and a setup listener there. A WaterWalkingHandler and
 * this instance go on the Forge game bus. onLootTableLoad then runs for each loot table that loads
 * and adds a saltrice pool to two plains-village tables. commonSetup queues brewing recipes and
 * flower-pot entries that call get() on registered objects, so it relies on the registers having
 * been attached first.
 */
package com.zaltario.morrplants;

import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.config.ModConfigs;
import com.zaltario.morrplants.effects.ModEffects;
import com.zaltario.morrplants.effects.WaterWalkingHandler;
import com.zaltario.morrplants.item.ModItems;
import com.zaltario.morrplants.item.ModPotions;
import com.zaltario.morrplants.world.ModBiomeModifiers;
import com.zaltario.morrplants.world.ModFeatures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(MorrPlants.MODID)
public class MorrPlants {
    public static final String MODID = "morrplants";
    public static final Logger LOGGER = LogManager.getLogger();

    public MorrPlants() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // WaterWalkingHandler goes on MinecraftForge.EVENT_BUS rather than on modEventBus, so it
        // receives game events, not mod-loading events.
        MinecraftForge.EVENT_BUS.register(new WaterWalkingHandler());

        // The registers are attached during construction so that they take part in registration.
        // The get() calls in the tab and in commonSetup depend on these objects being registered.
        ModBlocks.register(modEventBus);

        ModItems.register(modEventBus);

        ModEffects.EFFECTS.register(modEventBus);

        ModPotions.POTIONS.register(modEventBus);

        ModCreativeTab.TABS.register(modEventBus);

        ModFeatures.FEATURES.register(modEventBus);

        ModBiomeModifiers.BIOME_MODIFIER_SERIALIZERS.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.SERVER_SPEC);

        // commonSetup is a mod-bus listener and runs after registration, which it needs because it
        // reads registered items, potions and blocks.
        modEventBus.addListener(this::commonSetup);

        // Registering the instance, not the class, is what lets the non-static @SubscribeEvent
        // method onLootTableLoad receive LootTableLoadEvent.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Мод {} успешно загружен!", MODID);
    }

    // Добавляет семена и зёрна солерисы в лут сундуков домов равнинной деревни
    @SubscribeEvent
    public void onLootTableLoad(LootTableLoadEvent event) {
        // The guard skips events that carry no table, since addPool is called on the table below.
        if (event.getTable() == null) return;

        ResourceLocation tableName = event.getName();
        String path = tableName.m_135815_();

        // Only the path is compared, so the namespace is ignored. For example,
        // chests/village/village_plains_house passes, while chests/village/village_desert_house
        // returns early.
        if (!path.equals("chests/village/village_plains_house") && !path.equals("chests/village/village_plains"))
            return;

        // The pool takes a constant 1.0 and two entries. SetItemCountFunction with
        // UniformGenerator gives the seed entry a count between 1.0 and 3.0 and the saltrice entry
        // a count between 1.0 and 2.0.
        LootPool.Builder poolBuilder = LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(ModItems.SALTRICE_SEED.get())
                        .m_79707_(5)
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                .m_79076_(LootItem.m_79579_(ModItems.SALTRICE.get())
                        .m_79707_(3)
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))));

        // The new pool is added beside the table's existing pools.
        event.getTable().addPool(poolBuilder.m_79082_());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda to the main thread after the parallel setup dispatch, so
        // the brewing registry is written from one thread.
        event.enqueueWork(() -> {
            ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
            // This ingredient matches the water potion stack with its potion, not any bottle, so
            // recipes that use it take only water potions as input.
            Ingredient waterIngredient = StrictNBTIngredient.of(water);

            Ingredient bunglersBane = Ingredient.m_43929_(ModItems.BUNGLERS_BANE.get());
            Ingredient hyphaFacia = Ingredient.m_43929_(ModItems.HYPHA_FACIA.get());
            Ingredient luminousRussula = Ingredient.m_43929_(ModItems.LUMINOUS_RUSSULA.get());
            Ingredient violetCoprinus = Ingredient.m_43929_(ModItems.VIOLET_COPRINUS.get());
            Ingredient codaAmpoule = Ingredient.m_43929_(ModItems.CODA_AMPOULE.get());

            ItemStack slowness = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43615_);
            ItemStack waterbreathing = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43621_);
            ItemStack waterwalking = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.WATER_WALKING.get());
            // A strict stack match lets the recipe on the codaAmpoule line accept only a stack
            // equal to this WATER_WALKING one, so WATER_WALKING_LONG or WATER_WALKING_STRONG
            // stacks do not match as its input.
            Ingredient waterwalkingIngredient = StrictNBTIngredient.of(waterwalking);
            ItemStack waterwalkingexpert = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.WATER_WALKING_EXPERT.get());
            ItemStack unluck = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.UNLUCK.get());


            // Four recipes start from the water ingredient and differ in the mod ingredient. The
            // codaAmpoule recipe instead starts from waterwalking, so in these recipes
            // WATER_WALKING_EXPERT is reached by first brewing violetCoprinus into water.
            BrewingRecipeRegistry.addRecipe(waterIngredient, bunglersBane, slowness);
            BrewingRecipeRegistry.addRecipe(waterIngredient, luminousRussula, waterbreathing);
            BrewingRecipeRegistry.addRecipe(waterIngredient, violetCoprinus, waterwalking);
            BrewingRecipeRegistry.addRecipe(waterwalkingIngredient, codaAmpoule, waterwalkingexpert);
            BrewingRecipeRegistry.addRecipe(waterIngredient, hyphaFacia, unluck);
        });

        // The cast is needed because addPlant belongs to FlowerPotBlock. Each call maps a plant
        // block's registry id to a supplier of its potted block, so the potted block is fetched
        // through the supplier rather than here.
        event.enqueueWork(() -> {
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.LUMINOUS_RUSSULA.getId(), () -> ModBlocks.POTTED_LUMINOUS_RUSSULA.get());
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(ModBlocks.VIOLET_COPRINUS.getId(), () -> ModBlocks.POTTED_VIOLET_COPRINUS.get());
        });
    }
}
