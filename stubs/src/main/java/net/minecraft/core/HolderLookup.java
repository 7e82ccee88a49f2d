// Stand-in for Minecraft's HolderLookup: the registry access handed to saved data; the mod reads
// nothing from it.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
