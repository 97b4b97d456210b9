// Stand-in for Forge: the in-game HUD.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
