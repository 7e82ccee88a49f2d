// Stand-in for Minecraft's StringTag: one string in a list.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class StringTag implements Tag {
    private final String value;

    /**
     * Unlike the game's StringTag, accepts null without throwing.
     */
    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    @Override
    public JsonElement asJson() {
        return new JsonPrimitive(value);
    }
}
