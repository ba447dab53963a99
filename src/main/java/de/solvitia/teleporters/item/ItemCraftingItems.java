package de.solvitia.teleporters.item;

/**
 * Each name added becomes one metadata variant in order: teleportationCore is 0, enderPearlDust 1,
 * advancedTeleportationCore 2.
 */
public class ItemCraftingItems extends ItemMeta {

    public ItemCraftingItems() {
        super("craftingItems");

        this.addItem("teleportationCore");
        this.addItem("enderPearlDust");
        this.addItem("advancedTeleportationCore");
    }

}
