/*
 * Sets up the mod when Forge constructs it. The constructor registers the client and common config
 * specs from InCombatConfig, then the network packets, so both exist from mod construction onward.
 */
package com.talvevio.incombat;

import com.talvevio.incombat.config.InCombatConfig;
import com.talvevio.incombat.network.InCombatPacketHandler;
import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(InCombatMain.MODID)
public class InCombatMain {
    public static final String MODID = "incombat";
    public static final Logger LOGGER = LogUtils.getLogger();

    public InCombatMain() {
        FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext modLoadingContext = ModLoadingContext.get();

        // The client spec carries only the HUD overlay options. The common spec carries the combat
        // rules.
        modLoadingContext.registerConfig(ModConfig.Type.CLIENT, InCombatConfig.CLIENT_SPEC);
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, InCombatConfig.COMMON_SPEC);

        InCombatPacketHandler.register();
    }
}
