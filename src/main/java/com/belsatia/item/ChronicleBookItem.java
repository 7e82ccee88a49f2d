/*
 * A single-stack item that, when used on the server side, plays an opening sound to the user and
 * prints the world's chronicle into their chat. The chat output is a header, the entry count, the
 * last ten entries with day labels and dividers, and a note on how many earlier ones were left
 * out. Entries always come from ChronicleSavedData on the overworld, so every dimension reads the
 * same list. The client side only reports success. The stack always glows and carries two tooltip
 * lines.
 */
package com.belsatia.item;

import com.belsatia.data.ChronicleEntry;
import com.belsatia.data.ChronicleSavedData;
import com.belsatia.registry.ModSounds;
import com.belsatia.text.MedievalTextGenerator;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ChronicleBookItem extends Item {
    public ChronicleBookItem(Item.Properties properties) {
        // Rarity is forced to UNCOMMON here, replacing any rarity set on the properties passed in.
        super(properties.rarity(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client returns at once, so the sound and chat lines are produced only by the
        // server's run of this method.
        if (level.isClientSide()) {
            return InteractionResultHolder.success(stack);
        }

        // Play opening sound
        if (player instanceof ServerPlayer sp) { sp.playNotifySound(
                ModSounds.CHRONICLE_OPEN.get(),
                SoundSource.PLAYERS,
            1.0f, 0.8f
        ); }

        // Get chronicle data
        if (player instanceof ServerPlayer serverPlayer) {
            // The overworld is used whatever level the player stands in, so the same saved
            // chronicle is shown from any dimension.
            ServerLevel overworld = serverPlayer.server.overworld();
            ChronicleSavedData data = ChronicleSavedData.get(overworld);
            List<ChronicleEntry> entries = data.getEntries();

            if (entries.isEmpty()) {
                serverPlayer.sendSystemMessage(Component.literal(
                    "§6§l❖ The Chronicle ❖\n" +
                    "§7The pages are blank... Your story has yet to begin!"
                ));
            } else {
                serverPlayer.sendSystemMessage(Component.literal(
                    "§6§l❖ Colony Chronicles ❖"
                ));
                serverPlayer.sendSystemMessage(Component.literal(
                    "§7This chronicle contains §e" + entries.size() + "§7 entries."
                ));
                serverPlayer.sendSystemMessage(Component.literal(
                    "§8" + MedievalTextGenerator.getSeparator()
                ));

                // Show recent entries (last 10)
                int start = Math.max(0, entries.size() - 10);
                // Only the tail of the list is shown: with 25 entries, start is 15, so indices 15
                // to 24 are printed and the note reads "15 earlier entries"; with 4 entries, start
                // is 0 and every entry is shown with no note.
                for (int i = start; i < entries.size(); i++) {
                    ChronicleEntry entry = entries.get(i);
                    String dayLabel = "§e[Day " + entry.getWorldDay() + "]§r ";
                    serverPlayer.sendSystemMessage(Component.literal(
                        dayLabel + "§7" + entry.getDescription()
                    ));
                    // A divider goes only between shown entries, never after the last one.
                    if (i < entries.size() - 1) {
                        serverPlayer.sendSystemMessage(Component.literal(
                            "§8" + MedievalTextGenerator.getSeparator()
                        ));
                    }
                }

                if (start > 0) {
                    serverPlayer.sendSystemMessage(Component.literal(
                        "§8... and " + start + " earlier entries."
                    ));
                }
            }
        }

        // On the server the use counts as consumed, though the stack is left unchanged.
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.literal("§7Right-click to read the chronicles"));
        tooltipComponents.add(Component.literal("§8A living history of your world"));
        // The item's own lines are added before anything the parent class appends.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    /**
     * Returns true for every stack, so the glint never depends on stack data.
     */
    @Override
    public boolean isFoil(ItemStack stack) {
        // Give it a magical glow
        return true;
    }
}
