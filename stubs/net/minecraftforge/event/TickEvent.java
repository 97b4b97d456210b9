// Stand-in for Forge: a tick's start or end.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class LevelTickEvent extends TickEvent {
        public final Level level;

        /**
         * Forge's LevelTickEvent also carries a LogicalSide.
         */
        public LevelTickEvent(Level level, Phase phase) {
            super(phase);
            this.level = level;
        }
    }
}
