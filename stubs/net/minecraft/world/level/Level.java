// Stand-in for Minecraft: a server or client level, its players and its game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final List<Player> players = new ArrayList<>();
    public long gameTime;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public List<? extends Player> m_6907_() {
        return players;
    }

    public long m_46467_() {
        return gameTime;
    }
}
