/*
 * Registers one creative-mode tab under the mod id through a deferred register, and fills it
 * through a lambda that hands the tab output each mod item, two mod blocks and four potion stacks
 * built with PotionUtils. Nothing here is registered until MorrPlants passes TABS to the mod event
 * bus. The lambdas run later, so the items, blocks and potions they read through get() must be
 * registered by then.
 */
package com.zaltario.morrplants;

import com.zaltario.morrplants.blocks.ModBlocks;
import com.zaltario.morrplants.item.ModItems;
import com.zaltario.morrplants.item.ModPotions;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    /**
     * The register is keyed by MODID and holds its entries until register(modEventBus) is called
     * on it, which the MorrPlants constructor does.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MorrPlants.MODID);

    /**
     * The whole tab is built inside a supplier, so the icon lambda and the contents lambda only
     * call get() on mod objects after registration, not when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> MORRPLANTS_TAB = TABS.register("morrplants_tab",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.morrplants"))
                    .m_257737_(() -> new ItemStack(ModItems.SALTRICE.get()))
                    .m_257501_((pParameters, pOutput) -> {
                        // Entries are handed to pOutput one at a time in this order, grouped as
                        // the saltrice chain, then the mushrooms and coda parts, then the two farm
                        // blocks.
                        pOutput.m_246326_(ModItems.SALTRICE_SEED.get());
                        pOutput.m_246326_(ModItems.SALTRICE.get());
                        pOutput.m_246326_(ModItems.SALTRICE_BREAD.get());
                        pOutput.m_246326_(ModItems.SALTRICE_FLOUR.get());

                        pOutput.m_246326_(ModItems.BUNGLERS_BANE.get());
                        pOutput.m_246326_(ModItems.HYPHA_FACIA.get());
                        pOutput.m_246326_(ModItems.LUMINOUS_RUSSULA.get());
                        pOutput.m_246326_(ModItems.VIOLET_COPRINUS.get());
                        pOutput.m_246326_(ModItems.CODA_AMPOULE.get());
                        pOutput.m_246326_(ModItems.CODA_FLOWER.get());
                        pOutput.m_246326_(ModItems.CODA_SEED.get());

                        pOutput.m_246326_(ModBlocks.FLOODEDFARMBLOCK.get());
                        pOutput.m_246326_(ModBlocks.FROZEN_FARMBLOCK.get());

                        // These four pass whole ItemStacks instead of items because each stack
                        // carries the potion set on it by PotionUtils. The first three share one
                        // base item and differ only in potion; the fourth puts WATER_WALKING on a
                        // second base item.
                        pOutput.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.WATER_WALKING.get()));
                        pOutput.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.WATER_WALKING_LONG.get()));
                        pOutput.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.WATER_WALKING_STRONG.get()));
                        pOutput.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), ModPotions.WATER_WALKING.get()));
                    })
                    .m_257652_());

}
