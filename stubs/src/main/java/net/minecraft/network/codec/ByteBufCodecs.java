// Stand-in for Minecraft's ByteBufCodecs: codecs for strings and lists on a netty buffer.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public interface ByteBufCodecs {
    /** A string as its length in bytes, then its UTF-8 bytes. */
    StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(ByteBuf buffer) {
            return buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString();
        }

        @Override
        public void encode(ByteBuf buffer, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buffer.writeInt(bytes.length);
            buffer.writeBytes(bytes);
        }
    };

    /** A list as its size, then each element. */
    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> new StreamCodec<>() {
            @Override
            public List<V> decode(B buffer) {
                int size = buffer.readInt();
                List<V> values = new ArrayList<>(size);
                for (int i = 0; i < size; i++) values.add(element.decode(buffer));
                return values;
            }

            @Override
            public void encode(B buffer, List<V> values) {
                buffer.writeInt(values.size());
                values.forEach(value -> element.encode(buffer, value));
            }
        };
    }
}
