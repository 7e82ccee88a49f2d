package com.belsatia;

import com.belsatia.data.ChronicleEntry;
import com.belsatia.data.ChronicleSavedData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/**
 * A server started as README's start starts one: the mod loaded once a process, then a server on the
 * given world folder, fed console lines.
 */
public final class TestServer {
    public final MinecraftServer server;

    public TestServer(Path worldFolder) throws Exception {
        Main.loadMod();
        server = Main.startServer(worldFolder);
    }

    /** A server where Steve is online, known from before, so that his login adds no entry. */
    public static TestServer withSteve(Path worldFolder) throws Exception {
        TestServer t = new TestServer(worldFolder);
        t.data().addKnownPlayer("Steve");
        t.run("join Steve");
        return t;
    }

    /** Runs the lines as typed into the console and returns what they printed. */
    public String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) Main.runLine(server, line);
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    public ChronicleSavedData data() {
        return ChronicleSavedData.get(server.overworld());
    }

    public List<ChronicleEntry> entries(ChronicleEntry.EventType type) {
        return data().getEntries().stream().filter(e -> e.getType() == type).toList();
    }

    /** Adds an entry as the event handler would, each at its own game time. */
    public void add(ChronicleEntry.EventType type, String player, String description, String rawEvent, int day) {
        data().addEntry(new ChronicleEntry(data().getEntryCount() * 1000L, 0L, type, player, description, rawEvent, day));
    }
}
