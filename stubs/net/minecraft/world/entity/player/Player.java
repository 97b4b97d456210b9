// Stand-in for Minecraft: a player; creative when set so.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public boolean creative;

    public boolean m_7500_() {
        return creative;
    }
}
