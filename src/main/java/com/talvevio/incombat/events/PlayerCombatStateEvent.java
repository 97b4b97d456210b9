/*
 * Forge events that InCombatData posts around a player's combat state. A cancelable Start is
 * posted before a timer is set, so listeners can veto it or change the duration. End is posted
 * when the countdown runs out. Both carry the player's data object.
 */
package com.talvevio.incombat.events;

import com.talvevio.incombat.capability.InCombatData;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerCombatStateEvent extends PlayerEvent {
    private final InCombatData data;

    public PlayerCombatStateEvent(Player player, InCombatData data) {
        super(player);
        this.data = data;
    }

    public InCombatData getData() {
        return data;
    }

    @Cancelable
    public static class Start extends PlayerCombatStateEvent {
        private final int combatTime;
        /**
         * Starts equal to combatTime. updateTime reads it after posting, so the last
         * setNewCombatTime call made by a listener wins.
         */
        private int newCombatTime;

        public Start(Player player, InCombatData data, int time) {
            super(player, data);
            this.combatTime = time;
            this.newCombatTime = time;
        }

        public int getCombatTime() {
            return combatTime;
        }

        public int getNewCombatTime() {
            return newCombatTime;
        }

        public void setNewCombatTime(int time) {
            this.newCombatTime = time;
        }
    }

    /**
     * Not cancelable. It is posted once the timer reaches zero and before the flag is cleared.
     */
    public static class End extends PlayerCombatStateEvent {
        public End(Player player, InCombatData data) {
            super(player, data);
        }
    }
}
