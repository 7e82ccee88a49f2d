/*
 * Immutable record of one chronicle event. The constructor sets seven final fields, save writes
 * each field under its own NBT key, and load reads them back by the same keys to rebuild the
 * entry. The event type is stored as its enum constant name.
 */
package com.belsatia.data;

import net.minecraft.nbt.CompoundTag;

/**
 * A single chronicle entry recording a significant event in the world.
 * Entries are stored in world save data and persist across server restarts.
 */
public class ChronicleEntry {

    /**
     * Compared in ChronicleSavedData.addEntry, where two entries whose timestamps are less than
     * 100 apart count as duplicates.
     */
    private final long timestamp;
    private final long realTimestamp;
    private final EventType type;
    private final String playerName;
    private final String description;
    private final String rawEvent;
    private final int worldDay;

    /**
     * Saved entries refer to constants by name, so constants can be reordered freely. Renaming or
     * removing a constant makes older saved entries fail to load.
     */
    public enum EventType {
        WORLD_CREATED,
        PLAYER_FIRST_JOIN,
        PLAYER_DEATH,
        BOSS_KILLED,
        DIMENSION_ENTERED,
        ANIMAL_TAMED,
        ADVANCEMENT_EARNED,
        RAID_STARTED,
        RAID_WON,
        PLAYER_KILLED_PLAYER,
        STRUCTURE_FOUND,
        COLONY_EVENT,
        MILESTONE,
        CUSTOM
    }

    public ChronicleEntry(long timestamp, long realTimestamp, EventType type,
                          String playerName, String description, String rawEvent, int worldDay) {
        this.timestamp = timestamp;
        this.realTimestamp = realTimestamp;
        this.type = type;
        this.playerName = playerName;
        this.description = description;
        this.rawEvent = rawEvent;
        this.worldDay = worldDay;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putLong("timestamp", timestamp);
        tag.putLong("realTimestamp", realTimestamp);
        tag.putString("type", type.name());
        tag.putString("playerName", playerName);
        tag.putString("description", description);
        tag.putString("rawEvent", rawEvent);
        tag.putInt("worldDay", worldDay);
        return tag;
    }

    /**
     * EventType.valueOf throws IllegalArgumentException for a name that matches no constant, and
     * ChronicleSavedData.load catches this and drops that one entry with a warning. The keys here
     * must stay identical to those used in save.
     */
    public static ChronicleEntry load(CompoundTag tag) {
        return new ChronicleEntry(
                tag.getLong("timestamp"),
                tag.getLong("realTimestamp"),
                EventType.valueOf(tag.getString("type")),
                tag.getString("playerName"),
                tag.getString("description"),
                tag.getString("rawEvent"),
                tag.getInt("worldDay")
        );
    }

    public long getTimestamp() { return timestamp; }
    public long getRealTimestamp() { return realTimestamp; }
    public EventType getType() { return type; }
    public String getPlayerName() { return playerName; }
    public String getDescription() { return description; }
    public String getRawEvent() { return rawEvent; }
    public int getWorldDay() { return worldDay; }
}
