/*
 * Gives the Chronicle Stand block its block entity, which holds no state of its own and is typed
 * by the registry's entry.
 */
package com.belsatia.block;

import com.belsatia.registry.ModRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ChronicleStandBlockEntity extends BlockEntity {
    public ChronicleStandBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistry.CHRONICLE_STAND_BE.get(), pos, state);
    }
}
