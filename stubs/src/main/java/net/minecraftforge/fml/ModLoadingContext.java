// Stand-in for Forge's ModLoadingContext: the mod being constructed, and the configs the mods register.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One shared instance here, where Forge keeps one context per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    final List<ModConfig> configs = new ArrayList<>();
    String modId;
    IEventBus modBus;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus modBus() {
        return modBus;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }
}
