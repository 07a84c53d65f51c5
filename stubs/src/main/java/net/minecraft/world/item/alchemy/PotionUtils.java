// Stand-in for Minecraft's PotionUtils: puts a potion on a stack.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

public final class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        // Stored on a field, not in the stack's tag as Minecraft does.
        stack.potion = potion;
        return stack;
    }
}
