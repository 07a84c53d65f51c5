// Stand-in for Forge's BrewingRecipeRegistry: input, ingredient and the output they brew.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class BrewingRecipeRegistry {
    private record Recipe(Ingredient input, Ingredient ingredient, ItemStack output) {
    }

    private static final List<Recipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        return RECIPES.add(new Recipe(input, ingredient, output));
    }

    /** The output of the first recipe taking both stacks, or an empty stack. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Only recipes added here; Forge also tries vanilla brewing.
        for (Recipe recipe : RECIPES)
            if (recipe.input.test(input) && recipe.ingredient.test(ingredient)) return recipe.output;
        return ItemStack.EMPTY;
    }
}
