/*
 * Mod entry point that NeoForge constructs once at load time with the mod event bus. It hands that
 * bus to the content, sound and network payload registration, and hooks command registration onto
 * the game-wide NeoForge bus, which is where the command registration event is fired.
 */
package com.belsatia;

import com.belsatia.command.ChronicleCommand;
import com.belsatia.network.ChronicleEntriesPayload;
import com.belsatia.registry.ModRegistry;
import com.belsatia.registry.ModSounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Colony Chronicles — Main Mod Class
 */
@Mod(BelsaTia.MOD_ID)
public class BelsaTia {

    public static final String MOD_ID = "belsatia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public BelsaTia(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Colony Chronicles is initializing... Let the history be written!");

        // Register mod content and sounds
        ModRegistry.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        modEventBus.addListener(ChronicleEntriesPayload::register);

        // Register commands
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);

        LOGGER.info("Colony Chronicles initialized successfully!");
    }

    /**
     * Runs on the game bus and passes the server's dispatcher to ChronicleCommand, so /chronicle
     * is added alongside the built-in commands.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        ChronicleCommand.register(event.getDispatcher());
        LOGGER.info("Chronicle commands registered!");
    }

}
