// Stand-in for NeoForge's PayloadRegistrar: keeps each client-bound payload's codec and handler. A
// payload sent to the client is encoded and decoded, as on any connection, then handed to its handler.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_CLIENT = new HashMap<>();
    private static final IPayloadContext CONTEXT = new IPayloadContext() { };

    /**
     * The version is ignored here; NeoForge compares it with the other side's when connecting.
     */
    public PayloadRegistrar(String version) {
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, payload -> {
            ByteBuf buffer = Unpooled.buffer();
            codec.encode(buffer, (T) payload);
            handler.handle(codec.decode(buffer), CONTEXT);
        });
        return this;
    }

    public static void sendToClient(CustomPacketPayload payload) {
        Consumer<CustomPacketPayload> handler = TO_CLIENT.get(payload.type());
        if (handler == null) throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered to play to the client");
        handler.accept(payload);
    }
}
