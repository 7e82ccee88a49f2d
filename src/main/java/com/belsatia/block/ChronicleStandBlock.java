package com.belsatia.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Chronicle Stand: a block that carries a ChronicleStandBlockEntity.
 */
public class ChronicleStandBlock extends Block implements EntityBlock {
    public ChronicleStandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ChronicleStandBlockEntity(pos, state);
    }
}
