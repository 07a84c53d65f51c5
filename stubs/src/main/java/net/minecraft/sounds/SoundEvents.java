// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, known here by their ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Ids here, while Minecraft's SoundEvents holds SoundEvent values.
     */
    public static final ResourceLocation f_11839_ = new ResourceLocation("minecraft", "item.crop.plant");
    public static final ResourceLocation f_11955_ = new ResourceLocation("minecraft", "item.hoe.till");
}
