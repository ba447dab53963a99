package de.solvitia.teleporters.item;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Base of the mod's items: the name is both the unlocalized and the registry name.
 */
public class ItemTeleporters extends Item {

    public ItemTeleporters(String name) {
        func_77655_b(name);
        setRegistryName(name);
        func_77637_a(CreativeTabs.field_78029_e);
    }

    /**
     * Registers the inventory model "teleporters:" plus the name for metadata 0.
     */
    public void initModel() {
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }
}
