/*
 * Announces world milestones (days elapsed, distinct players, chronicle entries) once each.
 * Callers pass the current value, and a milestone fires only when it equals one of the fixed
 * thresholds exactly and its key is not yet in the shared announced set. Firing appends a
 * MILESTONE entry whose raw text is "Milestone: " plus the key, broadcasts a chat banner and sound
 * to all online players, and logs it. initFromData rebuilds the set from those raw texts, so the
 * same key format links recording and restoring.
 */
package com.belsatia.event;

import com.belsatia.BelsaTia;
import com.belsatia.data.ChronicleEntry;
import com.belsatia.data.ChronicleSavedData;
import com.belsatia.registry.ModSounds;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

public class MilestoneTracker {
    
    /**
     * Thresholds are matched by exact equality, so a value that jumps past one between checks
     * never triggers it.
     */
    private static final int[] DAY_MILESTONES = {10, 50, 100, 250, 365, 500, 730, 1000, 1500, 2000, 3650};
    private static final int[] PLAYER_MILESTONES = {5, 10, 25, 50, 100, 250, 500, 1000};
    private static final int[] ENTRY_MILESTONES = {25, 50, 100, 250, 500, 1000};
    
    /**
     * Keys take the form "day_100" or "players_10"; this in-memory set is the only guard against
     * repeat announcements and is cleared and reloaded by initFromData.
     */
    private static final Set<String> announcedMilestones = ConcurrentHashMap.newKeySet();
    
    public static void checkDayMilestones(ServerLevel overworld) {
        // Same day formula as the event handler: for example, a day time of 2400000 gives day 100
        // and matches the 100 milestone.
        int worldDay = (int) (overworld.getDayTime() / 24000L);
        
        for (int milestone : DAY_MILESTONES) {
            if (worldDay == milestone) {
                String key = "day_" + milestone;
                if (!announcedMilestones.contains(key)) {
                    announcedMilestones.add(key);
                    recordMilestone(overworld, "day", milestone, null);
                }
            }
        }
    }
    
    public static void checkPlayerMilestone(ServerLevel overworld, int playerCount) {
        for (int milestone : PLAYER_MILESTONES) {
            if (playerCount == milestone) {
                String key = "players_" + milestone;
                if (!announcedMilestones.contains(key)) {
                    announcedMilestones.add(key);
                    recordMilestone(overworld, "players", milestone, null);
                }
            }
        }
    }
    
    public static void checkEntryMilestone(ServerLevel overworld, int entryCount) {
        for (int milestone : ENTRY_MILESTONES) {
            if (entryCount == milestone) {
                String key = "entries_" + milestone;
                if (!announcedMilestones.contains(key)) {
                    announcedMilestones.add(key);
                    recordMilestone(overworld, "entries", milestone, null);
                }
            }
        }
    }
    
    /**
     * The extra argument is not read; the entry's subject is always "The World".
     */
    private static void recordMilestone(ServerLevel overworld, String type, int value, String extra) {
        ChronicleSavedData data = ChronicleSavedData.get(overworld);
        String description = generateMilestoneText(type, value);
        int worldDay = (int) (overworld.getDayTime() / 24000L);
        
        data.addEntry(new ChronicleEntry(
            overworld.getGameTime(),
            System.currentTimeMillis(),
            ChronicleEntry.EventType.MILESTONE,
            "The World",
            description,
            "Milestone: " + type + "_" + value,
            worldDay
        ));
        
        // Each online player gets a five-line banner, blank lines around a gold header, the
        // description and a closing line, styled with legacy § formatting codes, then a
        // deeper-pitched sound at full volume.
        for (ServerPlayer player : overworld.getServer().getPlayerList().getPlayers()) {
            player.sendSystemMessage(Component.literal(""));
            player.sendSystemMessage(Component.literal("§6§l★ ★ ★ MILESTONE ★ ★ ★"));
            player.sendSystemMessage(Component.literal("§e" + description));
            player.sendSystemMessage(Component.literal("§6§l★ ★ ★ ★ ★ ★ ★ ★ ★ ★ ★"));
            player.sendSystemMessage(Component.literal(""));
            
            player.playNotifySound(ModSounds.CHRONICLE_MILESTONE.get(), SoundSource.MASTER, 1.0F, 0.7F);
        }
        
        BelsaTia.LOGGER.info("Chronicle Milestone: {} = {}", type, value);
    }
    
    /**
     * The three known types match the prefixes used in the keys; any other type falls back to
     * generic text.
     */
    private static String generateMilestoneText(String type, int value) {
        return switch (type) {
            case "day" -> getMilestoneTextForDays(value);
            case "players" -> getMilestoneTextForPlayers(value);
            case "entries" -> getMilestoneTextForEntries(value);
            default -> "A great milestone hath been reached!";
        };
    }
    
    /**
     * Branches run from the largest threshold down, so day 730 uses the full-year text, 1500 the
     * thousand-days text, and 250 the "250th day" text.
     */
    private static String getMilestoneTextForDays(int days) {
        if (days >= 1000) {
            return "A THOUSAND DAYS! This realm hath endured for " + days + " days and nights. Legends are forged in such ancient lands!";
        }
        if (days >= 365) {
            return "A FULL YEAR hath passed! For " + days + " days this realm hath stood. May it stand a thousand more!";
        }
        if (days >= 100) {
            return "The realm celebrates its " + days + "th day! From humble beginnings, a great kingdom grows.";
        }
        if (days >= 50) {
            return days + " days have graced this land. The settlement grows stronger with each dawn!";
        }
        return "The young realm marks its " + days + "th dawn. A promising beginning for great things to come!";
    }
    
    /**
     * For example, 5 players falls through every branch to the pioneers text, and 250 uses the
     * one-hundred-souls text.
     */
    private static String getMilestoneTextForPlayers(int count) {
        if (count >= 100) {
            return "ONE HUNDRED SOULS now call this realm home! A mighty kingdom of " + count + " adventurers!";
        }
        if (count >= 50) {
            return count + " brave souls have journeyed to this land. The realm prospers!";
        }
        if (count >= 25) {
            return count + " adventurers now roam these lands. Word of this realm spreads far and wide!";
        }
        if (count >= 10) {
            return "A fellowship of " + count + " has gathered in this realm. Together they shall build greatness!";
        }
        return count + " pioneers have discovered this realm. The first settlers of a great civilization!";
    }
    
    /**
     * The lowest entry milestone, 25, falls through to the final tales text.
     */
    private static String getMilestoneTextForEntries(int count) {
        if (count >= 500) {
            return "The Chronicle grows vast! " + count + " tales of valor and adventure fill its ancient pages!";
        }
        if (count >= 100) {
            return count + " entries grace the Chronicle! A rich tapestry of history unfolds!";
        }
        if (count >= 50) {
            return "The Chronicle reaches " + count + " entries! The scribes work tirelessly to record every deed!";
        }
        return count + " tales are now inscribed in the Chronicle. History is being written!";
    }
    
    public static void initFromData(ChronicleSavedData data) {
        announcedMilestones.clear();
        for (var entry : data.getEntries()) {
            if (entry.getType() == ChronicleEntry.EventType.MILESTONE) {
                String raw = entry.getRawEvent();
                // Only MILESTONE entries whose raw text has the "Milestone: " prefix count;
                // stripping it leaves the key, such as "entries_50", in the same format the check
                // methods build.
                if (raw.startsWith("Milestone: ")) {
                    announcedMilestones.add(raw.substring("Milestone: ".length()));
                }
            }
        }
    }
}
