// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Minecraft's other lookups omitted.
 */
public interface ResourceManager {
    List<Resource> m_213829_(ResourceLocation location);
}
