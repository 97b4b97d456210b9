// Stand-in for Forge: the item registry.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Items ITEMS = new Items();

    public static class Items {
        /**
         * Filled by hand here, not by registration as in Forge.
         */
        public final Map<Item, ResourceLocation> keys = new IdentityHashMap<>();

        public ResourceLocation getKey(Item item) {
            return keys.get(item);
        }
    }
}
