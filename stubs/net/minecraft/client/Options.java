// Stand-in for Minecraft's client options: hideGui (F1).
package net.minecraft.client;

public class Options {
    public boolean f_92063_;
}
