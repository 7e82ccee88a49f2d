/*
 * Simulates a restart: one server run stores a creation entry and the day-10 milestone, then a new
 * server on the same folder must add neither again nor announce the milestone.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belsatia.data.ChronicleEntry;
import com.belsatia.data.ChronicleSavedData;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A world saved before, loaded again: a restart as the game makes one. */
class SavedWorldTest {
    @Test
    void aSavedWorldGetsNoSecondCreationEntryAndItsMilestonesAreNotAnnouncedAgain(@TempDir Path world) throws Exception {
        // A plain server writes the earlier state and stops so it is saved to the folder.
        MinecraftServer earlier = new MinecraftServer(world);
        ChronicleSavedData saved = ChronicleSavedData.get(earlier.overworld());
        saved.addEntry(new ChronicleEntry(0, 0, WORLD_CREATED, "The World", "Made", "World created", 0));
        saved.addEntry(new ChronicleEntry(240200, 0, MILESTONE, "The World", "Tenth dawn", "Milestone: day_10", 10));
        earlier.stopServer();

        TestServer t = new TestServer(world);
        // Time 250000 is day 10, already recorded, so no second milestone may appear.
        String out = t.run("join Steve", "time 250000", "tick 400");
        assertEquals(1, t.entries(WORLD_CREATED).size());
        assertEquals(1, t.entries(MILESTONE).size());
        assertFalse(out.contains("MILESTONE"), out);
    }
}
