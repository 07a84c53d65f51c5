// Stand-in for Forge's ModifiableBiomeInfo: what a biome modifier may change in a biome.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public static class Builder {
            private final GenerationSettings generation = new GenerationSettings();

            public GenerationSettings getGenerationSettings() {
                return generation;
            }
        }
    }

    // Stand-in for Forge's BiomeGenerationSettingsBuilder: the placed features of a biome, per step.
    public static class GenerationSettings {
        private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

        public GenerationSettings m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) {
            // A step with no features gives an empty list that cannot be changed; Forge's gives
            // the step's own list, open to adds and removes.
            return features.getOrDefault(step, List.of());
        }
    }
}
