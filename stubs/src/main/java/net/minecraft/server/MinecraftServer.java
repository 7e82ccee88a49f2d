// Stand-in for Minecraft's MinecraftServer: a server on a world folder with an overworld, a nether
// and an end, its players, its command tree and its ticks. Its clock is kept in level.json, as the game
// keeps it in level.dat. As the console, it prints the messages it receives behind "Server".
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer implements CommandSource {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final Path levelData;

    public MinecraftServer(Path worldFolder) throws IOException {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, worldFolder.resolve("data")));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, worldFolder.resolve("DIM-1/data")));
        levels.put(Level.END, new ServerLevel(this, Level.END, worldFolder.resolve("DIM1/data")));
        levelData = worldFolder.resolve("level.json");
        if (Files.exists(levelData)) {
            CompoundTag clock = CompoundTag.parse(Files.readString(levelData, StandardCharsets.UTF_8));
            for (ServerLevel level : levels.values()) {
                level.setGameTime(clock.getLong("Time"));
                level.setDayTime(clock.getLong("DayTime"));
            }
        }
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Collection<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public CommandDispatcher<CommandSourceStack> getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, this);
    }

    /** One server tick: every level ticks, then ServerTickEvent.Post is posted. */
    public void tickServer() {
        levels.values().forEach(Level::tick);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    /** Saves the clock and every level's dirty data. */
    public void stopServer() throws IOException {
        CompoundTag clock = new CompoundTag();
        clock.putLong("Time", overworld().getGameTime());
        clock.putLong("DayTime", overworld().getDayTime());
        Files.createDirectories(levelData.getParent());
        Files.writeString(levelData, clock.toString(), StandardCharsets.UTF_8);
        for (ServerLevel level : levels.values()) {
            level.getDataStorage().save();
        }
    }

    @Override
    public void sendSystemMessage(Component message) {
        CommandSource.print("Server", message);
    }
}
