// Stand-in for Minecraft: a player on the server; local when this client plays it.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final boolean local;

    public ServerPlayer(boolean local) {
        this.local = local;
    }
}
