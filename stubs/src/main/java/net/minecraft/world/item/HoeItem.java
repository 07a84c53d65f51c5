// Stand-in for Minecraft's HoeItem: a hoe; its durability comes from its properties.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(Properties properties) {
        super(properties);
    }
}
