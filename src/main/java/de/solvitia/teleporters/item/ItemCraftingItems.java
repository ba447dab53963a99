/*
 * Defines one metadata item with three variants at damage values 0, 1 and 2, in the order added:
 * teleportation core, ender pearl dust and advanced teleportation core.
 */
package de.solvitia.teleporters.item;

import de.solvitia.teleporters.util.References;

public class ItemCraftingItems extends ItemMeta {

    public ItemCraftingItems() {
        super(References.CRAFTING_ITEMS_NAME);

        this.addItem(References.TELEPORTATION_CORE_ITEM_NAME);
        this.addItem(References.ENDER_PEARL_DUST_ITEM_NAME);
        this.addItem(References.ADVANCED_TELEPORTATION_CORE_ITEM_NAME);
    }

}
