/*
 * Checks that player joins, deaths, duels, boss kills, dimension journeys and announced
 * advancements become chronicle entries, and which players hear the accompanying sound. Events are
 * driven by console lines through TestServer, except the quiet advancements, which are posted
 * straight onto the NeoForge event bus. Where descriptions come from the text generator, they are
 * compared against the set of texts it can produce rather than one fixed string.
 */
package com.belsatia;

import static com.belsatia.data.ChronicleEntry.EventType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.belsatia.data.ChronicleEntry;
import com.belsatia.text.MedievalTextGenerator;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChronicleEventsTest {
    @TempDir
    Path world;

    @Test
    void firstJoinIsRecordedWithItsSound() throws Exception {
        TestServer t = new TestServer(world);
        // A first join records the entry, plays the event sound to the joiner and adds the name to
        // the known players.
        String out = t.run("join Steve");
        List<ChronicleEntry> joins = t.entries(PLAYER_FIRST_JOIN);
        assertEquals(1, joins.size());
        assertEquals("First join: Steve", joins.get(0).getRawEvent());
        assertTrue(joins.get(0).getDescription().contains("Steve"));
        assertTrue(out.contains("[Steve] ♪ belsatia:chronicle_event"), out);
        assertTrue(t.data().getKnownPlayers().contains("Steve"));
    }

    @Test
    void deathsAndAKillByAnotherPlayerAreRecorded() throws Exception {
        TestServer t = new TestServer(world);
        // A death with a killer yields two entries: the victim's death and a duel credited to the
        // killer.
        t.run("join Steve", "join Alex", "die Steve", "die Alex Steve");
        List<ChronicleEntry> deaths = t.entries(PLAYER_DEATH);
        assertEquals(List.of("Steve died", "Alex was slain by Steve"), deaths.stream().map(ChronicleEntry::getRawEvent).toList());
        assertTrue(deaths.get(1).getDescription().contains("Alex was slain by Steve"));
        List<ChronicleEntry> kills = t.entries(PLAYER_KILLED_PLAYER);
        assertEquals(1, kills.size());
        assertEquals("Steve", kills.get(0).getPlayerName());
        assertEquals("Steve killed Alex", kills.get(0).getRawEvent());
    }

    @Test
    void aBossKillIsRecordedAndHeardByEveryOnlinePlayer() throws Exception {
        TestServer t = new TestServer(world);
        t.run("join Steve", "join Alex", "tick 100");
        String out = t.run("slay Alex dragon", "slay Steve wither");
        assertEquals(List.of("Boss killed: the Ender Dragon", "Boss killed: the Wither"),
            t.entries(BOSS_KILLED).stream().map(ChronicleEntry::getRawEvent).toList());
        assertEquals("Alex", t.entries(BOSS_KILLED).get(0).getPlayerName());
        // Splitting with limit -1 keeps trailing parts, so parts minus one counts occurrences;
        // each online player hears both boss kills.
        assertEquals(2, out.split("\\[Steve\\] ♪ belsatia:chronicle_event", -1).length - 1, out);
        assertEquals(2, out.split("\\[Alex\\] ♪ belsatia:chronicle_event", -1).length - 1, out);
    }

    /** Every text the generator gives for Steve entering that dimension. */
    private static Set<String> texts(String dimension) {
        Set<String> texts = new HashSet<>();
        // Calls can return different texts, so 200 draws gather the set a recorded description is
        // checked against.
        for (int i = 0; i < 200; i++) texts.add(MedievalTextGenerator.generate(DIMENSION_ENTERED, "Steve", dimension));
        return texts;
    }

    @Test
    void journeysToOtherDimensionsAreRecorded() throws Exception {
        TestServer t = new TestServer(world);
        // The 100-tick gaps keep each journey outside the window in which a repeat of the last
        // entry is dropped.
        t.run("join Steve", "travel Steve minecraft:the_nether", "tick 100", "travel Steve minecraft:the_end",
            "tick 100", "travel Steve minecraft:overworld");
        List<ChronicleEntry> journeys = t.entries(DIMENSION_ENTERED);
        assertEquals(List.of("Entered dimension: minecraft:the_nether", "Entered dimension: minecraft:the_end",
            "Entered dimension: minecraft:overworld"), journeys.stream().map(ChronicleEntry::getRawEvent).toList());
        assertTrue(texts("minecraft:the_nether").contains(journeys.get(0).getDescription()));
        assertTrue(texts("minecraft:the_end").contains(journeys.get(1).getDescription()));
        // Returning to the overworld gets a plain arrow line instead of a generated text.
        assertEquals("Steve → minecraft:overworld", journeys.get(2).getDescription());
    }

    @Test
    void onlyAnnouncedAdvancementsAreRecorded() throws Exception {
        TestServer t = new TestServer(world);
        String out = t.run("join Steve", "advance Steve Diamonds!");
        assertEquals("Advancement: Diamonds!", t.entries(ADVANCEMENT_EARNED).get(0).getRawEvent());
        // The announced advancement also reaches chat in the game's usual wording.
        assertTrue(out.contains("[Steve] Steve has made the advancement [Diamonds!]"), out);

        ServerPlayer steve = t.server.getPlayerList().getPlayerByName("Steve");
        // The gap keeps the two later events out of the repeat window, so a wrongly recorded one
        // would still be counted.
        t.run("tick 100");
        // One advancement has no display info and one has a display built with false, and neither
        // may add an entry.
        for (Optional<DisplayInfo> display : List.of(Optional.<DisplayInfo>empty(),
                Optional.of(new DisplayInfo(Component.literal("Quiet"), false)))) {
            NeoForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(steve,
                new AdvancementHolder(ResourceLocation.parse("recipes/quiet"), new Advancement(display))));
        }
        assertEquals(1, t.entries(ADVANCEMENT_EARNED).size());
    }
}
