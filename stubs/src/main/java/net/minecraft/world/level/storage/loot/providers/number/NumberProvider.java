// Stand-in for Minecraft's NumberProvider: a number, fixed or drawn.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {
}
