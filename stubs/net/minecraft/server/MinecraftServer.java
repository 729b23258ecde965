// Stand-in for Minecraft's server: a task runs at once.
package net.minecraft.server;

public class MinecraftServer {
    /**
     * Runs on the calling thread; Minecraft hands tasks from other threads to the server thread.
     */
    public void m_18707_(Runnable task) {
        task.run();
    }
}
