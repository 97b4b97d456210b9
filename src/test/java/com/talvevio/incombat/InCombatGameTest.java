/*
 * Drives a simulated game through text commands and checks the mod's combat state, HUD icon,
 * events, block placing and saved data. play feeds commands to a fresh game that reads its configs
 * from a per-test temporary folder and returns every printed line. state adds a final state
 * command and keeps its three lines, in the order self on the server, self on the client, other
 * player on the server. config writes a TOML file that the game reads when built, so it must come
 * before the play or state call it should affect.
 */
package com.talvevio.incombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.talvevio.incombat.capability.InCombatData;
import com.talvevio.incombat.events.PlayerCombatStateEvent;
import com.talvevio.incombat.util.ResourceLocationUtil;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InCombatGameTest {
    static final String OUT = "inCombat=false combatTime=0";
    /**
     * 160 is the combat time a hit sets under the default config; the test with combatTime = 5
     * shows an out-of-range value gives it too.
     */
    static final String IN = "inCombat=true combatTime=160";

    /**
     * JUnit gives each test a new empty folder, so a config written by one test does not reach
     * another.
     */
    @TempDir
    Path dir;

    List<String> play(String... commands) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new game means new entities and configs read again from dir, so combat state never
        // carries over between play calls.
        Main game = new Main(dir, new PrintStream(out));
        for (String command : commands) game.command(command);
        return out.toString().lines().toList();
    }

    /** The three state lines after the commands. */
    List<String> state(String... commands) {
        List<String> lines = play(String.join("\n", commands).concat("\nstate").split("\n"));
        // The appended state command prints the last three lines, so the sublist drops any output
        // of the earlier commands.
        return lines.subList(lines.size() - 3, lines.size());
    }

    void config(String side, String toml) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/incombat-" + side + ".toml"), toml);
    }

    @Test
    void hitOnMobPutsLocalPlayerInCombatOnServerAndClient() {
        // Equal server and client values for self show the sync packet reached the local player;
        // the other player is untouched.
        assertEquals(List.of("self server: " + IN, "self client: " + IN, "player server: " + OUT), state("attack mob"));
    }

    @Test
    void onlyAHitByAnotherStartsCombatAndNothingInCreative() {
        assertEquals("self client: " + IN, state("hurt mob").get(1));
        assertEquals("self client: " + IN, state("hurt player").get(1));
        // With no attacker, or with self as attacker, no combat starts.
        assertEquals("self server: " + OUT, state("hurt none", "hurt self").get(0));
        // Creative mode stops both attacking and being hurt from starting combat.
        assertEquals("self server: " + OUT, state("creative on", "attack mob", "hurt mob").get(0));
    }

    @Test
    void inPvpOnlyTheVictimEntersCombatAndTheLocalClientIsNotTold() {
        // In PvP only the victim is marked; the attacker stays out on both sides.
        assertEquals(List.of("self server: " + OUT, "self client: " + OUT, "player server: " + IN), state("attack player"));
    }

    @Test
    void combatEndsCombatTimeTicksAfterTheLastHit() {
        // The hurt at tick 100 restarts the timer at 160, so after 159 more ticks one remains; at
        // 160 combat has ended for every entity.
        assertEquals("self server: inCombat=true combatTime=1", state("attack mob", "tick 100", "hurt mob", "tick 159").get(0));
        assertEquals(List.of("self server: " + OUT, "self client: " + OUT, "player server: " + OUT),
                state("attack mob", "tick 100", "hurt mob", "tick 160"));
    }

    @Test
    void configValuesAreReadAndOutOfRangeOnesFallBack() throws IOException {
        config("common", "combatTime = 40\nenterCombatOnHurt = false\n");
        // With enterCombatOnHurt false the hurt adds nothing, and the attack sets the configured
        // 40 instead of 160.
        assertEquals("self server: inCombat=true combatTime=40", state("hurt mob", "attack mob").get(0));
        assertEquals("self server: " + OUT, state("attack mob", "tick 40").get(0));
        // 5 lies outside the allowed range, so the default of 160 applies, as the next line
        // checks.
        config("common", "combatTime = 5\n");
        assertEquals("self server: " + IN, state("attack mob").get(0));
    }

    @Test
    void overlayDrawsTheIdleIconThenTheCombatFrameOfTheGameTimeUnlessTheGuiIsHidden() {
        // The idle icon is a single 32x32 texture; in combat the frame comes from a 192x32 strip
        // of 32-pixel frames, here u 32 after 7 ticks of game time, and with the GUI hidden
        // nothing is drawn.
        assertEquals(List.of("render 854x480",
                "blit incombat:textures/gui/default_incombat_1.png at 411,410 size 32x32 from u 0 v 0 of 32x32",
                "attacked mob", "ticked 7", "render 854x480",
                "blit incombat:textures/gui/default_incombat_2.png at 411,410 size 32x32 from u 32 v 0 of 192x32",
                "hidegui on", "render 854x480"), play("render", "attack mob", "tick 7", "render", "hidegui on", "render"));
    }

    /**
     * Static switches for the Start and End listeners: cancel cancels a start, a positive newTime
     * replaces the combat time, and each End records whether the data still read as in combat.
     */
    public static class CombatListener {
        static boolean cancel;
        static int newTime;
        static final List<Boolean> ends = new ArrayList<>();

        @SubscribeEvent
        public static void onStart(PlayerCombatStateEvent.Start event) {
            event.setCanceled(cancel);
            if (newTime > 0) event.setNewCombatTime(newTime);
        }

        @SubscribeEvent
        public static void onEnd(PlayerCombatStateEvent.End event) {
            // Recording isInCombat here shows whether End fires before the data is cleared; the
            // test expects true.
            ends.add(event.getData().isInCombat());
        }
    }

    @Test
    void listenersCancelOrChangeStartAndGetEndOnceWhileInCombat() {
        MinecraftForge.EVENT_BUS.register(CombatListener.class);
        CombatListener.cancel = true;
        // Only the first two lines matter, since the other player is never attacked.
        assertEquals(List.of("self server: " + OUT, "self client: " + OUT), state("attack mob").subList(0, 2));
        CombatListener.cancel = false;
        CombatListener.newTime = 50;
        assertEquals("self client: inCombat=true combatTime=50", state("attack mob").get(1));
        // newTime 0 stops the override, and ends is cleared so only the next run is counted.
        CombatListener.newTime = 0;
        CombatListener.ends.clear();
        // 200 ticks lies well past the default 160, so exactly one End is expected.
        play("attack mob", "tick 200");
        assertEquals(List.of(true), CombatListener.ends);
    }

    @Test
    void inCombatOnlyAllowedBlockItemsArePlacedAndWildcardsMatch() throws IOException {
        assertEquals(List.of("placed minecraft:stone"), play("place minecraft:stone"));
        // In combat a block item not on the list is cancelled, a torch is placed, and a non-block
        // item is never stopped.
        assertEquals(List.of("attacked mob", "cancelled minecraft:stone", "placed minecraft:torch", "placed minecraft:stick"),
                play("attack mob", "place minecraft:stone", "place minecraft:torch", "use minecraft:stick"));
        config("common", "allowedBlocks = [\"minecraft:oak_*\"]\n");
        // The pattern oak_* matches oak_planks, while stone is still cancelled.
        assertEquals(List.of("attacked mob", "placed minecraft:oak_planks", "cancelled minecraft:stone"),
                play("attack mob", "place minecraft:oak_planks", "place minecraft:stone"));
        // Uppercase letters and spaces make an id invalid.
        assertFalse(ResourceLocationUtil.isValid("minecraft:Oak Planks"));
    }

    @Test
    void dataSurvivesSaveLoadAndCopy() {
        InCombatData data = new InCombatData(null), loaded = new InCombatData(null);
        data.setData(true, 42);
        CompoundTag tag = new CompoundTag();
        data.saveNBT(tag);
        loaded.loadNBT(tag);
        // Copying from fresh data and then from the loaded one shows the last copy wins and that
        // the loaded data kept true and 42.
        data.copyFrom(new InCombatData(null));
        data.copyFrom(loaded);
        assertEquals(List.of(true, 42), List.of(data.isInCombat(), data.getCombatTime()));
    }
}
