/*
 * Defines the mod's two config specs. The common spec covers combat duration, the blocks allowed
 * during combat and which hits start combat; the client spec covers the HUD overlay. Values are
 * read through these static handles at each use, and InCombatMain registers both specs.
 */
package com.talvevio.incombat.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class InCombatConfig {
    /**
     * Both builders are declared before the static block because static initialisers run in source
     * order, and the block needs them already constructed.
     */
    public static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<Integer> COMBAT_TIME;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ALLOWED_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue ENTER_COMBAT_ON_ATTACK;
    public static final ForgeConfigSpec.BooleanValue ENTER_COMBAT_ON_HURT;

    public static final ForgeConfigSpec COMMON_SPEC;


    public static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<Boolean> SHOW_OVERLAY;
    public static final ForgeConfigSpec.ConfigValue<Integer> OVERLAY_POS_X;
    public static final ForgeConfigSpec.ConfigValue<Integer> OVERLAY_POS_Y;
    public static final ForgeConfigSpec.IntValue ICON_SIZE;

    public static final ForgeConfigSpec CLIENT_SPEC;


    static {
        COMMON_BUILDER.comment("General options for InCombat");

        // Bounds are 20 to 1200 ticks, which is 1 to 60 seconds at 20 ticks per second.
        COMBAT_TIME = COMMON_BUILDER
                .comment("Combat duration in ticks after the last hit. (160 = 8 seconds by default, 20 ticks = 1 second)")
                .defineInRange("combatTime", 160, 20, 1200);

        // Entries are item ids checked against held block items through
        // ResourceLocationUtil.isAllowed. Only String entries pass validation, and an empty list
        // is accepted.
        ALLOWED_BLOCKS =
                COMMON_BUILDER.comment("List of blocks that can be placed during combat (example: minecraft:torch)")
                        .defineListAllowEmpty("allowedBlocks",
                                List.of("minecraft:torch", "minecraft:lantern"),
                                o -> o instanceof String);

        ENTER_COMBAT_ON_ATTACK =
                COMMON_BUILDER.comment("Enter combat when attacking another")
                        .define("enterCombatOnAttack", true);

        ENTER_COMBAT_ON_HURT =
                COMMON_BUILDER.comment("Enter combat when receiving damage")
                        .define("enterCombatOnHurt", true);

        // build comes after every define on this builder so that all common values are part of the
        // spec.
        COMMON_SPEC = COMMON_BUILDER.build();


        CLIENT_BUILDER.comment("Client-side HUD / overlay options");

        SHOW_OVERLAY = CLIENT_BUILDER
                .comment("Show combat HUD overlay when in combat")
                .define("showOverlay", true);

        // This value is added to the centred position, so 0 keeps the icon centred and larger
        // values move it only to the right.
        OVERLAY_POS_X = CLIENT_BUILDER
                .comment("Horizontal overlay position in pixels relative to screen center")
                .defineInRange("overlayPosX", 0, 0, 3840);

        // Pixels between the icon's bottom edge and the bottom of the screen.
        OVERLAY_POS_Y = CLIENT_BUILDER
                .comment("Vertical overlay position in pixels from screen bottom")
                .defineInRange("overlayPosY", 38, 0, 2160);

        ICON_SIZE = CLIENT_BUILDER
                .comment("HUD icon size in pixels")
                .defineInRange("iconSize", 32, 8, 64);

        CLIENT_SPEC = CLIENT_BUILDER.build();
    }
}
