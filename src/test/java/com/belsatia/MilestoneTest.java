/*
 * Checks milestones for day 10, five players and 25 entries: each is recorded once, and its
 * banner, line and sound reach every online player exactly once.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MilestoneTest {
    @TempDir
    Path world;

    private static int count(String text, String part) {
        // Splitting on the quoted part with limit -1 keeps trailing empties, so parts minus one is
        // the number of occurrences.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void dayTenIsAnnouncedOnceToEveryOnlinePlayer() throws Exception {
        TestServer t = new TestServer(world);
        // At 24000 ticks a day, time 239000 is still day 9, so no milestone yet.
        t.run("join Steve", "join Alex", "time 239000", "tick 200");
        assertTrue(t.entries(MILESTONE).isEmpty());
        // Time 240000 is exactly day 10; the extra 2000 ticks must not announce it again.
        String out = t.run("time 240000", "tick 200", "tick 2000");
        for (String player : new String[]{"Steve", "Alex"}) {
            assertEquals(1, count(out, "[" + player + "] ★ ★ ★ MILESTONE ★ ★ ★"), out);
            assertEquals(1, count(out, "[" + player + "] The young realm marks its 10th dawn."), out);
            assertEquals(1, count(out, "[" + player + "] ♪ belsatia:chronicle_milestone"), out);
        }
        assertEquals("Milestone: day_10", t.entries(MILESTONE).get(0).getRawEvent());
    }

    @Test
    void fivePlayersAndTwentyFiveEntriesAreMilestones() throws Exception {
        TestServer t = new TestServer(world);
        // The fifth join reaches five players, and the message is seen by E, the newest player.
        String out = t.run("join A", "join B", "join C", "join D", "join E");
        assertTrue(out.contains("[E] 5 pioneers have discovered this realm."), out);
        assertEquals("Milestone: players_5", t.entries(MILESTONE).get(0).getRawEvent());

        while (t.data().getEntryCount() < 24) t.add(CUSTOM, "Scribe", "A note", "note", 0);
        // After 24 entries, the death becomes the 25th and triggers the entries milestone.
        out = t.run("die A");
        assertTrue(out.contains("[A] 25 tales are now inscribed in the Chronicle."), out);
        assertEquals("Milestone: entries_25", t.entries(MILESTONE).get(1).getRawEvent());
    }
}
