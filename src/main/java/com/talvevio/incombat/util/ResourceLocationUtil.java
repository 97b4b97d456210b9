package com.talvevio.incombat.util;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ResourceLocationUtil {

    /**
     * Check if a string is a valid ResourceLocation format
     */
    public static boolean isValid(String s) {
        try {
            new ResourceLocation(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check if a ResourceLocation matches a wildcard pattern
     * Pattern example: "minecraft:oak_*"
     */
    public static boolean matchesWildcard(ResourceLocation rl, String pattern) {
        if (rl == null || pattern == null) return false;

        // Both sides are lowercased, so matching ignores case.
        String rlStr = rl.toString().toLowerCase();
        String patternStr = pattern.toLowerCase();

        if (patternStr.contains("*")) {
            // Dots become literal and each * matches any run, so "minecraft:oak_*" becomes
            // "minecraft:oak_.*"; matches() needs the whole id to fit.
            String regex = patternStr.replace(".", "\\.").replace("*", ".*");
            return rlStr.matches(regex);
        }
        return rlStr.equals(patternStr);
    }

    /**
     * Check if a ResourceLocation matches any pattern in a list
     */
    public static boolean isAllowed(ResourceLocation rl, List<? extends String> patterns) {
        // An empty list allows nothing.
        for (String pattern : patterns) {
            if (matchesWildcard(rl, pattern)) {
                return true;
            }
        }
        return false;
    }
}
