// Stand-in for Forge's ModConfig: a mod's config spec and the file it is read from.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
    public String fileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /**
     * Forge also has CLIENT, SERVER.
     */
    public enum Type {
        COMMON
    }
}
