/*
 * Game-bus listeners that drive the combat state. Every Player gets the capability when attached,
 * and attacks and hurts refresh a timer through InCombatData.updateTime. Each server level tick
 * counts down its players' timers. Right-clicks with block items are denied during combat unless
 * the item is allow-listed. Config is read inside each handler, so changes apply from the next
 * event.
 */
package com.talvevio.incombat.events;

import com.talvevio.incombat.InCombatMain;
import com.talvevio.incombat.capability.InCombatCapability;
import com.talvevio.incombat.capability.InCombatData;
import com.talvevio.incombat.config.InCombatConfig;
import com.talvevio.incombat.util.ResourceLocationUtil;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers these static methods on the Forge game bus, so no manual registration
 * call is needed.
 */
@Mod.EventBusSubscriber(modid = InCombatMain.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CombatEventHandler {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> entityAttachCapabilitiesEvent) {

        if (!(entityAttachCapabilitiesEvent.getObject() instanceof Player player))
            return;

        // Registered under incombat:incombat_data. Entities other than players get nothing, so the
        // capability is absent on them.
        entityAttachCapabilitiesEvent.addCapability(
                new ResourceLocation(InCombatMain.MODID, "incombat_data"),
                new InCombatCapability(player));
    }

    @SubscribeEvent
    public static void onBlockPlace(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player == null) return;

        LazyOptional<InCombatData> cap = player.getCapability(InCombatCapability.IN_COMBAT);
        cap.ifPresent(data -> {
            if (!data.isInCombat()) return;

            ItemStack stack = event.getItemStack();
            Item item = stack.m_41720_();

            ResourceLocation itemRL = ForgeRegistries.ITEMS.getKey(item);

            List<? extends String> allowed = InCombatConfig.ALLOWED_BLOCKS.get();

            // Non-block items are never denied here, whatever the list says.
            boolean isBlock = item instanceof BlockItem;

            // Only block items outside the configured allow-list are prevented while in combat
            boolean canPlace = isBlock && ResourceLocationUtil.isAllowed(itemRL, allowed);
            if (isBlock && !canPlace) {
                // Only the item use is denied; the block's own interaction result is left as it
                // was.
                event.setUseItem(Event.Result.DENY);
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerAttack(LivingAttackEvent event) {
        if (!InCombatConfig.ENTER_COMBAT_ON_ATTACK.get()) return;

        Entity source = event.getSource().m_7639_();
        LivingEntity target = event.getEntity();
        if (!(source instanceof Player player)) return;

        // Hitting another player does not put the attacker in combat; the target is handled by
        // onPlayerHurt.
        if (target instanceof Player) return;

        // Players for which m_7500_ returns true are skipped.
        if (player.m_7500_()) return;

        player.getCapability(InCombatCapability.IN_COMBAT).ifPresent(data -> {
            int combatTicks = InCombatConfig.COMBAT_TIME.get();
            data.updateTime(combatTicks);
        });
    }


    /**
     * Listens to the same LivingAttackEvent as onPlayerAttack, from the target's side. In a
     * player-versus-player hit only the target's timer is refreshed, since onPlayerAttack returns
     * for player targets.
     */
    @SubscribeEvent
    public static void onPlayerHurt(LivingAttackEvent event) {
        if (!InCombatConfig.ENTER_COMBAT_ON_HURT.get()) return;

        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_7500_()) return;

        Entity attacker = event.getSource().m_7639_();
        // Damage with no source entity, or dealt by the player to itself, does not start combat.
        if (attacker == null || attacker == player) return;

        player.getCapability(InCombatCapability.IN_COMBAT).ifPresent(data -> {
            int combatTicks = InCombatConfig.COMBAT_TIME.get();
            data.updateTime(combatTicks);
        });
    }
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        Level level = event.level;
        // Acts only in the END phase and only when f_46443_ is clear, so the countdown and its
        // sync packets run on the server.
        if (event.phase != TickEvent.Phase.END) return;

        if (level.f_46443_) return;

        for (Player p : level.m_6907_()) {
            // Only ServerPlayer instances tick, which lets syncToClient send its packet.
            if (!(p instanceof ServerPlayer player)) continue;
            player.getCapability(InCombatCapability.IN_COMBAT).ifPresent(InCombatData::tick);
        }
    }
}
