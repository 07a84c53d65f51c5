// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42589_ = new Item(new Item.Properties());
    public static final Item f_42736_ = new Item(new Item.Properties());
}
