/*
 * Builds a maid music message asynchronously, then shows the lyric for the maid and sends the
 * message to players near it. The returned future yields the message that was sent.
 */
package com.github.selnerel.netmusicbetterlogin.util;

import com.github.tartaricacid.netmusic.compat.tlm.message.MaidMusicToClientMessage;
import com.github.tartaricacid.netmusic.item.ItemMusicCD;
import com.github.tartaricacid.netmusic.network.NetworkHandler;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.concurrent.CompletableFuture;

public class MaidMusicUtil {
    public static CompletableFuture<MaidMusicToClientMessage> playMusic(EntityMaid maid, ItemMusicCD.SongInfo songInfo) {
        // The message carries the raw song's url and time but the name from songInfo.
        return MusicMessageUtil.buildMusicMessage(songInfo,
                        (rawSongInfo) -> new MaidMusicToClientMessage(
                                maid.m_19879_(),
                                rawSongInfo.songUrl,
                                rawSongInfo.songTime,
                                songInfo.songName)
                ).thenApply(msg -> {
                    // The lyric uses songInfo's own url and time, not the raw values placed in the
                    // message.
                    MaidMusicToClientMessage.showLyric(maid, songInfo.songUrl, songInfo.songName, songInfo.songTime);
                    NetworkHandler.sendToNearby(maid.m_9236_(), maid.m_20183_(), msg);
                    return msg;
                });
    }
}
