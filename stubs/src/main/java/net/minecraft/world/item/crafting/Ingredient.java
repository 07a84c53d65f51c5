// Stand-in for Minecraft's Ingredient: matches given items, by item alone, as the game's does.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> rule;

    protected Ingredient(Predicate<ItemStack> rule) {
        this.rule = rule;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> matched = Arrays.stream(items).map(ItemLike::m_5456_).toList();
        return new Ingredient(stack -> matched.contains(stack.m_41720_()));
    }

    /** Matches the items of the given stacks; the potion a stack carries is not compared. */
    public static Ingredient m_43927_(ItemStack... stacks) {
        return m_43929_(Arrays.stream(stacks).map(ItemStack::m_41720_).toArray(ItemLike[]::new));
    }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack throws here; Minecraft's test returns false for null.
        return rule.test(stack);
    }
}
