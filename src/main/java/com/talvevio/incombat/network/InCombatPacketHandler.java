/*
 * Opens the mod's channel and sends sync packets through it to one player; register must run
 * before sendToPlayer, which uses the channel it sets. Both sides accept only the exact version
 * string, so a peer with any other one is refused.
 */
package com.talvevio.incombat.network;

import com.talvevio.incombat.InCombatMain;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel; it carries SyncInCombatPacket from the server to one player.
 */
public class InCombatPacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel channel;

    public static void register() {
        channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(InCombatMain.MODID, "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Index 0 tags this packet type; encode writes it and the buffer constructor reads it
        // back.
        channel.registerMessage(0, SyncInCombatPacket.class, SyncInCombatPacket::encode, SyncInCombatPacket::new,
                SyncInCombatPacket::handle);
    }

    public static void sendToPlayer(ServerPlayer player, SyncInCombatPacket packet) {
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
