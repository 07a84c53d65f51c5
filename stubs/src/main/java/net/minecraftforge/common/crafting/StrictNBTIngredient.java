// Stand-in for Forge's StrictNBTIngredient: matches a stack of the same item, damage and tag (here, the potion).
package net.minecraftforge.common.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StrictNBTIngredient extends Ingredient {
    private StrictNBTIngredient(ItemStack stack) {
        super(input -> input.m_41720_() == stack.m_41720_() && input.getDamageValue() == stack.getDamageValue()
                && input.potion == stack.potion);
    }

    public static StrictNBTIngredient of(ItemStack stack) {
        return new StrictNBTIngredient(stack);
    }
}
