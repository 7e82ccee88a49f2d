// Stand-in for Minecraft's CommandSourceStack: who runs a command, on which server.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike the game's class, carries no permission level, position or entity.
 */
public class CommandSourceStack {
    private final CommandSource source;
    private final MinecraftServer server;

    public CommandSourceStack(CommandSource source, MinecraftServer server) {
        this.source = source;
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void sendSystemMessage(Component message) {
        source.sendSystemMessage(message);
    }
}
