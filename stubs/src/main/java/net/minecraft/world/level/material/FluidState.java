// Stand-in for Minecraft's FluidState: the fluid a block holds.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid type) {
    public Fluid m_76152_() {
        return type;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return tag.members().contains(type);
    }
}
