// Stand-in for Minecraft's GuiGraphics: prints each string drawn, without its § codes; fills draw
// nothing a console can show.
package net.minecraft.client.gui;

import net.minecraft.ChatFormatting;

public class GuiGraphics {
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        System.out.println("[Screen] " + ChatFormatting.stripFormatting(text));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.println("[Screen] " + ChatFormatting.stripFormatting(text));
        return x + font.width(text);
    }
}
