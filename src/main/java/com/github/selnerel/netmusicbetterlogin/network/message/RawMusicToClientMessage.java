/*
 * Holds a block position, playable URL, length in seconds, song name and the raw URL.
 */
package com.github.selnerel.netmusicbetterlogin.network.message;

import net.minecraft.core.BlockPos;

public record RawMusicToClientMessage(BlockPos pos, String url, int timeSecond, String songName, String rawUrl) {
    public int getTimeSecond() {
        return timeSecond;
    }
}
