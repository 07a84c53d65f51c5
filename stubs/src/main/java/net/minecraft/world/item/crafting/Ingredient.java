// Stand-in for Minecraft's Ingredient: matches given items, or the item and potion of given stacks.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Ingredient(Predicate<ItemStack> rule) implements Predicate<ItemStack> {
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> matched = Arrays.stream(items).map(ItemLike::m_5456_).toList();
        return new Ingredient(stack -> matched.contains(stack.m_41720_()));
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(stack -> Arrays.stream(stacks).anyMatch(s -> s.m_41720_() == stack.m_41720_() && s.potion == stack.potion));
    }

    @Override
    public boolean test(ItemStack stack) {
        return rule.test(stack);
    }
}
