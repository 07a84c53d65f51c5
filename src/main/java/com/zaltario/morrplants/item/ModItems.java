/*
 * Declares the mod's items in one deferred register, which register() attaches to the mod event
 * bus. Entries are created lazily, so suppliers may call get() on ModBlocks handles, since Forge
 * registers blocks before items. Two items reuse BunglersBaneItem for different blocks, the seeds
 * use ItemNameBlockItem, the two mushrooms use BlockItem, and the rest are plain or food items.
 */
package com.zaltario.morrplants.item;

import com.zaltario.morrplants.blocks.BunglersBane;
import com.zaltario.morrplants.blocks.ModBlocks;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "morrplants");

    /**
     * Call this once with the mod event bus; the static fields below are already set by then,
     * because calling a static method first initializes the class.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    public static final RegistryObject<Item> BUNGLERS_BANE = ITEMS.register("bunglers_bane",
            () -> new BunglersBaneItem((BunglersBane) ModBlocks.BUNGLERS_BANE.get(), new Item.Properties()));
    /**
     * Reuses the same item class, so hyphafacia follows the same side-of-block placement rules.
     */
    public static final RegistryObject<Item> HYPHA_FACIA = ITEMS.register("hyphafacia",
            () -> new BunglersBaneItem((BunglersBane) ModBlocks.HYPHA_FACIA.get(), new Item.Properties()));

    // Misc plants
    public static final RegistryObject<Item> SALTRICE_SEED = ITEMS.register("saltrice_seed",
            () -> new ItemNameBlockItem(ModBlocks.SALTRICE_CROP.get(), new Item.Properties()));
    /**
     * The item is named coda_seed but places DRAGGLE_TAIL; ItemNameBlockItem shows the item's own
     * name rather than the block's.
     */
    public static final RegistryObject<Item> CODA_SEED = ITEMS.register("coda_seed",
            () -> new ItemNameBlockItem(ModBlocks.DRAGGLE_TAIL.get(), new Item.Properties()));
    public static final RegistryObject<Item> CODA_FLOWER = ITEMS.register("coda_flower", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CODA_AMPOULE = ITEMS.register("coda_ampoule", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SALTRICE = ITEMS.register("saltrice",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(3)
                    .m_38758_(0.5f)
                    .m_38767_())));
    public static final RegistryObject<Item> SALTRICE_FLOUR = ITEMS.register("saltrice_flour",() -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SALTRICE_BREAD = ITEMS.register("saltrice_bread",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(5)
                    .m_38758_(0.6f)
                    .m_38767_())));
    /**
     * A plain BlockItem, unlike the seeds, so it is named after its block.
     */
    public static final RegistryObject<Item> LUMINOUS_RUSSULA = ITEMS.register("luminous_russula",
            () -> new BlockItem(ModBlocks.LUMINOUS_RUSSULA.get(), new Item.Properties()));
    public static final RegistryObject<Item> VIOLET_COPRINUS = ITEMS.register("violet_coprinus",
            () -> new BlockItem(ModBlocks.VIOLET_COPRINUS.get(), new Item.Properties()));
}
