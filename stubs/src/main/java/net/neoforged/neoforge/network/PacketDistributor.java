// Stand-in for NeoForge's PacketDistributor: sends payloads to a player's client, which in the
// stand-in runs in the same process.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.sendToClient(payload);
        for (CustomPacketPayload more : payloads) PayloadRegistrar.sendToClient(more);
    }
}
