// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the stacks its generator lists, in order.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder built;

    private CreativeModeTab(Builder built) {
        this.built = built;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component title() {
        return built.title;
    }

    public ItemStack icon() {
        return built.icon.get();
    }

    public List<ItemStack> items() {
        List<ItemStack> items = new ArrayList<>();
        // The parameters are null here and no stack is checked, while Minecraft rejects a stack
        // whose count is not one, and a stack already listed.
        built.generator.accept(null, items::add);
        return items;
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
