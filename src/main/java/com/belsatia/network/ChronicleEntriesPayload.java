package com.belsatia.network;

import com.belsatia.BelsaTia;
import com.belsatia.screen.ChronicleBookScreen;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * The chronicle's entries, sent by the server to the client that opens them in ChronicleBookScreen.
 */
public record ChronicleEntriesPayload(List<String> entries) implements CustomPacketPayload {
    public static final Type<ChronicleEntriesPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath(BelsaTia.MOD_ID, "chronicle_entries"));

    public static final StreamCodec<ByteBuf, ChronicleEntriesPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()), ChronicleEntriesPayload::entries,
        ChronicleEntriesPayload::new);

    /**
     * Posted on the mod bus on both sides; the handler runs on the client only.
     */
    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(TYPE, STREAM_CODEC,
            (payload, context) -> ChronicleBookScreen.open(payload.entries()));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
