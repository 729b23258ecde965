/*
 * Checks that an outer-media song is resolved through a local JSON file and reaches both the maid
 * message and the music player.
 */
package com.github.selnerel.netmusicbetterlogin;

import com.github.selnerel.netmusicbetterlogin.util.MaidMusicUtil;
import com.github.tartaricacid.netmusic.compat.tlm.message.MaidMusicToClientMessage;
import com.github.tartaricacid.netmusic.item.ItemMusicCD;
import com.github.tartaricacid.netmusic.tileentity.TileEntityMusicPlayer;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.core.BlockPos;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NetMusicBetterLoginTest {
    static {
        // This is set in a static block so the API template points at local files before any test
        // runs; id 1 reads stubs/api/1.json.
        System.setProperty("netmusicbetterlogin.api", "file:stubs/api/%s.json");
    }

    @Test(timeout = 10000)
    public void playsInThePlayerAndAtTheMaid() throws Exception {
        ItemMusicCD.SongInfo song = new ItemMusicCD.SongInfo("https://music.163.com/song/media/outer/url?id=1.mp3", "Song", 200, false);
        TileEntityMusicPlayer player = new TileEntityMusicPlayer(new BlockPos(1, 2, 3));
        player.setPlayToClient(song);
        EntityMaid maid = new EntityMaid(7, player.f_58857_, player.f_58858_);
        // The test expects the resolved URL and 180 seconds rather than the input's own URL and
        // 200 seconds.
        assertEquals(new MaidMusicToClientMessage(7, "https://m.example/1.mp3", 180, "Song"), MaidMusicUtil.playMusic(maid, song).get());
        // The player updates asynchronously, so the test polls the volatile dirty flag. The
        // 10-second timeout ends the test if the flag is never set.
        while (!player.dirty) {
            Thread.sleep(10);
        }
        assertEquals(3664, player.currentTime);
    }
}
