// Stand-in for FML's GameRegistry: blocks and items by registry name, tile entity classes by name.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Keeps entries in static insertion-ordered maps whose getters hand back copies; registering a
 * name again replaces the earlier entry without error.
 */
public class GameRegistry {
    private static final Map<ResourceLocation, Block> blocks = new LinkedHashMap<ResourceLocation, Block>();
    private static final Map<ResourceLocation, Item> items = new LinkedHashMap<ResourceLocation, Item>();
    private static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();

    public static Block register(Block block) {
        blocks.put(block.getRegistryName(), block);
        return block;
    }

    public static Item register(Item item) {
        items.put(item.getRegistryName(), item);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        tileEntities.put(id, tileEntityClass);
    }

    public static Item getItem(ResourceLocation name) {
        return items.get(name);
    }

    public static Collection<Block> getBlocks() {
        return new ArrayList<Block>(blocks.values());
    }

    public static Map<String, Class<? extends TileEntity>> getTileEntities() {
        return new LinkedHashMap<String, Class<? extends TileEntity>>(tileEntities);
    }

    public static Collection<Item> getItems() {
        return new ArrayList<Item>(items.values());
    }

    public static String getTileEntityName(Class<? extends TileEntity> tileEntityClass) {
        for (Map.Entry<String, Class<? extends TileEntity>> entry : tileEntities.entrySet()) {
            if (entry.getValue() == tileEntityClass) return entry.getKey();
        }
        return null;
    }
}
