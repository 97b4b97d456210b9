// Stand-in for Forge: the configs registered, by file.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
    /**
     * Set by hand here, while Forge takes the id from the active mod.
     */
    public String modId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", spec);
    }
}
