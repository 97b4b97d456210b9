// Stand-in for Forge: a capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
