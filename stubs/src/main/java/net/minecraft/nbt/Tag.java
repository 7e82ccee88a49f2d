// Stand-in for Minecraft's NBT Tag. The stand-in's tags hold their values as JSON, which is also
// the plain format that saved data is written in.
package net.minecraft.nbt;

import com.google.gson.JsonElement;

public interface Tag {
    int TAG_STRING = 8;
    int TAG_COMPOUND = 10;

    JsonElement asJson();
}
