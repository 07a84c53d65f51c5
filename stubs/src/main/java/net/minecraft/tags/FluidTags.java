// Stand-in for Minecraft's FluidTags: the water tag.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidTags {
    /**
     * The members are fixed here, while Minecraft fills tags from data packs when they load.
     */
    public static final TagKey<Fluid> f_13131_ = new TagKey<>(new ResourceLocation("minecraft", "water"), Set.of(Fluids.f_76193_));
}
