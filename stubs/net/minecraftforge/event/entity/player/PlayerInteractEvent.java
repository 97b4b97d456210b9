// Stand-in for Forge: a player uses the item in hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final ItemStack stack;

    PlayerInteractEvent(Player player, ItemStack stack) {
        super(player);
        this.stack = stack;
    }

    /**
     * Here the stack comes from the constructor, while Forge reads it from the player's hand.
     */
    public ItemStack getItemStack() {
        return stack;
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        public Result useItem = Result.DEFAULT;

        public RightClickBlock(Player player, ItemStack stack) {
            super(player, stack);
        }

        public void setUseItem(Result result) {
            useItem = result;
        }
    }
}
