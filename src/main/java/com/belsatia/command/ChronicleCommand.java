/*
 * Defines the /chronicle command and its read-only views of the chronicle stored for the
 * overworld. Brigadier routes each branch to a handler. Every handler fetches the same
 * ChronicleSavedData instance from the overworld and reads its entry list, which runs from oldest
 * to newest because entries are only appended and trimmed from the front. The handlers send lines
 * styled with § colour codes back to the caller. They return 1 when they print entries or
 * statistics and 0 when nothing matched, and Brigadier reports that value as the command's result.
 */
package com.belsatia.command;

import com.belsatia.data.ChronicleEntry;
import com.belsatia.data.ChronicleSavedData;
import com.belsatia.text.MedievalTextGenerator;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/**
 * Chronicle reading commands for Colony Chronicles.
 *
 * /chronicle — Read the latest chronicle entries
 * /chronicle latest [count] — Show latest entries
 * /chronicle search <text> — Search for specific entries
 * /chronicle stats — Show world statistics
 * /chronicle player <name> — View a specific player's entries
 */
public class ChronicleCommand {

    /**
     * Builds one literal tree. Bare /chronicle shows 5 entries, and /chronicle latest shows 10
     * unless a count is given; Brigadier itself rejects counts outside 1 to 50 before showLatest
     * runs. The search text is greedy, so it takes the rest of the input including spaces, while
     * the player name is a single word. The bare .executes comes after the branches but still
     * attaches to the root literal.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("chronicle")
                .then(Commands.literal("latest")
                    .executes(ctx -> showLatest(ctx.getSource(), 10))
                    .then(Commands.argument("count", IntegerArgumentType.integer(1, 50))
                        .executes(ctx -> showLatest(ctx.getSource(),
                            IntegerArgumentType.getInteger(ctx, "count")))))
                .then(Commands.literal("search")
                    .then(Commands.argument("text", StringArgumentType.greedyString())
                        .executes(ctx -> searchChronicle(ctx.getSource(),
                            StringArgumentType.getString(ctx, "text")))))
                .then(Commands.literal("stats")
                    .executes(ctx -> showStats(ctx.getSource())))
                .then(Commands.literal("player")
                    .then(Commands.argument("name", StringArgumentType.word())
                        .executes(ctx -> showPlayerEntries(ctx.getSource(),
                            StringArgumentType.getString(ctx, "name")))))
                .executes(ctx -> showLatest(ctx.getSource(), 5))
        );
    }

    /**
     * Prints the tail of the list. With 3 stored entries and count 10, start is max(0, 3 - 10) =
     * 0, all 3 are shown and the footer reads "Showing 3 of 3 entries". With 40 entries and count
     * 10, start is 30, entries 30 to 39 appear oldest first, and the footer reads "Showing 10 of
     * 40".
     */
    private static int showLatest(CommandSourceStack source, int count) {
        ServerLevel overworld = source.getServer().overworld();
        ChronicleSavedData data = ChronicleSavedData.get(overworld);
        List<ChronicleEntry> entries = data.getEntries();

        // An empty chronicle gets its own message and a 0 result instead of a header with no rows.
        if (entries.isEmpty()) {
            source.sendSystemMessage(Component.literal("§6§l❖ Colony Chronicles ❖\n§7The pages are blank... Your story has yet to begin!"));
            return 0;
        }

        source.sendSystemMessage(Component.literal("§6§l❖ Colony Chronicles — Latest Entries ❖"));
        source.sendSystemMessage(Component.literal("§8" + MedievalTextGenerator.getSeparator()));

        int start = Math.max(0, entries.size() - count);
        for (int i = start; i < entries.size(); i++) {
            ChronicleEntry entry = entries.get(i);
            source.sendSystemMessage(Component.literal(
                "§e[Day " + entry.getWorldDay() + "]§r §7" + entry.getDescription()));
        }

        source.sendSystemMessage(Component.literal("§8" + MedievalTextGenerator.getSeparator()));
        source.sendSystemMessage(Component.literal("§8Showing " + Math.min(count, entries.size()) + " of " + entries.size() + " entries."));
        return 1;
    }

    private static int searchChronicle(CommandSourceStack source, String searchText) {
        ServerLevel overworld = source.getServer().overworld();
        ChronicleSavedData data = ChronicleSavedData.get(overworld);
        // Both sides are lower-cased with Locale.ROOT, so matching does not change with the
        // server's default locale.
        String lowerSearch = searchText.toLowerCase(java.util.Locale.ROOT);

        // An entry matches if the search text occurs anywhere in its description, player name or
        // raw event text. The results keep the stored oldest-first order.
        List<ChronicleEntry> matches = data.getEntries().stream()
            .filter(e -> e.getDescription().toLowerCase(java.util.Locale.ROOT).contains(lowerSearch) ||
                         e.getPlayerName().toLowerCase(java.util.Locale.ROOT).contains(lowerSearch) ||
                         e.getRawEvent().toLowerCase(java.util.Locale.ROOT).contains(lowerSearch))
            .collect(Collectors.toList());

        // The header echoes the search text as typed, before lower-casing, and it prints even when
        // nothing matches.
        source.sendSystemMessage(Component.literal("§6§l❖ Chronicle Search: \"§e" + searchText + "§6§l\" ❖"));

        if (matches.isEmpty()) {
            source.sendSystemMessage(Component.literal("§7No entries found matching your search."));
            return 0;
        }

        source.sendSystemMessage(Component.literal("§8Found " + matches.size() + " entries:"));
        source.sendSystemMessage(Component.literal("§8" + MedievalTextGenerator.getSeparator()));

        // Shows the first 15 matches, which are the oldest ones. The note after the loop reports
        // how many were left out.
        int showCount = Math.min(15, matches.size());
        for (int i = 0; i < showCount; i++) {
            ChronicleEntry entry = matches.get(i);
            source.sendSystemMessage(Component.literal(
                "§e[Day " + entry.getWorldDay() + "]§r §7" + entry.getDescription()));
        }

        if (matches.size() > 15) {
            source.sendSystemMessage(Component.literal("§8... and " + (matches.size() - 15) + " more entries."));
        }

        return 1;
    }

    /**
     * Counts come only from the stored entries, so anything trimmed past the cap or skipped as a
     * duplicate is not counted. The world age divides the overworld day time by 24000 ticks per
     * day using integer division, so a day time of 50000 reports 2 days.
     */
    private static int showStats(CommandSourceStack source) {
        ServerLevel overworld = source.getServer().overworld();
        ChronicleSavedData data = ChronicleSavedData.get(overworld);
        List<ChronicleEntry> entries = data.getEntries();
        int worldDay = (int) (overworld.getDayTime() / 24000);

        long deaths = entries.stream().filter(e -> e.getType() == ChronicleEntry.EventType.PLAYER_DEATH).count();
        long bossKills = entries.stream().filter(e -> e.getType() == ChronicleEntry.EventType.BOSS_KILLED).count();
        long tames = entries.stream().filter(e -> e.getType() == ChronicleEntry.EventType.ANIMAL_TAMED).count();
        long advancements = entries.stream().filter(e -> e.getType() == ChronicleEntry.EventType.ADVANCEMENT_EARNED).count();
        long pvpKills = entries.stream().filter(e -> e.getType() == ChronicleEntry.EventType.PLAYER_KILLED_PLAYER).count();
        long milestones = entries.stream().filter(e -> e.getType() == ChronicleEntry.EventType.MILESTONE).count();
        // Known adventurers counts the saved player set, which is kept apart from the entries. It
        // can therefore exceed the number of names that still appear in the entries.
        int totalPlayers = data.getKnownPlayers().size();

        source.sendSystemMessage(Component.literal("§6§l❖ Chronicle Statistics ❖"));
        source.sendSystemMessage(Component.literal("§8" + MedievalTextGenerator.getSeparator()));
        source.sendSystemMessage(Component.literal("§eWorld Age: §f" + worldDay + " days"));
        source.sendSystemMessage(Component.literal("§eTotal Entries: §f" + entries.size()));
        source.sendSystemMessage(Component.literal("§eKnown Adventurers: §f" + totalPlayers));
        source.sendSystemMessage(Component.literal("§8" + MedievalTextGenerator.getSeparator()));
        source.sendSystemMessage(Component.literal("§cFallen Heroes: §f" + deaths));
        source.sendSystemMessage(Component.literal("§dBosses Vanquished: §f" + bossKills));
        source.sendSystemMessage(Component.literal("§aBeasts Tamed: §f" + tames));
        source.sendSystemMessage(Component.literal("§bAchievements Earned: §f" + advancements));
        // The PvP and milestone lines appear only when their count is above zero, while the other
        // four category lines always print, even when they show 0.
        if (pvpKills > 0) source.sendSystemMessage(Component.literal("§4PvP Duels: §f" + pvpKills));
        if (milestones > 0) source.sendSystemMessage(Component.literal("§eMilestones Reached: §f" + milestones));
        source.sendSystemMessage(Component.literal("§8" + MedievalTextGenerator.getSeparator()));

        // Most active player (excluding The World)
        if (!entries.isEmpty()) {
            // Groups the remaining entries by exact player name and counts them. The inner isEmpty
            // check covers a chronicle whose entries all belong to The World.
            java.util.Map<String, Long> playerCounts = entries.stream()
                .filter(e -> !e.getPlayerName().equals("The World"))
                .collect(Collectors.groupingBy(ChronicleEntry::getPlayerName, Collectors.counting()));
            if (!playerCounts.isEmpty()) {
                playerCounts.entrySet().stream()
                    .max(java.util.Map.Entry.comparingByValue())
                    .ifPresent(top -> source.sendSystemMessage(Component.literal(
                        "§eMost Legendary Adventurer: §6" + top.getKey() + "§7 (" + top.getValue() + " entries)")));
            }
        }

        return 1;
    }

    /**
     * Matches the player name exactly but without regard to case, unlike search, which accepts any
     * substring.
     */
    private static int showPlayerEntries(CommandSourceStack source, String playerName) {
        ServerLevel overworld = source.getServer().overworld();
        ChronicleSavedData data = ChronicleSavedData.get(overworld);
        String lowerName = playerName.toLowerCase(java.util.Locale.ROOT);

        List<ChronicleEntry> playerEntries = data.getEntries().stream()
            .filter(e -> e.getPlayerName().toLowerCase(java.util.Locale.ROOT).equals(lowerName))
            .collect(Collectors.toList());

        source.sendSystemMessage(Component.literal("§6§l❖ Chronicles of " + playerName + " ❖"));

        if (playerEntries.isEmpty()) {
            source.sendSystemMessage(Component.literal("§7No entries found for this adventurer."));
            return 0;
        }

        source.sendSystemMessage(Component.literal("§8" + playerEntries.size() + " entries found:"));
        source.sendSystemMessage(Component.literal("§8" + MedievalTextGenerator.getSeparator()));

        // Shows at most the 20 newest of that player's entries. With 25 matches, start is 5 and
        // entries 5 to 24 are printed, and start also serves as the number of earlier entries
        // reported below.
        int start = Math.max(0, playerEntries.size() - 20);
        for (int i = start; i < playerEntries.size(); i++) {
            ChronicleEntry entry = playerEntries.get(i);
            source.sendSystemMessage(Component.literal(
                "§e[Day " + entry.getWorldDay() + "]§r §7" + entry.getDescription()));
        }

        if (start > 0) {
            source.sendSystemMessage(Component.literal("§8... and " + start + " earlier entries."));
        }

        return 1;
    }
}
