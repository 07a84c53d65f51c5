/*
 * Declares every block of the morrplants namespace in one DeferredRegister, each as a lazily run
 * supplier. Nothing is built until register hooks BLOCKS onto the mod event bus, and the
 * RegistryObject fields stay empty until then; block classes read them with get(), as
 * FloodedFarmBlock's plant check does. Only the flooded and frozen farm blocks go through
 * registerBlock, which also queues a BlockItem in ModItems.ITEMS; the crops, mushrooms and pots
 * get no item here.
 */
package com.zaltario.morrplants.blocks;

import com.zaltario.morrplants.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * LUMINOUS_RUSSULA and its pot both pass state -> 7 to m_60953_, while VIOLET_COPRINUS and its pot
 * do not; each pot takes the mushroom's RegistryObject, declared above it, as its content
 * supplier.
 */
public class ModBlocks {

	//this is for registering blocks
	public static final DeferredRegister<Block> BLOCKS =
			DeferredRegister.create(ForgeRegistries.BLOCKS, "morrplants");

	/**
	 * Call once, before the registry events fire, or none of the suppliers below ever run.
	 */
	public static void register(IEventBus eventBus) {
		BLOCKS.register(eventBus);
	}

	//Saltrice
	public static final RegistryObject<Block> SALTRICE_CROP = BLOCKS.register("saltrice_crop",
			() -> new SaltRiceCrop(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));

	//Draggle Tail
	public static final RegistryObject<Block> DRAGGLE_TAIL = BLOCKS.register("draggle_tail",
			() -> new DraggleTail(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));

	//Flooded Farmland
	public static final RegistryObject<Block> FLOODEDFARMBLOCK = registerBlock("floodedfarmblock",
			() -> new FloodedFarmBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50093_)));

	//Frozen Farmland
	public static final RegistryObject<Block> FROZEN_FARMBLOCK = registerBlock("frozen_farmblock",
			() -> new FrozenFarmBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_).m_60955_()));

	//Bungler's Bane
	public static final RegistryObject<Block> BUNGLERS_BANE = BLOCKS.register("bunglers_bane",
			() -> new BunglersBane(BlockBehaviour.Properties.m_60926_(Blocks.f_50262_)));

	//Hyphafacia
	public static final RegistryObject<Block> HYPHA_FACIA = BLOCKS.register("hyphafacia",
			() -> new HyphaFacia(BlockBehaviour.Properties.m_60926_(Blocks.f_50262_)));

	//Luminous Russula
	public static final RegistryObject<Block> LUMINOUS_RUSSULA = BLOCKS.register("luminous_russula",
			() -> new LuminousRussula(BlockBehaviour.Properties.m_60926_(Blocks.f_50073_).m_60953_(state -> 7),
			ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("minecraft", "huge_red_mushroom"))));

	//Potted Luminous Russula
	public static final RegistryObject<Block> POTTED_LUMINOUS_RUSSULA = BLOCKS.register("potted_luminous_russula",
			() -> new FlowerPotBlock(() -> ((FlowerPotBlock) Blocks.f_50276_), ModBlocks.LUMINOUS_RUSSULA, BlockBehaviour.Properties.m_60926_(Blocks.f_50245_).m_60953_(state -> 7)));

	//Violet Coprinus
	public static final RegistryObject<Block> VIOLET_COPRINUS = BLOCKS.register("violet_coprinus",
			() -> new VioletCoprinus(BlockBehaviour.Properties.m_60926_(Blocks.f_50073_),
			ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("minecraft", "huge_red_mushroom"))));

	//Potted Violet Coprinus
	public static final RegistryObject<Block> POTTED_VIOLET_COPRINUS = BLOCKS.register("potted_violet_coprinus",
			() -> new FlowerPotBlock(() -> ((FlowerPotBlock) Blocks.f_50276_), ModBlocks.VIOLET_COPRINUS, BlockBehaviour.Properties.m_60926_(Blocks.f_50245_)));

	//registers a block together with its block item
	private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
		// The supplier is stored, not called, so the returned RegistryObject is empty until the
		// block registry is filled.
		RegistryObject<T> toReturn = BLOCKS.register(name, block);
		// The item is registered under the same name, so block and item share one id.
		registerBlockItem(name, toReturn);
		return toReturn;
	}

	private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
		// block.get() sits inside the item supplier so it runs only when items are built; calling
		// it at class load would read a RegistryObject that is still empty.
		ModItems.ITEMS.register(name,
				() -> new BlockItem(block.get(), new Item.Properties()));
	}
}
