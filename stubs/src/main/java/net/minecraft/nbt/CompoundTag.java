// Stand-in for Minecraft's CompoundTag: named values. A missing or mistyped key reads as zero, "" or
// an empty list, as the game gives.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CompoundTag implements Tag {
    private final JsonObject values;

    public CompoundTag() {
        this(new JsonObject());
    }

    CompoundTag(JsonObject values) {
        this.values = values;
    }

    /** Reads a compound back from the text that toString writes. */
    public static CompoundTag parse(String text) {
        return new CompoundTag(JsonParser.parseString(text).getAsJsonObject());
    }

    public void putLong(String key, long value) {
        values.addProperty(key, value);
    }

    public void putInt(String key, int value) {
        values.addProperty(key, value);
    }

    public void putString(String key, String value) {
        values.addProperty(key, value);
    }

    public void put(String key, Tag tag) {
        values.add(key, tag.asJson());
    }

    public long getLong(String key) {
        JsonElement value = values.get(key);
        return isNumber(value) ? value.getAsLong() : 0L;
    }

    public int getInt(String key) {
        JsonElement value = values.get(key);
        return isNumber(value) ? value.getAsInt() : 0;
    }

    public String getString(String key) {
        JsonElement value = values.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() ? value.getAsString() : "";
    }

    /** The list under key when its elements are of the given type (or it is empty), else an empty list. */
    public ListTag getList(String key, int type) {
        JsonElement value = values.get(key);
        if (value != null && value.isJsonArray()) {
            ListTag list = new ListTag(value.getAsJsonArray());
            if (list.getElementType() == type || list.size() == 0) return list;
        }
        return new ListTag();
    }

    private static boolean isNumber(JsonElement value) {
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber();
    }

    @Override
    public JsonElement asJson() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
