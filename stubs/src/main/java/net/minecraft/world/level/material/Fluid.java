// Stand-in for Minecraft's Fluid: a kind of fluid.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState source = new FluidState(this);

    /**
     * Ignores falling and gives one shared state, unlike Minecraft, which sets the falling
     * property.
     */
    public FluidState m_76068_(boolean falling) {
        return source;
    }
}
