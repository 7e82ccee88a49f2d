/*
 * Checks the creation entry, saved entries, known players and game time across a restart of one
 * world, and that a second fresh world in the same process gets its own creation entry and day-10
 * milestone.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldLifecycleTest {
    @Test
    void aFreshWorldIsCreatedOnceAndItsChronicleIsKeptAcrossRestarts(@TempDir Path world) throws Exception {
        TestServer first = new TestServer(world);
        assertEquals(1, first.entries(WORLD_CREATED).size());
        // The run leaves four entries: creation, two joins and Steve's death, at game time 150,
        // and stop saves them.
        first.run("join Steve", "join Alex", "tick 150", "die Steve", "stop");

        TestServer second = new TestServer(world);
        // Steve is already known, so his join adds no entry and plays no sound.
        String out = second.run("join Steve", "/chronicle latest 50");
        assertEquals(4, second.data().getEntryCount());
        assertEquals(1, second.entries(WORLD_CREATED).size());
        assertEquals(Set.of("Steve", "Alex"), second.data().getKnownPlayers());
        assertFalse(out.contains("♪"), out);
        assertTrue(out.contains("In the beginning") && out.contains("Steve died") && out.contains("Showing 4 of 4"), out);
        assertEquals(150, second.server.overworld().getGameTime());
    }

    @Test
    void aSecondFreshWorldInTheSameProcessGetsItsCreationEntryAndItsOwnDayTen(@TempDir Path a, @TempDir Path b) throws Exception {
        TestServer first = new TestServer(a);
        first.run("join Steve", "time 240000", "tick 200", "stop");
        assertEquals(1, first.entries(MILESTONE).size());

        TestServer second = new TestServer(b);
        second.run("join Alex", "time 240000", "tick 200");
        assertEquals(1, second.entries(WORLD_CREATED).size());
        assertEquals("Milestone: day_10", second.entries(MILESTONE).get(0).getRawEvent());
    }
}
