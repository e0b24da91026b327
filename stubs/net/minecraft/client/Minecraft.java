// Stand-in for Minecraft's client: holds the resource manager that the host gives it.
package net.minecraft.client;

import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public ResourceManager resourceManager;

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Null until a host assigns resourceManager, unlike the real client.
     */
    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
