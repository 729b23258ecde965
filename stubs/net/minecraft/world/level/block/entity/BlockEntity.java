// Stand-in for Minecraft's block entity, on the server.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    /**
     * Each block entity here starts with a fresh Level, while Minecraft's has none until it is
     * placed in a world.
     */
    public Level f_58857_ = new Level();
    public BlockPos f_58858_;

    /**
     * This stub drops the type and state, which Minecraft keeps.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
    }

    public Level m_58904_() {
        return f_58857_;
    }
}
