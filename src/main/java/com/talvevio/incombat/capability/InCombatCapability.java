/*
 * Exposes one InCombatData per player through Forge's capability system. CombatEventHandler
 * attaches one provider to each player entity, and the provider answers only requests for
 * IN_COMBAT. It hands out a lazily created data object.
 */
package com.talvevio.incombat.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InCombatCapability implements ICapabilityProvider {
    public static final Capability<InCombatData> IN_COMBAT =
            CapabilityManager.get(new CapabilityToken<>() {});

    private final Player player;
    private final LazyOptional<InCombatData> optional;

    public InCombatCapability(Player player) {
        this.player = player;
        // The supplier runs on the first resolve. The LazyOptional then returns that same
        // InCombatData for every later request, so all handlers share one state per player.
        this.optional = LazyOptional.of(() -> new InCombatData(player));
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty optional, whatever the side.
        if (cap == IN_COMBAT) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    /**
     * Returns a fresh empty tag, and deserializeNBT reads nothing, so neither touches the player's
     * combat state.
     */
    public CompoundTag serializeNBT() {
        return new CompoundTag();
    }

    public void deserializeNBT(CompoundTag tag) {
    }
}
