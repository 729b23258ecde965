// Stand-in for Minecraft's level, on the server.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    public boolean f_46443_;

    /**
     * Returns a new server on every call, unlike Minecraft's single instance.
     */
    public MinecraftServer m_7654_() {
        return new MinecraftServer();
    }
}
