// Stand-in for Minecraft's WorldGenLevel: the world as features see it.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
