package com.belsatia.block;

import com.belsatia.data.ChronicleSavedData;
import com.belsatia.network.ChronicleEntriesPayload;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The Chronicle Stand: a block that carries a ChronicleStandBlockEntity and opens the chronicle as a
 * book when used.
 */
public class ChronicleStandBlock extends Block implements EntityBlock {
    public ChronicleStandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The server sends the user the chronicle's entries, oldest first, and the client opens them as a
     * book.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (player instanceof ServerPlayer serverPlayer) {
            List<String> entries = ChronicleSavedData.get(serverPlayer.server.overworld()).getEntries().stream()
                .map(entry -> "[Day " + entry.getWorldDay() + "] " + entry.getDescription())
                .toList();
            PacketDistributor.sendToPlayer(serverPlayer, new ChronicleEntriesPayload(entries));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ChronicleStandBlockEntity(pos, state);
    }
}
