// Stand-in for Forge's ModelLoader: keeps the models registered for items by metadata and the mesh
// definitions, and answers which model a stack shows.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ModelLoader {
    private static final Map<String, ModelResourceLocation> customModels = new HashMap<String, ModelResourceLocation>();
    private static final Map<Item, ItemMeshDefinition> customMeshes = new HashMap<Item, ItemMeshDefinition>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        customModels.put(item.getRegistryName() + "@" + metadata, model);
    }

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition mesh) {
        customMeshes.put(item, mesh);
    }

    /** The model the renderer shows for a stack: its mesh definition's, else its metadata's. */
    public static ModelResourceLocation getModelLocation(ItemStack stack) {
        ItemMeshDefinition mesh = customMeshes.get(stack.func_77973_b());
        if (mesh != null) return mesh.func_178113_a(stack);
        return customModels.get(stack.func_77973_b().getRegistryName() + "@" + stack.func_77952_i());
    }
}
