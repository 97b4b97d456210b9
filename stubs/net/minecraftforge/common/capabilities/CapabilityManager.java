// Stand-in for Forge: one capability per type.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

public class CapabilityManager {
    public static final Map<String, Capability<?>> CAPABILITIES = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(token.getClass().getGenericSuperclass().getTypeName(), type -> new Capability<>());
    }
}
