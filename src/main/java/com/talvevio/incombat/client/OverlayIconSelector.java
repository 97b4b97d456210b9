/*
 * Maps the combat flag to one of two textures. The texture for true is the sprite sheet that
 * MovableInCombatOverlay slices into six frames.
 */
package com.talvevio.incombat.client;

import com.talvevio.incombat.InCombatMain;

import net.minecraft.resources.ResourceLocation;

public class OverlayIconSelector {
    public static ResourceLocation getIcon(boolean inCombat) {
        if (inCombat) {
            return new ResourceLocation(InCombatMain.MODID, "textures/gui/default_incombat_2.png");
        } else {
            return new ResourceLocation(InCombatMain.MODID, "textures/gui/default_incombat_1.png");
        }
    }
}
