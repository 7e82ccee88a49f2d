// Stand-in for Minecraft's client: its font and the open screen. A screen opens at a GUI size of
// 427x240 (an 854x480 window at GUI scale 2) and is rendered once, its text printed.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.init(this, 427, 240);
        render();
    }

    /** Draws the open screen once. */
    public void render() {
        System.out.println("[Screen] --- " + screen.getTitle().getString() + " ---");
        screen.render(new GuiGraphics(), 0, 0, 0.0F);
    }
}
