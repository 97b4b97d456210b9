/*
 * Holds one player's combat flag and a countdown in ticks. updateTime first posts a cancelable
 * Start event that lets listeners veto combat or change its duration, then starts or refreshes
 * combat. tick counts down once per call and, on reaching zero, posts End and clears the state.
 * Both changes push the new values to the owning client when the player is a ServerPlayer.
 */
package com.talvevio.incombat.capability;

import com.talvevio.incombat.events.PlayerCombatStateEvent;
import com.talvevio.incombat.network.InCombatPacketHandler;
import com.talvevio.incombat.network.SyncInCombatPacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;

public class InCombatData {
    private final Player player;
    private boolean inCombat = false;
    private int combatTime = 0;

    public InCombatData(Player player) {
        this.player = player;
    }

    public void updateTime(int time) {

        PlayerCombatStateEvent.Start event = new PlayerCombatStateEvent.Start(player, this, time);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }

        // Overwrites rather than adds: a second hit with 160 while 40 ticks remain sets the timer
        // back to 160.
        combatTime = event.getNewCombatTime();

        if (!inCombat) {
            inCombat = true;

        }

        syncToClient();
    }

    public void tick() {
        // After updateTime(160), the 160th tick call brings the counter to 0 and posts End. A
        // listener-set value of 0 or below ends combat on the next tick.
        if (combatTime > 0) combatTime--;
        if (inCombat && combatTime <= 0) {
            // End is posted before the flag is cleared, so listeners still see isInCombat return
            // true.
            MinecraftForge.EVENT_BUS.post(new PlayerCombatStateEvent.End(player, this));
            inCombat = false;
            combatTime = 0;
            syncToClient();
        }
    }

    private void syncToClient() {
        if (player instanceof ServerPlayer serverPlayer) {
            InCombatPacketHandler.sendToPlayer(serverPlayer, new SyncInCombatPacket(inCombat, combatTime));
        }
    }


    /**
     * Copies both fields without syncing or posting any event.
     */
    public void copyFrom(InCombatData source) {
        this.inCombat = source.inCombat;
        this.combatTime = source.combatTime;
    }


    public void setData(boolean inCombat, int combatTime){
        this.inCombat = inCombat;
        this.combatTime = combatTime;
    }

    public void saveNBT(CompoundTag tag) {
        tag.m_128379_("InCombat", inCombat);
        tag.m_128405_("CombatTime", combatTime);
    }

    public void loadNBT(CompoundTag tag) {
        inCombat = tag.m_128471_("InCombat");
        combatTime = tag.m_128451_("CombatTime");
    }

    public boolean isInCombat() {
        return inCombat;
    }

    public int getCombatTime() {
        return combatTime;
    }

    public Player getPlayer() {
        return player;
    }
}
