// Stand-in for Minecraft's BlockEntity: the data a placed block keeps.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;

    /** As in the game, a type may only sit on the blocks it was built for. */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        if (!type.isValid(blockState)) throw new IllegalStateException("Invalid block entity state at " + pos);
        this.type = type;
    }

    public BlockEntityType<?> getType() {
        return type;
    }
}
