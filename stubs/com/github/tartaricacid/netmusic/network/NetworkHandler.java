// Stand-in for NetMusic's network: prints what nearby players receive.
package com.github.tartaricacid.netmusic.network;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class NetworkHandler {
    /**
     * Prints instead of sending packets to players near pos.
     */
    public static void sendToNearby(Level level, BlockPos pos, Object message) {
        System.out.println(message);
    }
}
