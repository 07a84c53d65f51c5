// Stand-in for Minecraft's TagKey: a named tag that knows its members.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Minecraft's TagKey holds no members, which the registry binds to it.
 */
public record TagKey<T>(ResourceLocation id, Set<T> members) {
}
