// Stand-in for Minecraft's LootItem: an entry giving an item, with its weight and count.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootItem(Item item, int weight, NumberProvider count) {
    public static Builder m_79579_(ItemLike item) {
        return new Builder(item.m_5456_());
    }

    public static class Builder {
        private final Item item;
        private int weight = 1;
        private NumberProvider count = ConstantValue.m_165692_(1);

        private Builder(Item item) {
            this.item = item;
        }

        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Only the count is kept, each call replacing it; Minecraft's keeps every function and
         * applies them in turn.
         */
        public Builder m_79078_(SetItemCountFunction function) {
            count = function.count();
            return this;
        }

        public LootItem build() {
            return new LootItem(item, weight, count);
        }
    }
}
