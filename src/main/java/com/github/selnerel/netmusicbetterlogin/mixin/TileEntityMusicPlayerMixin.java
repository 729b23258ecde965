/*
 * Overrides setPlayToClient so that the play message is built asynchronously by
 * MusicMessageUtil.buildMusicMessage. When that future completes and isPlay is still false, the
 * code sets the current time, sets isPlay, sends a RawMusicToClientMessage to nearby players and
 * schedules markDirty on the server. The shadowed members act on the player's own state.
 */
package com.github.selnerel.netmusicbetterlogin.mixin;

import com.github.selnerel.netmusicbetterlogin.network.message.RawMusicToClientMessage;
import com.github.selnerel.netmusicbetterlogin.util.MusicMessageUtil;
import com.github.tartaricacid.netmusic.item.ItemMusicCD;
import com.github.tartaricacid.netmusic.network.NetworkHandler;
import com.github.tartaricacid.netmusic.tileentity.TileEntityMusicPlayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TileEntityMusicPlayer.class, remap = false)
public abstract class TileEntityMusicPlayerMixin extends BlockEntity {
    @Shadow private boolean isPlay;
    @Shadow public abstract void setCurrentTime(int currentTime);
    @Shadow public abstract void markDirty();

    public TileEntityMusicPlayerMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    /**
     * Injected at HEAD and cancelled at the end, so the original body never runs, whether or not a
     * message is later sent.
     */
    @Inject(at = @At("HEAD"),
            method = "setPlayToClient",
            cancellable = true)
    public void netmusicbetterlogin$setPlayToClient(ItemMusicCD.SongInfo info, CallbackInfo ci) {
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            MusicMessageUtil.buildMusicMessage(info,
                    (rawSongInfo) -> new RawMusicToClientMessage(
                            this.f_58858_,
                            info.songUrl,
                            rawSongInfo.songTime,
                            info.songName,
                            rawSongInfo.songUrl)
            ).thenAccept(msg -> {
                // The callback may run on whichever thread completes the future. Locking on this
                // makes the isPlay check and set one step, so two pending requests cannot both
                // start playback.
                synchronized (this) {
                    if (!isPlay) {
                        // For a 180-second song this sets 180 * 20 + 64 = 3664.
                        this.setCurrentTime(msg.getTimeSecond() * 20 + 64);
                        this.isPlay = true;
                        NetworkHandler.sendToNearby(this.f_58857_, this.f_58858_, msg);
                        MinecraftServer server = m_58904_().m_7654_();
                        // With no server, the time and isPlay still change and the message is
                        // still sent, but markDirty is not called.
                        if (server != null) {
                            // Mark dirty on the server thread
                            server.m_18707_(this::markDirty);
                        }
                    }
                }
            });
        }
        ci.cancel();
    }
}
