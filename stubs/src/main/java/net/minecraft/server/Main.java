// Stand-in for the dedicated server's Main: the start. Once a process it loads the mod as NeoForge
// would, then it starts a server on a world folder and reads console lines: a "/" command runs as the
// server console, and each verb posts the events that the game would post.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    /** Where use <player> stand places the Chronicle Stand. */
    public static final BlockPos STAND_POS = new BlockPos(0, 64, 0);
    private static boolean modLoaded;

    public static void main(String[] args) throws Exception {
        loadMod();
        // The world folder is the first argument, or "world"; the real server takes it from the
        // --world option or the level-name property instead.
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
                // Only a public constructor taking exactly an IEventBus and a ModContainer is
                // looked up, else NoSuchMethodException is thrown; NeoForge also accepts other
                // parameter lists, such as one that adds a Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Every matching subscriber goes on the game bus, whatever bus or side its annotation
            // names; NeoForge puts mod-bus subscribers on the mod bus.
            if (subscriber != null && subscriber.modid().equals(modId)) NeoForge.EVENT_BUS.register(type);
        }

        modBus.post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterPayloadHandlersEvent());
        Language.getInstance().load(modId);
    }

    /** Starts a server on the world folder: builds its commands, then loads its levels. */
    public static MinecraftServer startServer(Path worldFolder) throws IOException {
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
        String verb = words[0];
        if (verb.equals("stop")) {
            server.stopServer();
            return false;
        }
        if (verb.equals("tab")) {
            BuiltInRegistries.CREATIVE_MODE_TAB.forEach(Main::showTab);
            return true;
        }
        if (verb.equals("<") || verb.equals(">")) {
            press(verb);
            return true;
        }
        int arguments = switch (verb) {
            case "join", "time", "tick", "die" -> 1;
            case "slay", "travel", "advance", "use" -> 2;
            default -> -1;
        };
        try {
            if (arguments < 0) System.out.println("Unknown line: " + line);
            else if (words.length <= arguments) System.out.println("Incomplete line: " + line);
            else if (verb.equals("join")) join(server, words[1]);
            else if (verb.equals("time")) {
                // Sets every level's clock at once; on the real console "time 6000" would be a
                // command that fails, since time needs set, add or query.
                long dayTime = Long.parseLong(words[1]);
                server.getAllLevels().forEach(level -> level.setDayTime(dayTime));
            } else if (verb.equals("tick")) {
                // Runs the ticks back to back, each one ticking every level and then posting the
                // tick event, with no wait between them as the game's twenty-a-second loop has.
                for (long ticks = Long.parseLong(words[1]); ticks > 0; ticks--) server.tickServer();
            } else {
                ServerPlayer player = online(server, words[1]);
                boolean slain = verb.equals("die") && words.length > 2;
                ServerPlayer killer = slain ? online(server, words[2]) : null;
                if (player == null || (slain && killer == null)) return true;
                switch (verb) {
                    case "die" -> die(server, player, killer);
                    case "slay" -> slay(player, words[2]);
                    case "travel" -> travel(server, player, words[2]);
                    case "use" -> use(player, words[2]);
                    default -> advance(server, player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
                }
            }
        } catch (NumberFormatException e) {
            System.out.println("Not a number: " + line);
        }
        return true;
    }

    private static ServerPlayer online(MinecraftServer server, String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) System.out.println("No player was found: " + name);
        return player;
    }

    private static void join(MinecraftServer server, String name) {
        if (server.getPlayerList().getPlayerByName(name) != null) {
            System.out.println(name + " is already online");
            return;
        }
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(id, name));
        server.getPlayerList().getPlayers().add(player);
        broadcast(server, name + " joined the game");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** The player dies, slain by killer when there is one; the game then shows the death message. */
    private static void die(MinecraftServer server, ServerPlayer player, ServerPlayer killer) {
        DamageSource source = new DamageSource(killer);
        // The death line is broadcast whatever handlers do with the event; in the game a canceled
        // LivingDeathEvent stops the death and its message.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(player, source));
        broadcast(server, source.getLocalizedDeathMessage(player).getString());
    }

    private static void slay(ServerPlayer player, String boss) {
        LivingEntity entity = switch (boss) {
            case "dragon" -> new EnderDragon(player.level());
            case "wither" -> new WitherBoss(player.level());
            default -> null;
        };
        if (entity == null) System.out.println("Unknown boss: " + boss + " (dragon or wither)");
        else NeoForge.EVENT_BUS.post(new LivingDeathEvent(entity, new DamageSource(player)));
    }

    private static void travel(MinecraftServer server, ServerPlayer player, String dimension) {
        ResourceLocation id = ResourceLocation.parse(dimension);
        for (ServerLevel level : server.getAllLevels()) {
            if (level.dimension().location().equals(id)) {
                player.setLevel(level);
                // This event names only the destination; NeoForge's carries both the dimension
                // left and the one entered.
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, level.dimension()));
                return;
            }
        }
        System.out.println("Unknown dimension: " + dimension);
    }

    /** The player earns an advancement whose display announces it to chat. */
    private static void advance(MinecraftServer server, ServerPlayer player, String title) {
        String name = player.getGameProfile().getName();
        DisplayInfo display = new DisplayInfo(Component.literal(title), true);
        AdvancementHolder advancement = new AdvancementHolder(
            ResourceLocation.parse("story/" + title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_")),
            new Advancement(Optional.of(display)));
        NeoForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, advancement));
        broadcast(server, name + " has made the advancement [" + title + "]");
    }

    /** The player right-clicks with the item in the main hand, or on the block, as the game does. */
    private static void use(ServerPlayer player, String what) {
        if (what.equals("book")) {
            Item book = BuiltInRegistries.ITEM.get(ResourceLocation.parse("belsatia:chronicle_book"));
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(book));
            book.use(player.serverLevel(), player, InteractionHand.MAIN_HAND);
        } else if (what.equals("stand")) {
            ServerLevel overworld = player.server.overworld();
            // An empty position reads as null in this stub; Minecraft gives the air block state
            // there, never null.
            if (overworld.getBlockState(STAND_POS) == null) {
                Block stand = BuiltInRegistries.BLOCK.get(ResourceLocation.parse("belsatia:chronicle_stand"));
                overworld.setBlockAndUpdate(STAND_POS, stand.defaultBlockState());
            }
            overworld.getBlockState(STAND_POS).useWithoutItem(overworld, player, new BlockHitResult(STAND_POS));
        } else {
            System.out.println("Unknown use: " + what + " (book or stand)");
        }
    }

    /** Presses the open screen's button of that label, then draws the screen again. */
    private static void press(String label) {
        Minecraft client = Minecraft.getInstance();
        Button button = client.screen == null ? null : client.screen.children().stream()
            .filter(b -> b.getMessage().getString().equals(label)).findFirst().orElse(null);
        if (button == null) {
            System.out.println("No open screen has a " + label + " button");
            return;
        }
        button.onPress();
        client.render();
    }

    /** The creative tab as the game fills it: its title, then each item's name, rarity, glow and tooltip. */
    private static void showTab(CreativeModeTab tab) {
        ItemStack icon = tab.getIconItem();
        System.out.println("[Creative] " + tab.getDisplayName().getString() + " (icon: " + icon.getItem().getName(icon).getString() + ")");
        for (ItemStack stack : tab.getDisplayItems()) {
            Item item = stack.getItem();
            System.out.println("[Creative]   " + item.getName(stack).getString() + " - " + stack.getRarity()
                + (item.isFoil(stack) ? ", glowing" : ""));
            List<Component> tooltip = new ArrayList<>();
            item.appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
            tooltip.forEach(line -> System.out.println("[Creative]     " + ChatFormatting.stripFormatting(line.getString())));
        }
    }

    /** A chat line for the console and every player online. */
    private static void broadcast(MinecraftServer server, String text) {
        server.sendSystemMessage(Component.literal(text));
        server.getPlayerList().getPlayers().forEach(player -> player.sendSystemMessage(Component.literal(text)));
    }
}
