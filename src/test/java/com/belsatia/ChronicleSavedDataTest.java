/*
 * Exercises ChronicleSavedData directly, without a server: dropping a quick repeat of the last
 * entry, trimming to the newest 1000, and reloading saved NBT that names an unknown event type.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belsatia.data.ChronicleEntry;
import com.belsatia.data.ChronicleSavedData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

import org.junit.jupiter.api.Test;

class ChronicleSavedDataTest {
    private static ChronicleEntry entry(long time, ChronicleEntry.EventType type, String player) {
        // The description is the player and type, and the raw event is the type's name, so repeats
        // are identical.
        return new ChronicleEntry(time, 0, type, player, player + " " + type, type.name(), 0);
    }

    @Test
    void aRepeatOfTheLastEntryUnder100TicksApartIsDropped() {
        ChronicleSavedData data = new ChronicleSavedData();
        data.addEntry(entry(1000, PLAYER_DEATH, "Steve"));
        // 99 ticks after the last entry is a repeat and is dropped; 901 is 99 ticks before it and
        // is dropped too.
        data.addEntry(entry(1099, PLAYER_DEATH, "Steve"));
        data.addEntry(entry(901, PLAYER_DEATH, "Steve"));
        assertEquals(1, data.getEntryCount());
        // A different player at the same time, then a different type, both count as new.
        data.addEntry(entry(1050, PLAYER_DEATH, "Alex"));
        data.addEntry(entry(1050, DIMENSION_ENTERED, "Alex"));
        // Exactly 100 ticks apart is no longer a repeat, bringing the count to 4.
        data.addEntry(entry(1150, DIMENSION_ENTERED, "Alex"));
        assertEquals(4, data.getEntryCount());
    }

    @Test
    void onlyTheNewest1000EntriesAreKept() {
        ChronicleSavedData data = new ChronicleSavedData();
        // Entries 100 ticks apart are never repeats, so 1005 go in and the oldest five, at 0 to
        // 400, are trimmed, leaving 500 first.
        for (int i = 0; i < 1005; i++) data.addEntry(entry(i * 100L, CUSTOM, "Scribe"));
        assertEquals(1000, data.getEntryCount());
        assertEquals(500, data.getEntries().get(0).getTimestamp());
    }

    @Test
    void aStoredEntryOfUnknownTypeIsSkippedWhileTheOthersLoad() {
        ChronicleSavedData data = new ChronicleSavedData();
        data.addEntry(entry(0, PLAYER_FIRST_JOIN, "Steve"));
        data.addEntry(entry(0, PLAYER_FIRST_JOIN, "Alex"));
        data.addEntry(entry(0, PLAYER_FIRST_JOIN, "Notch"));
        data.addKnownPlayer("Steve");
        CompoundTag tag = data.save(new CompoundTag(), null);
        // The second saved entry, Alex's, is given a type name the enum lacks.
        tag.getList("entries", Tag.TAG_COMPOUND).getCompound(1).putString("type", "DRAGON_HATCHED");

        // Round-tripping through the tag's text and parse gives the loader a freshly built tag.
        ChronicleSavedData loaded = ChronicleSavedData.load(CompoundTag.parse(tag.toString()), null);
        assertEquals(java.util.List.of("Steve", "Notch"),
            loaded.getEntries().stream().map(ChronicleEntry::getPlayerName).toList());
        assertTrue(loaded.getKnownPlayers().contains("Steve"));
    }
}
