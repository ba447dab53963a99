// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its runs use, registered with
// their item blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockEmptyDrops;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockStone;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Blocks {
    public static final Block field_150350_a = register("air", new BlockAir());
    public static final Block field_150348_b = register("stone", new BlockStone());
    public static final Block field_150325_L = register("wool", new BlockColored());
    public static final Block field_150357_h = register("bedrock", new BlockEmptyDrops());
    public static final Block field_180407_aO = register("fence", new BlockFence());
    public static final Block field_150486_ae = register("chest", new BlockChest());

    private static Block register(String name, Block block) {
        GameRegistry.register(block.setRegistryName("minecraft:" + name).func_149663_c(name));
        // Air gets no item here; Minecraft registers an air item for it.
        if (!"air".equals(name)) GameRegistry.register(new ItemBlock(block).setRegistryName("minecraft:" + name));
        return block;
    }
}
