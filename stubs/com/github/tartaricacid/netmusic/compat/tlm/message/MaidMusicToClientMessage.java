// Stand-in for NetMusic's maid message; the lyric bubble is left out.
package com.github.tartaricacid.netmusic.compat.tlm.message;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

public record MaidMusicToClientMessage(int entityId, String url, int timeSecond, String songName) {
    public static void showLyric(EntityMaid maid, String url, String songName, int timeSecond) {
    }
}
