// Stand-in for Minecraft's MobEffect: a kind of effect, with its category and colour.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final int colour;

    public MobEffect(MobEffectCategory category, int colour) {
        this.category = category;
        this.colour = colour;
    }
}
