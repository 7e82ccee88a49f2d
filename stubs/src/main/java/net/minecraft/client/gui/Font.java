// Stand-in for Minecraft's Font: 6 px a character, § codes taking none.
package net.minecraft.client.gui;

import net.minecraft.ChatFormatting;

public class Font {
    public int width(String text) {
        return ChatFormatting.stripFormatting(text).length() * 6;
    }
}
