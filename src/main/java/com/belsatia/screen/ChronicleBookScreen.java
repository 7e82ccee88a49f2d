/*
 * A client screen that pages through a list of chronicle strings, three to a page. Each frame it
 * draws a bordered parchment rectangle, a title, a page counter and the word-wrapped entries for
 * the current page. The "<" and ">" buttons only move currentPage within 0 to totalPages - 1, and
 * render reads that field each frame. The entry list and totalPages are fixed when the screen is
 * built; open() shows a new instance, and the game keeps running while it is open.
 */
package com.belsatia.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ChronicleBookScreen extends Screen {
    private static final int BOOK_WIDTH = 256;
    private static final int BOOK_HEIGHT = 192;
    private static final int ENTRIES_PER_PAGE = 3;

    private final List<String> entries;
    private int currentPage = 0;
    private int totalPages = 1;

    public ChronicleBookScreen(List<String> entries) {
        super(Component.literal("Colony Chronicles"));
        // A null list becomes empty; a non-null list is kept by reference, so later changes to it
        // show up when drawn, but totalPages is not recomputed.
        this.entries = entries != null ? entries : new ArrayList<>();
        // For example, 7 entries give ceil(7 / 3.0) = 3 pages; 0 entries give max(1, 0) = 1, so
        // the counter reads "Page 1 / 1".
        this.totalPages = Math.max(1, (int) Math.ceil(this.entries.size() / (double) ENTRIES_PER_PAGE));
    }

    /**
     * Opens the book on the client. Kept here so that only client code touches client classes.
     */
    public static void open(List<String> entries) {
        Minecraft.getInstance().setScreen(new ChronicleBookScreen(entries));
    }

    @Override
    protected void init() {
        // Positions come from the current screen size, and init runs again on resize, so the
        // buttons are placed again when the window size changes.
        int bookLeft = (this.width - BOOK_WIDTH) / 2;
        int bookBottom = (this.height + BOOK_HEIGHT) / 2;

        // Previous button
        this.addRenderableWidget(Button.builder(Component.literal("<"), btn -> {
            // Clamped at page 0, so pressing "<" on the first page does nothing.
            if (currentPage > 0) currentPage--;
        }).bounds(bookLeft + 20, bookBottom - 30, 20, 20).build());

        // Next button
        this.addRenderableWidget(Button.builder(Component.literal(">"), btn -> {
            // Clamped at the last page; with one page, ">" never moves.
            if (currentPage < totalPages - 1) currentPage++;
        }).bounds(bookLeft + BOOK_WIDTH - 40, bookBottom - 30, 20, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Called explicitly because this class overrides renderBackground to draw nothing, so the
        // background is painted here, before the book.
        super.renderBackground(graphics, mouseX, mouseY, partialTick);

        int bookLeft = (this.width - BOOK_WIDTH) / 2;
        int bookTop = (this.height - BOOK_HEIGHT) / 2;

        // Draw book background
        graphics.fill(bookLeft, bookTop, bookLeft + BOOK_WIDTH, bookTop + BOOK_HEIGHT, 0xFFDCC8A0); // Parchment color
        // Draw border
        graphics.fill(bookLeft - 2, bookTop - 2, bookLeft + BOOK_WIDTH + 2, bookTop, 0xFF8B6914); // Top
        graphics.fill(bookLeft - 2, bookTop + BOOK_HEIGHT, bookLeft + BOOK_WIDTH + 2, bookTop + BOOK_HEIGHT + 2, 0xFF8B6914); // Bottom
        graphics.fill(bookLeft - 2, bookTop, bookLeft, bookTop + BOOK_HEIGHT, 0xFF8B6914); // Left
        graphics.fill(bookLeft + BOOK_WIDTH, bookTop, bookLeft + BOOK_WIDTH + 2, bookTop + BOOK_HEIGHT, 0xFF8B6914); // Right

        // Title
        String title = "§6§l❖ Colony Chronicles ❖";
        graphics.drawCenteredString(this.font, title, bookLeft + BOOK_WIDTH / 2, bookTop + 10, 0x4A3000);

        // Page number
        String pageNum = "Page " + (currentPage + 1) + " / " + totalPages;
        graphics.drawCenteredString(this.font, pageNum, bookLeft + BOOK_WIDTH / 2, bookTop + BOOK_HEIGHT - 15, 0x806030);

        // Render entries
        int startEntry = currentPage * ENTRIES_PER_PAGE;
        int y = bookTop + 30;

        for (int i = startEntry; i < Math.min(startEntry + ENTRIES_PER_PAGE, entries.size()); i++) {
            String entry = entries.get(i);
            // Text wraps at 226 pixels, which leaves a 15-pixel margin on each side, since lines
            // are drawn from bookLeft + 15.
            List<String> lines = wrapText(entry, BOOK_WIDTH - 30);

            for (String line : lines) {
                // Lines stop once y reaches 30 pixels above the bottom, keeping clear of the
                // buttons and page counter; lines past that point are dropped, not moved to the
                // next page.
                if (y < bookTop + BOOK_HEIGHT - 30) {
                    graphics.drawString(this.font, line, bookLeft + 15, y, 0x4A3000, false);
                    y += 11;
                }
            }
            y += 6; // Gap between entries
        }

        // If no entries
        if (entries.isEmpty()) {
            graphics.drawCenteredString(this.font, "The pages are blank...", bookLeft + BOOK_WIDTH / 2, bookTop + 60, 0x806030);
            graphics.drawCenteredString(this.font, "Your story has yet to begin!", bookLeft + BOOK_WIDTH / 2, bookTop + 80, 0x806030);
        }

        // Draws the buttons last, so they sit on top of the book.
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Screen.render calls this before its widgets. The background is drawn once a frame, under the
     * book, at the start of render, so it is not drawn again over the book here.
     */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Greedy wrap on single spaces: each word joins the current line unless the joined text would
     * exceed maxWidth, in which case the line is stored and the word starts a new one; a single
     * word wider than maxWidth still gets its own line, unbroken.
     */
    private List<String> wrapText(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        StringBuilder currentLine = new StringBuilder();

        for (String word : text.split(" ")) {
            if (this.font.width(currentLine + " " + word) > maxWidth) {
                lines.add(currentLine.toString().trim());
                currentLine = new StringBuilder(word);
            } else {
                if (!currentLine.isEmpty()) {
                    currentLine.append(" ");
                }
                currentLine.append(word);
            }
        }
        // Stores the last partial line, which the loop never flushes itself.
        if (!currentLine.isEmpty()) {
            lines.add(currentLine.toString().trim());
        }

        return lines;
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world running while the book is open.
        return false; // Chronicle doesn't pause the world
    }
}
