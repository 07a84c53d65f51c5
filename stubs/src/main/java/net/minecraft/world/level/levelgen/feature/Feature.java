// Stand-in for Minecraft's Feature: a kind of world generation step, with the codec of its configuration.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    public Codec<FC> codec() {
        return codec;
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
