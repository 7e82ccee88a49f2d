/*
 * Turns server game events into persistent chronicle entries: world creation, a player's first
 * login, player deaths and player kills, dragon or Wither kills by a player, dimension changes and
 * chat-announced advancements. Each handler fetches the saved data held on the overworld, builds
 * text through MedievalTextGenerator, appends a ChronicleEntry stamped with game time, wall-clock
 * time and world day, and then asks MilestoneTracker whether the new entry count reached a
 * milestone. Loading the overworld rebuilds the tracker's announced set from saved entries, and a
 * tick counter polls day milestones.
 */
package com.belsatia.event;

import com.belsatia.BelsaTia;
import com.belsatia.data.ChronicleEntry;
import com.belsatia.data.ChronicleSavedData;
import com.belsatia.registry.ModSounds;
import com.belsatia.text.MedievalTextGenerator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Chronicle event handler.
 * Records every memorable event and gives it authentic medieval text.
 */
@EventBusSubscriber(modid = "belsatia")
public class ChronicleEventHandler {
    
    /**
     * Counts server ticks since the last day-milestone poll; it is static and shared by all
     * servers in the JVM and is never persisted.
     */
    private static int tickCounter = 0;
    
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // Only the overworld triggers this, so the milestone set is rebuilt once per overworld
            // load and not again for the Nether or End.
            if (serverLevel.dimension() == Level.OVERWORLD) {
                ChronicleSavedData data = ChronicleSavedData.get(serverLevel);
                
                // Must run before any new entry is added, so milestones already recorded in the
                // saved chronicle are not announced a second time after a restart.
                MilestoneTracker.initFromData(data);
                
                // An empty chronicle is taken to mean a fresh world, so the creation entry is
                // written only once, as the very first entry.
                if (data.getEntryCount() == 0) {
                    String desc = MedievalTextGenerator.generate(ChronicleEntry.EventType.WORLD_CREATED, "", null);
                    data.addEntry(new ChronicleEntry(
                        serverLevel.getGameTime(),
                        System.currentTimeMillis(),
                        ChronicleEntry.EventType.WORLD_CREATED,
                        "The World",
                        desc,
                        "World created",
                        getWorldDay(serverLevel)
                    ));
                    BelsaTia.LOGGER.info("Chronicle: World creation recorded!");
                }
            }
        }
    }
    
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        // Polls every 200 ticks, which is 120 polls per 24000-tick day; MilestoneTracker's
        // announced set keeps a matching day from firing more than once.
        if (tickCounter >= 200) {
            tickCounter = 0;
            ServerLevel overworld = event.getServer().overworld();
            MilestoneTracker.checkDayMilestones(overworld);
        }
    }
    
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            ServerLevel overworld = serverPlayer.server.overworld();
            // All chronicle data lives on the overworld whatever dimension the player is in.
            ChronicleSavedData data = ChronicleSavedData.get(overworld);
            String name = serverPlayer.getGameProfile().getName();
            
            // The name is registered before the entry is added, so the player count passed below
            // already includes this player; for example, the fifth distinct name yields a count of
            // 5 and the players_5 milestone.
            if (data.isNewPlayer(name)) {
                data.addKnownPlayer(name);
                
                String desc = MedievalTextGenerator.generate(ChronicleEntry.EventType.PLAYER_FIRST_JOIN, name, null);
                data.addEntry(new ChronicleEntry(
                    overworld.getGameTime(),
                    System.currentTimeMillis(),
                    ChronicleEntry.EventType.PLAYER_FIRST_JOIN,
                    name,
                    desc,
                    "First join: " + name,
                    getWorldDay(overworld)
                ));
                
                BelsaTia.LOGGER.info("Chronicle: New player {} recorded!", name);
                playEventSound(serverPlayer);
                
                // The entry count is read after the player milestone check, so it also includes
                // any milestone entry that check added.
                MilestoneTracker.checkPlayerMilestone(overworld, data.getKnownPlayers().size());
                MilestoneTracker.checkEntryMilestone(overworld, data.getEntryCount());
            }
        }
    }
    
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        
        // The three type checks below are independent, so a player slain by another player gets
        // both a PLAYER_DEATH entry and a PLAYER_KILLED_PLAYER entry.
        if (entity instanceof ServerPlayer deadPlayer) {
            ServerLevel overworld = deadPlayer.server.overworld();
            ChronicleSavedData data = ChronicleSavedData.get(overworld);
            
            // The vanilla death message, resolved to a plain string, is both the generator's extra
            // detail and the raw event text.
            String deathMessage = event.getSource().getLocalizedDeathMessage(deadPlayer).getString();
            String name = deadPlayer.getGameProfile().getName();
            
            String desc = MedievalTextGenerator.generate(ChronicleEntry.EventType.PLAYER_DEATH, name, deathMessage);
            data.addEntry(new ChronicleEntry(
                overworld.getGameTime(),
                System.currentTimeMillis(),
                ChronicleEntry.EventType.PLAYER_DEATH,
                name,
                desc,
                deathMessage,
                getWorldDay(overworld)
            ));
            
            MilestoneTracker.checkEntryMilestone(overworld, data.getEntryCount());
        }
        
        // A boss is chronicled only when the damage source's causing entity is a server player;
        // deaths from other causes are not recorded.
        if (entity instanceof EnderDragon || entity instanceof WitherBoss) {
            Entity killer = event.getSource().getEntity();
            if (killer instanceof ServerPlayer player) {
                ServerLevel overworld = player.server.overworld();
                ChronicleSavedData data = ChronicleSavedData.get(overworld);
                
                String bossName = entity instanceof EnderDragon ? "the Ender Dragon" : "the Wither";
                String playerName = player.getGameProfile().getName();
                
                String desc = MedievalTextGenerator.generate(ChronicleEntry.EventType.BOSS_KILLED, playerName, bossName);
                data.addEntry(new ChronicleEntry(
                    overworld.getGameTime(),
                    System.currentTimeMillis(),
                    ChronicleEntry.EventType.BOSS_KILLED,
                    playerName,
                    desc,
                    "Boss killed: " + bossName,
                    getWorldDay(overworld)
                ));
                
                BelsaTia.LOGGER.info("Chronicle: {} slew {}!", playerName, bossName);
                
                // Every online player hears the sound, unlike the other events, which play it only
                // to the involved player.
                for (ServerPlayer sp : overworld.getServer().getPlayerList().getPlayers()) {
                    playEventSound(sp);
                }
                
                MilestoneTracker.checkEntryMilestone(overworld, data.getEntryCount());
            }
        }
        
        if (entity instanceof ServerPlayer victim) {
            Entity killer = event.getSource().getEntity();
            // Excluding killer == victim keeps a player's own damage from counting as a player
            // kill.
            if (killer instanceof ServerPlayer killerPlayer && killer != entity) {
                ServerLevel overworld = killerPlayer.server.overworld();
                ChronicleSavedData data = ChronicleSavedData.get(overworld);
                
                String killerName = killerPlayer.getGameProfile().getName();
                String victimName = victim.getGameProfile().getName();
                
                // The killer and victim names are joined as "killer:victim" in the generator's
                // extra argument.
                String desc = MedievalTextGenerator.generate(ChronicleEntry.EventType.PLAYER_KILLED_PLAYER, killerName, killerName + ":" + victimName);
                data.addEntry(new ChronicleEntry(
                    overworld.getGameTime(),
                    System.currentTimeMillis(),
                    ChronicleEntry.EventType.PLAYER_KILLED_PLAYER,
                    killerName,
                    desc,
                    killerName + " killed " + victimName,
                    getWorldDay(overworld)
                ));
                
                MilestoneTracker.checkEntryMilestone(overworld, data.getEntryCount());
            }
        }
    }
    
    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel overworld = player.server.overworld();
            ChronicleSavedData data = ChronicleSavedData.get(overworld);
            String name = player.getGameProfile().getName();
            // The destination key's location as a string, such as "minecraft:the_nether", is used
            // verbatim in the text.
            String dimName = event.getTo().location().toString();
            
            String desc = MedievalTextGenerator.generate(ChronicleEntry.EventType.DIMENSION_ENTERED, name, dimName);
            data.addEntry(new ChronicleEntry(
                overworld.getGameTime(),
                System.currentTimeMillis(),
                ChronicleEntry.EventType.DIMENSION_ENTERED,
                name,
                desc,
                "Entered dimension: " + dimName,
                getWorldDay(overworld)
            ));
            
            BelsaTia.LOGGER.info("Chronicle: {} entered {}!", name, dimName);
            playEventSound(player);
            
            MilestoneTracker.checkEntryMilestone(overworld, data.getEntryCount());
        }
    }
    
    @SubscribeEvent
    public static void onAdvancement(AdvancementEvent.AdvancementEarnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            var advancement = event.getAdvancement();
            // Advancements with no display info are skipped.
            if (advancement.value().display().isEmpty()) return;
            
            var display = advancement.value().display().get();
            // Only advancements flagged to announce in chat are recorded.
            if (display.shouldAnnounceChat()) {
                ServerLevel overworld = player.server.overworld();
                ChronicleSavedData data = ChronicleSavedData.get(overworld);
                String name = player.getGameProfile().getName();
                String advTitle = display.getTitle().getString();
                
                String desc = MedievalTextGenerator.generate(ChronicleEntry.EventType.ADVANCEMENT_EARNED, name, advTitle);
                data.addEntry(new ChronicleEntry(
                    overworld.getGameTime(),
                    System.currentTimeMillis(),
                    ChronicleEntry.EventType.ADVANCEMENT_EARNED,
                    name,
                    desc,
                    "Advancement: " + advTitle,
                    getWorldDay(overworld)
                ));
                
                playEventSound(player);
                MilestoneTracker.checkEntryMilestone(overworld, data.getEntryCount());
            }
        }
    }
    
    /**
     * playNotifySound is heard only by this player; volume 0.6 and pitch 1.2.
     */
    private static void playEventSound(ServerPlayer player) {
        player.playNotifySound(ModSounds.CHRONICLE_EVENT.get(), SoundSource.MASTER, 0.6F, 1.2F);
    }
    
    /**
     * Integer division by the 24000-tick day length; for example, a day time of 47999 gives day 1
     * and 48000 gives day 2.
     */
    private static int getWorldDay(ServerLevel level) {
        return (int) (level.getDayTime() / 24000L);
    }
}
