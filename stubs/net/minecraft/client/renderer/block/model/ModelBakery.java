// Stand-in for Minecraft's ModelBakery: keeps the model variants registered for each item.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Only records variants; unlike Minecraft's, it never loads or bakes a model.
 */
public class ModelBakery {
    private static final Map<Item, List<ResourceLocation>> variants = new HashMap<Item, List<ResourceLocation>>();

    public static void registerItemVariants(Item item, ResourceLocation... locations) {
        if (!variants.containsKey(item)) variants.put(item, new ArrayList<ResourceLocation>());
        variants.get(item).addAll(Arrays.asList(locations));
    }
}
