/*
 * Carries a combat flag and combat time from server to client; the reading constructor and encode
 * must keep the same field order, and handle copies both values into the local player's combat
 * capability.
 */
package com.talvevio.incombat.network;

import com.talvevio.incombat.capability.InCombatCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/*
 * Server Sends: InCombat + CombatTime to client */
public class SyncInCombatPacket {
private final boolean inCombat;
private final int combatTime;

public SyncInCombatPacket(boolean inCombat, int combatTime) {
    this.inCombat = inCombat;
    this.combatTime = combatTime;
}

/**
 * Reads the boolean first and then the int, matching encode; changing the order on one side alone
 * misaligns the buffer.
 */
public SyncInCombatPacket(FriendlyByteBuf buf) {
    this.inCombat = buf.readBoolean();
    this.combatTime = buf.readInt();
}

public void encode(FriendlyByteBuf buf) {
    buf.writeBoolean(inCombat);
    buf.writeInt(combatTime);
}

public void handle(Supplier<NetworkEvent.Context> supplier) {
    NetworkEvent.Context ctx = supplier.get();
    // Queued work runs on the client's main thread, not the network thread.
    ctx.enqueueWork(() -> {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no player yet, the values are dropped silently.
        if (player != null) {
            player.getCapability(InCombatCapability.IN_COMBAT).ifPresent(data ->
                    data.setData(inCombat, combatTime));
        }
    });
    ctx.setPacketHandled(true);
}
}
