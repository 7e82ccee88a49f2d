/*
 * Holds the chronicle for one level as vanilla saved data. get finds or creates the instance in
 * the level's data storage under a fixed name, using the no-argument constructor for a new world
 * and load when a saved copy exists. Changes made through addEntry, addKnownPlayer and
 * setWorldName mark the data dirty, so the game writes it back through save. Readers receive
 * unmodifiable views of the entry list and the player set.
 */
package com.belsatia.data;

import com.belsatia.BelsaTia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

/**
 * Persistent world-level storage for the Colony Chronicle.
 * Stores all chronicle entries so they survive server restarts.
 */
public class ChronicleSavedData extends SavedData {

    private static final String DATA_NAME = "belsatia_chronicle";
    /**
     * Cap on the list size. Once it is exceeded, addEntry drops the oldest entries first.
     */
    private static final int MAX_ENTRIES = 1000; // Keep last 1000 entries

    private final List<ChronicleEntry> entries = new ArrayList<>();
    private final Set<String> knownPlayers = new HashSet<>();
    private String worldName = "The Realm";

    /**
     * Entries that fail to load are skipped one at a time with a warning, so a single bad tag does
     * not discard the rest of the chronicle.
     */
    public static ChronicleSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        ChronicleSavedData data = new ChronicleSavedData();
        data.worldName = tag.getString("worldName");

        ListTag entriesTag = tag.getList("entries", Tag.TAG_COMPOUND);
        for (int i = 0; i < entriesTag.size(); i++) {
            try {
                data.entries.add(ChronicleEntry.load(entriesTag.getCompound(i)));
            } catch (Exception e) {
                BelsaTia.LOGGER.warn("Failed to load chronicle entry {}: {}", i, e.getMessage());
            }
        }

        ListTag playersTag = tag.getList("knownPlayers", Tag.TAG_STRING);
        for (int i = 0; i < playersTag.size(); i++) {
            data.knownPlayers.add(playersTag.getString(i));
        }

        return data;
    }

    @NotNull
    @Override
    public CompoundTag save(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider provider) {
        tag.putString("worldName", worldName);

        ListTag entriesTag = new ListTag();
        for (ChronicleEntry entry : entries) {
            entriesTag.add(entry.save());
        }
        tag.put("entries", entriesTag);

        ListTag playersTag = new ListTag();
        for (String player : knownPlayers) {
            playersTag.add(StringTag.valueOf(player));
        }
        tag.put("knownPlayers", playersTag);

        return tag;
    }

    /**
     * For example, if the last entry is a PLAYER_DEATH for player A at timestamp 5000, another
     * PLAYER_DEATH for A at 5050 is dropped because the difference is 50. One at 5100 is stored,
     * because a difference of 100 is not below 100.
     */
    public void addEntry(ChronicleEntry entry) {
        // Deduplicate: skip if the last entry has the same type and player and a timestamp less than 100 apart
        if (!entries.isEmpty()) {
            ChronicleEntry last = entries.get(entries.size() - 1);
            if (last.getType() == entry.getType() &&
                last.getPlayerName().equals(entry.getPlayerName()) &&
                Math.abs(last.getTimestamp() - entry.getTimestamp()) < 100) {
                return; // Skip duplicate
            }
        }
        // Each removal from index 0 shifts the list down. After the 1001st entry is appended, the
        // first one is gone and the size is back to 1000.
        entries.add(entry);
        // Trim old entries
        while (entries.size() > MAX_ENTRIES) {
            entries.remove(0);
        }
        setDirty();
    }

    /**
     * Check if this is the very first time this player has been seen.
     * Call this BEFORE adding them to knownPlayers.
     */
    public boolean isNewPlayer(String playerName) {
        return !knownPlayers.contains(playerName);
    }

    /**
     * The set ignores a name that is already present, but the data is still marked dirty.
     */
    public void addKnownPlayer(String playerName) {
        knownPlayers.add(playerName);
        setDirty();
    }

    /**
     * Read-only view over the live list: callers cannot modify it, and it reflects later additions
     * and trims.
     */
    public List<ChronicleEntry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String name) {
        this.worldName = name;
        setDirty();
    }

    public Set<String> getKnownPlayers() {
        return Collections.unmodifiableSet(knownPlayers);
    }

    public static ChronicleSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(ChronicleSavedData::new, ChronicleSavedData::load),
                DATA_NAME
        );
    }
}
