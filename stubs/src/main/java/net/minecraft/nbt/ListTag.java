// Stand-in for Minecraft's ListTag: an ordered list of tags of one type.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class ListTag implements Tag {
    private final JsonArray elements;

    public ListTag() {
        this(new JsonArray());
    }

    ListTag(JsonArray elements) {
        this.elements = elements;
    }

    public int size() {
        return elements.size();
    }

    public boolean add(Tag tag) {
        elements.add(tag.asJson());
        return true;
    }

    /** An empty compound where the element is not one, as the game gives. */
    public CompoundTag getCompound(int index) {
        JsonElement element = elements.get(index);
        return element.isJsonObject() ? new CompoundTag(element.getAsJsonObject()) : new CompoundTag();
    }

    public String getString(int index) {
        JsonElement element = elements.get(index);
        return element.isJsonPrimitive() ? element.getAsString() : "";
    }

    int getElementType() {
        if (elements.isEmpty()) return 0;
        JsonElement first = elements.get(0);
        return first.isJsonObject() ? TAG_COMPOUND : first.isJsonPrimitive() && first.getAsJsonPrimitive().isString() ? TAG_STRING : -1;
    }

    @Override
    public JsonElement asJson() {
        return elements;
    }
}
