/*
 * Declares the mod's deferred registers for blocks, items, block entity types and creative tabs,
 * together with the entries placed in them: the chronicle book, the chronicle stand block with its
 * block item and block entity type, and a tab listing both items. Entries that depend on others
 * call get() only inside their supplier lambdas, so they resolve at registration time, after the
 * entry they refer to exists. register attaches all four registers to the mod event bus; an entry
 * is only created once its register is attached.
 */
package com.belsatia.registry;

import com.belsatia.block.ChronicleStandBlock;
import com.belsatia.block.ChronicleStandBlockEntity;
import com.belsatia.item.ChronicleBookItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRegistry {
    /**
     * Every register uses the "belsatia" namespace. It must match ModSounds and the
     * resource paths for models, lang keys and sounds.
     */
    public static final DeferredRegister.Blocks BLOCKS =
        DeferredRegister.createBlocks("belsatia");

    /**
     * The book is limited to stacks of one. The stand's block item calls CHRONICLE_STAND.get() in
     * its supplier, which relies on blocks being registered before items.
     */
    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems("belsatia");

    /**
     * The stand's block entity type is built from ChronicleStandBlockEntity::new and the stand
     * block; build(null) passes no data-fixer type.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "belsatia");

    /**
     * The tab's title comes from the translation key "itemGroup.belsatia", and its icon is a
     * default book stack built lazily.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "belsatia");

    // Chronicle Book item
    public static final DeferredItem<ChronicleBookItem> CHRONICLE_BOOK =
        ITEMS.register("chronicle_book", () ->
            new ChronicleBookItem(new Item.Properties().stacksTo(1)));

    // Chronicle Stand block
    public static final DeferredBlock<ChronicleStandBlock> CHRONICLE_STAND =
        BLOCKS.register("chronicle_stand", () ->
            new ChronicleStandBlock(BlockBehaviour.Properties.of()
                .mapColor(MapColor.WOOD)
                .strength(2.0f)
                .noOcclusion()));

    // Chronicle Stand block item
    public static final DeferredItem<BlockItem> CHRONICLE_STAND_ITEM =
        ITEMS.register("chronicle_stand", () ->
            new BlockItem(CHRONICLE_STAND.get(), new Item.Properties()));

    // Chronicle Stand block entity
    @SuppressWarnings("null")
    public static final Supplier<BlockEntityType<ChronicleStandBlockEntity>> CHRONICLE_STAND_BE =
        BLOCK_ENTITIES.register("chronicle_stand", () ->
            BlockEntityType.Builder.of(
                ChronicleStandBlockEntity::new,
                CHRONICLE_STAND.get()
            ).build(null));

    // Creative tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CHRONICLE_TAB =
        CREATIVE_TABS.register("colony_chronicles", () ->
            CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.belsatia"))
                .icon(() -> CHRONICLE_BOOK.get().getDefaultInstance())
                .displayItems((params, output) -> {
                    // Items appear in the tab in this order: book first, then the stand.
                    output.accept(CHRONICLE_BOOK.get());
                    output.accept(CHRONICLE_STAND_ITEM.get());
                })
                .build());

    /**
     * Call with the mod event bus; the four registers are independent, so their order here does
     * not matter.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
    }
}
