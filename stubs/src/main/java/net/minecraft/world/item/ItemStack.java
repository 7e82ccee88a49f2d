// Stand-in for Minecraft's ItemStack: one or more of an item.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public Rarity getRarity() {
        return item.rarity;
    }
}
