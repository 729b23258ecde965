// Stand-in for NetMusic's music player as Mixin leaves it, and the start.
package com.github.tartaricacid.netmusic.tileentity;

import com.github.selnerel.netmusicbetterlogin.mixin.TileEntityMusicPlayerMixin;
import com.github.tartaricacid.netmusic.item.ItemMusicCD;
import net.minecraft.core.BlockPos;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class TileEntityMusicPlayer extends TileEntityMusicPlayerMixin {
    public int currentTime;
    public volatile boolean dirty;

    public TileEntityMusicPlayer(BlockPos pos) {
        super(null, pos, null);
    }

    /**
     * This calls the mixin handler directly with a cancellable CallbackInfo, in place of
     * NetMusic's own method body.
     */
    public void setPlayToClient(ItemMusicCD.SongInfo info) {
        netmusicbetterlogin$setPlayToClient(info, new CallbackInfo("setPlayToClient", true));
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Here this only raises a flag. NetMusic's markDirty marks the block entity changed and sends
     * a block update.
     */
    public void markDirty() {
        dirty = true;
    }

    /**
     * This console entry point does not exist in NetMusic. It plays the URL, name and seconds
     * given as arguments, waits two seconds and prints the player's time.
     */
    public static void main(String[] args) throws InterruptedException {
        TileEntityMusicPlayer player = new TileEntityMusicPlayer(new BlockPos(0, 64, 0));
        player.setPlayToClient(new ItemMusicCD.SongInfo(args[0], args[1], Integer.parseInt(args[2]), false));
        Thread.sleep(2000);
        System.out.println("player time: " + player.currentTime);
    }
}
