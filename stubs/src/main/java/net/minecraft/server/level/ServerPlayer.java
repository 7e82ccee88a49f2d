// Stand-in for Minecraft's ServerPlayer: a player on the server. Messages and sounds sent to the
// player are printed behind the player's name; a sound shows what its sounds.json entry plays.
package net.minecraft.server.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player implements CommandSource {
    /** Each namespace's sounds.json, read once. */
    private static final Map<String, JsonObject> SOUND_DEFINITIONS = new HashMap<>();

    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public void sendSystemMessage(Component message) {
        CommandSource.print(getGameProfile().getName(), message);
    }

    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        ResourceLocation id = sound.getLocation();
        JsonElement definition = soundDefinitions(id.getNamespace()).get(id.getPath());
        if (definition == null) {
            System.out.println("[WARN] Unable to play unknown soundEvent: " + id);
            return;
        }
        // Always the first entry of the sounds list; the game's client picks one of the entries at
        // random, by weight.
        JsonElement first = definition.getAsJsonObject().getAsJsonArray("sounds").get(0);
        String plays = first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString();
        System.out.println("[" + getGameProfile().getName() + "] \u266a " + id + " plays " + plays
            + " (" + source + ", volume " + volume + ", pitch " + pitch + ")");
    }

    private static JsonObject soundDefinitions(String namespace) {
        return SOUND_DEFINITIONS.computeIfAbsent(namespace, ns -> {
            try (InputStream in = ServerPlayer.class.getResourceAsStream("/assets/" + ns + "/sounds.json")) {
                return in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
