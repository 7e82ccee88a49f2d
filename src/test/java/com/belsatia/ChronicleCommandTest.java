/*
 * Drives the /chronicle command and its latest, search, stats and player forms through the console
 * and checks the printed results. Most tests build the same ten entries on top of the fresh
 * world's creation entry, so counts are read from the saved data rather than fixed. Entry order in
 * output follows storage order, oldest first.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChronicleCommandTest {
    @TempDir
    Path world;

    /** Several types and players, oldest first, after whatever the world already holds. */
    private TestServer filled() throws Exception {
        TestServer t = new TestServer(world);
        // Ten entries in all: Steve has four (join, death, duel, advancement), Alex three, and the
        // World three milestones.
        t.add(PLAYER_FIRST_JOIN, "Steve", "Steve arrived", "First join: Steve", 0);
        t.add(PLAYER_FIRST_JOIN, "Alex", "Alex arrived", "First join: Alex", 0);
        t.add(PLAYER_DEATH, "Steve", "Steve fell", "Steve died", 1);
        t.add(BOSS_KILLED, "Alex", "Alex slew the beast", "Boss killed: the Ender Dragon", 2);
        t.add(PLAYER_DEATH, "Alex", "Alex fell", "Alex was slain by Steve", 3);
        t.add(PLAYER_KILLED_PLAYER, "Steve", "Steve bested Alex", "Steve killed Alex", 3);
        t.add(MILESTONE, "The World", "Five days", "Milestone: day_5", 5);
        t.add(MILESTONE, "The World", "Six days", "Milestone: day_6", 6);
        t.add(MILESTONE, "The World", "Seven days", "Milestone: day_7", 7);
        t.add(ADVANCEMENT_EARNED, "Steve", "Steve earned Diamonds!", "Advancement: Diamonds!", 8);
        return t;
    }

    @Test
    void bareChronicleShowsTheFreshWorldsCreationEntry() throws Exception {
        // A fresh world holds only its creation entry, so one of one is shown.
        String out = new TestServer(world).run("/chronicle");
        assertTrue(out.contains("[Server] ❖ Colony Chronicles — Latest Entries ❖"), out);
        assertTrue(out.contains("[Day 0] In the beginning, the world was forged"), out);
        assertTrue(out.contains("Showing 1 of 1 entries."), out);
    }

    @Test
    void latestShowsTheNewestEntriesOldestFirstAndRefusesCountsOutOfRange() throws Exception {
        TestServer t = filled();
        int total = t.data().getEntryCount();
        // The three newest are days 6, 7 and 8; day 5 falls just outside and must not appear.
        String out = t.run("/chronicle latest 3");
        assertFalse(out.contains("Five days"), out);
        assertTrue(out.indexOf("[Day 6] Six days") < out.indexOf("[Day 7] Seven days")
            && out.indexOf("[Day 7] Seven days") < out.indexOf("[Day 8] Steve earned"), out);
        assertTrue(out.contains("Showing 3 of " + total + " entries."), out);
        // Without a count, latest shows 10, while the bare command shows 5.
        assertTrue(t.run("/chronicle latest").contains("Showing 10 of " + total + " entries."));
        assertTrue(t.run("/chronicle").contains("Showing 5 of " + total + " entries."));

        // The count argument is bounded to 1..50, so 0 and 51 are refused by the parser before any
        // entry is listed.
        for (String refused : new String[]{"0", "51"}) {
            out = t.run("/chronicle latest " + refused);
            assertTrue(out.contains("Integer must not be " + (refused.equals("0") ? "less than 1" : "more than 50")), out);
            assertFalse(out.contains("Showing"), out);
        }
    }

    @Test
    void searchMatchesDescriptionPlayerAndRawEventWithoutRegardToCase() throws Exception {
        TestServer t = filled();
        // Only the raw event names the Ender Dragon, so this proves search looks at raw events and
        // ignores case.
        assertTrue(t.run("/chronicle search ENDER DRAGON").contains("Alex slew the beast"));
        String byPlayer = t.run("/chronicle search alex");
        // Alex's join, boss kill and death match by player name, and Steve's duel matches through
        // its text, giving 4.
        assertTrue(byPlayer.contains("Found 4 entries:"), byPlayer);
        assertTrue(t.run("/chronicle search nothing like this").contains("No entries found matching your search."));

        // Twenty matching entries exceed the 15 a search prints: Sightings 0 to 14 appear in
        // stored order and the other 5 are counted.
        for (int i = 0; i < 20; i++) t.add(CUSTOM, "Herobrine", "Sighting " + i, "sighting", 9);
        String many = t.run("/chronicle search sighting");
        assertTrue(many.contains("Found 20 entries:") && many.contains("Sighting 14"), many);
        assertFalse(many.contains("Sighting 15"), many);
        assertTrue(many.contains("... and 5 more entries."), many);
    }

    @Test
    void statsCountsEachKindAndLeavesTheWorldOutOfTheMostLegendary() throws Exception {
        TestServer t = filled();
        // add records entries only, so the two players are registered directly for the adventurer
        // count.
        t.data().addKnownPlayer("Steve");
        t.data().addKnownPlayer("Alex");
        String out = t.run("/chronicle stats");
        assertTrue(out.contains("Total Entries: " + t.data().getEntryCount()), out);
        assertTrue(out.contains("Known Adventurers: 2"), out);
        assertTrue(out.contains("Fallen Heroes: 2"), out);
        assertTrue(out.contains("Bosses Vanquished: 1"), out);
        assertTrue(out.contains("Achievements Earned: 1"), out);
        assertTrue(out.contains("PvP Duels: 1"), out);
        assertTrue(out.contains("Milestones Reached: 3"), out);
        // Steve leads with 4 entries against Alex's 3, and entries under the World are not counted
        // for the title.
        assertTrue(out.contains("Most Legendary Adventurer: Steve (4 entries)"), out);
    }

    @Test
    void playerListsOnlyThatPlayersEntriesByExactCaseBlindName() throws Exception {
        TestServer t = filled();
        // Stevenson shares Steve's prefix, so it tests that names must match whole, not by prefix.
        t.add(PLAYER_FIRST_JOIN, "Stevenson", "Stevenson arrived", "First join: Stevenson", 9);
        String out = t.run("/chronicle player steve");
        // The name is typed lower case yet finds Steve's four entries, and the heading echoes it
        // as typed.
        assertTrue(out.contains("Chronicles of steve") && out.contains("4 entries found:"), out);
        assertTrue(out.contains("Steve bested Alex") && !out.contains("Stevenson") && !out.contains("Alex arrived"), out);
        assertTrue(t.run("/chronicle player Notch").contains("No entries found for this adventurer."));
    }
}
