/*
 * Draws the combat HUD icon each frame near the bottom centre of the screen. Size and offsets come
 * from the client config. The local player's InCombatData chooses between a static idle icon and a
 * six-frame animated combat sprite.
 */
package com.talvevio.incombat.client;

import com.talvevio.incombat.capability.InCombatCapability;
import com.talvevio.incombat.capability.InCombatData;
import com.talvevio.incombat.config.InCombatConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class MovableInCombatOverlay implements IGuiOverlay {
    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
        // Skips drawing when there is no local player, when the f_92063_ flag is set, or when the
        // overlay is turned off in config.
        if (localPlayer == null || Minecraft.m_91087_().f_91066_.f_92063_ || !InCombatConfig.SHOW_OVERLAY.get())
            return;

        int iconSize = InCombatConfig.ICON_SIZE.get();
        int offsetX = InCombatConfig.OVERLAY_POS_X.get();
        int offsetY = InCombatConfig.OVERLAY_POS_Y.get();

        // Example: width 854, icon 32 and offset 0 give 427 - 16 + 0 = 411, which centres the
        // icon. Height 480 with offsetY 38 gives 480 - 32 - 38 = 410.
        int posX = screenWidth / 2 - iconSize / 2 + offsetX;
        int posY = screenHeight - iconSize - offsetY;

        InCombatData data = localPlayer.getCapability(InCombatCapability.IN_COMBAT).resolve().orElse(null);
        // A missing capability counts as not in combat.
        boolean inCombat = data != null && data.isInCombat();
        ResourceLocation icon = OverlayIconSelector.getIcon(inCombat);

        if (inCombat) {
            // Animated sprite sheet: frames laid out horizontally, advancing every 5 ticks
            int frameCount = 6;
            long gameTime = Minecraft.m_91087_().f_91073_.m_46467_();
            // Game time 47 gives 47 / 5 = 9 and 9 % 6 = 3. The source x is then 3 * 32 = 96, in a
            // sheet 192 pixels wide.
            int frame = (int) ((gameTime / 5) % frameCount);
            int frameX = frame * iconSize;
            guiGraphics.m_280163_(icon, posX, posY, frameX, 0, iconSize, iconSize, iconSize * frameCount, iconSize);
        } else {
            guiGraphics.m_280163_(icon, posX, posY, 0, 0, iconSize, iconSize, iconSize, iconSize);
        }
    }
}
