// Stand-in for Touhou Little Maid's maid; accessors carry runtime names.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record EntityMaid(int m_19879_, Level m_9236_, BlockPos m_20183_) {
}
