// Stand-in for Minecraft's Item: a kind of item, with its food and durability.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final FoodProperties food;
    final int maxDamage;

    public Item(Properties properties) {
        food = properties.food;
        maxDamage = properties.durability;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public FoodProperties getFoodProperties() {
        return food;
    }

    public static class Properties {
        private FoodProperties food;
        private int durability;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        /**
         * Sets only the durability, while Minecraft also caps the stack size at one.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
