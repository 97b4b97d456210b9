// Stand-in for Minecraft: a namespaced id; refuses the characters Minecraft refuses.
package net.minecraft.resources;

/**
 * No equals or hashCode, so equal ids are unequal objects, unlike Minecraft's.
 */
public class ResourceLocation {
    private final String location;

    public ResourceLocation(String namespace, String path) {
        location = namespace + ":" + path;
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/_.-]*"))
            throw new IllegalArgumentException("Invalid resource location: " + location);
    }

    public ResourceLocation(String location) {
        this(location.indexOf(':') > 0 ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return location;
    }
}
