/*
 * Adds the combat overlay to the HUD, above every other overlay, under the id incombat_overlay,
 * when the client's mod bus posts overlay registration.
 */
package com.talvevio.incombat.client;

import com.talvevio.incombat.InCombatMain;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the mod bus, on the client only.
 */
@Mod.EventBusSubscriber(modid = InCombatMain.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InCombatClientEvents {

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("incombat_overlay", new MovableInCombatOverlay());
    }
}
