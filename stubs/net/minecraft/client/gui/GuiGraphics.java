// Stand-in for Minecraft's GUI drawing: prints each draw; warns of a texture not on the class path.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String file = "assets/" + texture.toString().replace(':', '/');
        if (GuiGraphics.class.getClassLoader().getResource(file) == null) out.println("warning: no texture " + file);
        out.printf("blit %s at %d,%d size %dx%d from u %.0f v %.0f of %dx%d%n", texture, x, y, width, height, u, v, textureWidth, textureHeight);
    }
}
