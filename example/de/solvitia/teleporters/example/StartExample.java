package de.solvitia.teleporters.example;

import de.solvitia.teleporters.Teleporters;

import java.io.File;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Does the host's part of a start: a server with the overworld and the nether, the mod loaded as a
 * client loads it, then prints what the mod registered and stops the server, which writes
 * teleporters.dat into the save folder (the first argument, else target/example-save).
 */
public class StartExample {

    public static void main(String[] args) throws Exception {
        File saveFolder = new File(args.length > 0 ? args[0] : "target/example-save");
        MinecraftServer server = new MinecraftServer(saveFolder, 0, -1);
        Loader.loadMod(Teleporters.class, true);
        server.func_71197_b();

        for (Block block : GameRegistry.getBlocks()) {
            if (Teleporters.MODID.equals(block.getRegistryName().getResourceDomain())) {
                System.out.println("block " + block.getRegistryName() + " \"" + I18n.func_135052_a(block.func_149739_a() + ".name")
                        + "\", item block model " + ModelLoader.getModelLocation(new ItemStack(Item.func_150898_a(block))));
            }
        }
        for (Item item : GameRegistry.getItems()) {
            if (Teleporters.MODID.equals(item.getRegistryName().getResourceDomain()) && !(item instanceof ItemBlock)) {
                NonNullList<ItemStack> variants = new NonNullList<ItemStack>();
                item.func_150895_a(item, null, variants);
                for (ItemStack stack : variants) {
                    System.out.println("item " + item.getRegistryName() + "@" + stack.func_77952_i() + " \""
                            + I18n.func_135052_a(item.func_77667_c(stack) + ".name") + "\", model " + ModelLoader.getModelLocation(stack));
                }
            }
        }
        for (Map.Entry<String, Class<? extends TileEntity>> entry : GameRegistry.getTileEntities().entrySet()) {
            System.out.println("tile entity " + entry.getKey() + " -> " + entry.getValue().getSimpleName());
        }
        System.out.println("GUI handler " + NetworkRegistry.INSTANCE.getGuiHandler(Teleporters.instance).getClass().getName());
        System.out.println("channel " + Teleporters.MODID + " on " + NetworkRegistry.INSTANCE.getChannel(Teleporters.MODID).keySet());

        server.func_71260_j();
        System.out.println("server stopped, wrote " + new File(saveFolder, "teleporters.dat"));
    }
}
