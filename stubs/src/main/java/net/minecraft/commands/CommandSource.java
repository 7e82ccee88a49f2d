// Stand-in for Minecraft's CommandSource: whoever receives a command's messages. The stand-in prints
// them to standard output, each line behind the receiver's name.
package net.minecraft.commands;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public interface CommandSource {
    void sendSystemMessage(Component message);

    static void print(String receiver, Component message) {
        for (String line : ChatFormatting.stripFormatting(message.getString()).split("\n", -1)) {
            System.out.println("[" + receiver + "] " + line);
        }
    }
}
