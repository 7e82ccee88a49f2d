/*
 * Opens the chronicle from the stand and checks the book screen as printed: three entries a page,
 * paging forward and back, one background per frame, and long entries wrapped to fit the page
 * width.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belsatia.block.ChronicleStandBlockEntity;
import com.belsatia.registry.ModRegistry;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChronicleStandTest {
    @TempDir
    Path world;

    /** The text lines of the screen as drawn, without the frame's title, background, page line and buttons. */
    private static List<String> page(String out) {
        // Screen lines in brackets are dropped unless they start an entry, then the prefix is cut
        // and frame lines starting with ---, (, ❖ or Page are removed.
        return Arrays.stream(out.split("\n")).filter(l -> l.startsWith("[Screen] [Day ") || !l.startsWith("[Screen] ["))
            .map(l -> l.substring("[Screen] ".length()))
            .filter(l -> !l.startsWith("---") && !l.startsWith("(") && !l.startsWith("❖") && !l.startsWith("Page")).toList();
    }

    @Test
    void theStandOpensTheBookThreeEntriesAPage() throws Exception {
        TestServer t = TestServer.withSteve(world);
        while (t.data().getEntryCount() < 7) t.add(CUSTOM, "Scribe", "Note " + t.data().getEntryCount(), "note", 1);
        String out = t.run("use Steve stand");
        // The background is drawn once a frame, under the book.
        assertTrue(out.contains("---\n[Screen] (all behind blurred and dimmed)\n[Screen] ❖"), out);
        // Matching first and last positions prove the blurred background line appears only once.
        assertEquals(out.indexOf("blurred"), out.lastIndexOf("blurred"), out);
        BlockEntity stand = t.server.overworld().getBlockEntity(Main.STAND_POS);
        assertInstanceOf(ChronicleStandBlockEntity.class, stand);
        assertSame(ModRegistry.CHRONICLE_STAND_BE.get(), stand.getType());
        assertTrue(out.contains("[Screen] Page 1 / 3"), out);
        // Page 1 holds the creation entry and Notes 1 and 2, so the last two lines are the notes.
        assertEquals(List.of("[Day 1] Note 1", "[Day 1] Note 2"), page(out).subList(page(out).size() - 2, page(out).size()));

        assertTrue(t.run(">").contains("[Screen] Page 2 / 3"));
        out = t.run(">");
        assertTrue(out.contains("[Screen] Page 3 / 3"), out);
        assertEquals(List.of("[Day 1] Note 6"), page(out));
        // Paging past the last page stays on page 3.
        assertTrue(t.run(">").contains("[Screen] Page 3 / 3"));
        out = t.run("<");
        assertTrue(out.contains("[Screen] Page 2 / 3"), out);
        assertEquals(List.of("[Day 1] Note 3", "[Day 1] Note 4", "[Day 1] Note 5"), page(out));
    }

    @Test
    void aLongEntryIsWrappedIntoLinesThatFitThePage() throws Exception {
        TestServer t = TestServer.withSteve(world);
        String text = "Let it be known that the wanderer Steve hath crossed the threshold into our realm, "
            + "their destiny yet unwritten upon the scrolls of fate.";
        t.add(PLAYER_FIRST_JOIN, "Steve", text, "First join: Steve", 0);
        List<String> lines = page(t.run("use Steve stand"));
        assertTrue(lines.size() > 3, lines.toString());
        // At 6 pixels a character, each line must fit within 256 minus 30, that is 226 pixels or
        // 37 characters.
        lines.forEach(line -> assertTrue(line.length() * 6 <= 256 - 30, line));
        // Joined back with spaces, the wrapped lines must rebuild the full entry, its day prefix
        // included.
        assertTrue(String.join(" ", lines).endsWith(" [Day 0] " + text), lines.toString());
    }
}
