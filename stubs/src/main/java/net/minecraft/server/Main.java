// Stand-in for the dedicated server's Main: the start. Once a process it loads the mod as NeoForge
// would, then it starts a server on a world folder and reads console lines: a "/" command runs as the
// server console, and each verb posts the events that the game would post.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    private static boolean modLoaded;

    public static void main(String[] args) throws Exception {
        loadMod();
        MinecraftServer server = startServer(Path.of(args.length > 0 ? args[0] : "world"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null) {
            if (!runLine(server, line.trim())) return;
        }
        server.stopServer();
    }

    /**
     * Reads the mod id from META-INF/neoforge.mods.toml, constructs the class annotated @Mod with that id,
     * registers each @EventBusSubscriber class of that mod on the game bus, then posts registration on
     * the mod bus, one registry at a time.
     */
    public static synchronized void loadMod() throws Exception {
        if (modLoaded) return;
        modLoaded = true;
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
            .matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!modIdLine.find()) throw new IllegalStateException("neoforge.mods.toml names no modId");
        String modId = modIdLine.group(1);

        IEventBus modBus = BusBuilder.builder().build();
        Path classes = Path.of(modsToml.toURI()).getParent().getParent();
        List<String> classNames;
        try (Stream<Path> files = Files.walk(classes)) {
            classNames = files.map(file -> classes.relativize(file).toString())
                .filter(name -> name.endsWith(".class") && !name.contains("-"))
                .map(name -> name.substring(0, name.length() - ".class".length()).replace(java.io.File.separatorChar, '.'))
                .toList();
        }
        for (String className : classNames) {
            Class<?> type = Class.forName(className, false, Main.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) NeoForge.EVENT_BUS.register(type);
        }

        modBus.post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        Language.getInstance().load(modId);
    }

    /** Starts a server on the world folder: builds its commands, then loads its levels. */
    public static MinecraftServer startServer(Path worldFolder) {
        MinecraftServer server = new MinecraftServer(worldFolder);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands()));
        for (ServerLevel level : server.getAllLevels()) {
            NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
        }
        return server;
    }

    /** Runs one console line; false once the server has stopped. */
    public static boolean runLine(MinecraftServer server, String line) throws IOException {
        if (line.isEmpty()) return true;
        if (line.startsWith("/")) {
            try {
                server.getCommands().execute(line.substring(1), server.createCommandSourceStack());
            } catch (CommandSyntaxException e) {
                server.sendSystemMessage(Component.literal(e.getMessage()));
            }
            return true;
        }
        String[] words = line.split(" +");
        switch (words[0]) {
            case "stop" -> {
                server.stopServer();
                return false;
            }
            default -> System.out.println("Unknown line: " + line);
        }
        return true;
    }
}
