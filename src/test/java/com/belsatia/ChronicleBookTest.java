/*
 * Checks what reading the Chronicle Book prints, the creative tab that lists the mod's items, and
 * that every registered sound and name has its asset or translation. Each test starts a server on
 * its own temporary world folder and reads the console output returned by TestServer.run, so
 * assertions match exact printed lines and their order.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChronicleBookTest {
    @TempDir
    Path world;

    @Test
    void theBookReadsTheCreationEntryWithItsOpeningSound() throws Exception {
        String out = TestServer.withSteve(world).run("use Steve book");
        // Opening the book plays its sound before any text, so the sound line comes first.
        assertTrue(out.startsWith("[Steve] ♪ belsatia:chronicle_open plays minecraft:item.book.page_turn"), out);
        assertTrue(out.contains("[Steve] This chronicle contains 1 entries."), out);
        assertTrue(out.contains("[Steve] [Day 0] In the beginning"), out);
        // With a single entry nothing is cut off, so no count of earlier entries is printed.
        assertFalse(out.contains("earlier entries"), out);
    }

    @Test
    void theBookShowsTheLast10OldestFirstWithSeparatorsBetween() throws Exception {
        TestServer t = TestServer.withSteve(world);
        // Thirteen notes on days 1 to 13 join the creation entry, 14 in all.
        for (int i = 1; i <= 13; i++) t.add(CUSTOM, "Scribe", "Note " + i, "note", i);
        String[] lines = t.run("use Steve book").split("\n");
        // Index 2 holds the count line, after the sound line and one line before it.
        assertEquals("[Steve] This chronicle contains 14 entries.", lines[2]);
        for (int i = 0; i < 10; i++) {
            // The ten newest are Notes 4 to 13 at even indices 4 to 22, so entry i is Note i+4 on
            // day i+4; the odd lines between them are separators, nine in all.
            assertEquals("[Steve] [Day " + (i + 4) + "] Note " + (i + 4), lines[4 + 2 * i]);
            if (i < 9) assertFalse(lines[5 + 2 * i].contains("Note"), lines[5 + 2 * i]);
        }
        // 14 entries minus the 10 shown leaves 4, reported on the last line, index 23.
        assertEquals("[Steve] ... and 4 earlier entries.", lines[23]);
        assertEquals(24, lines.length);
    }

    @Test
    void theTabListsTheBookThenTheStand() throws Exception {
        String out = new TestServer(world).run("tab");
        assertEquals("""
            [Creative] Colony Chronicles (icon: Chronicle Book)
            [Creative]   Chronicle Book - UNCOMMON, glowing
            [Creative]     Right-click to read the chronicles
            [Creative]     A living history of your world
            [Creative]   Chronicle Stand - COMMON
            """, out);
    }

    @Test
    void everySoundIsDefinedAndEveryLangKeyTranslated() throws Exception {
        // Starting a server loads the mod, which fills the registries walked below.
        new TestServer(world);
        JsonObject sounds = JsonParser.parseReader(new InputStreamReader(
            getClass().getResourceAsStream("/assets/belsatia/sounds.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        int count = 0;
        for (SoundEvent sound : BuiltInRegistries.SOUND_EVENT) {
            assertTrue(sounds.has(sound.getLocation().getPath()), sound.getLocation().toString());
            count++;
        }
        // The registry must hold exactly three sound events, and each must have a key in
        // sounds.json.
        assertEquals(3, count);
        for (Item item : BuiltInRegistries.ITEM) {
            // Language.getOrDefault returns the key itself when no translation exists, so a match
            // means a missing name.
            assertNotEquals(item.getDescriptionId(), Language.getInstance().getOrDefault(item.getDescriptionId()));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            // An untranslated tab shows its raw key, which begins with "itemGroup.".
            assertFalse(tab.getDisplayName().getString().startsWith("itemGroup."));
        }
    }
}
