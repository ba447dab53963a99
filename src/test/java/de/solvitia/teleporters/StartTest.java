/*
 * Starts a test host with the mod loaded in a temporary save folder, then checks what loading
 * registered: the teleporter blocks, their items and inventory models, the named items, the
 * crafting item's variants, the tile entities, the GUI handler and the client channel. At the end
 * it calls func_71260_j on the server and expects teleporters.dat in that folder.
 */
package de.solvitia.teleporters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solvitia.teleporters.block.BlockTeleporterBase;
import de.solvitia.teleporters.handler.GuiHandler;
import de.solvitia.teleporters.proxy.ClientProxy;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityRFTeleporter;
import de.solvitia.teleporters.util.References;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    /**
     * JUnit gives each test a fresh directory, so the save file checked at the end can only come
     * from this run.
     */
    @TempDir
    Path save;

    @Test
    void loadsAndRegistersEverything() throws Exception {
        TestHost host = new TestHost(save.toFile());

        assertTrue(Teleporters.proxy instanceof ClientProxy);
        // Counts the blocks extending BlockTeleporterBase. Each must have an item under the same
        // registry name that wraps that block, and a model at that name with the inventory
        // variant.
        int blocks = 0;
        for (Block block : GameRegistry.getBlocks()) {
            if (block instanceof BlockTeleporterBase) {
                blocks++;
                Item itemBlock = GameRegistry.getItem(block.getRegistryName());
                assertSame(block, ((ItemBlock) itemBlock).func_179223_d());
                assertEquals(block.getRegistryName() + "#inventory", ModelLoader.getModelLocation(new ItemStack(itemBlock)).toString());
            }
        }
        assertEquals(10, blocks);
        assertSame(Teleporters.itemTeleporterConnector, GameRegistry.getItem(new ResourceLocation("teleporters:teleporterConnector")));
        assertSame(Teleporters.itemDestinationManager, GameRegistry.getItem(new ResourceLocation("teleporters:destinationManager")));
        // Model paths are lower case while the registry path is not: destinationManager maps to
        // destinationmanager#inventory.
        assertEquals("teleporters:destinationmanager#inventory", ModelLoader.getModelLocation(new ItemStack(Teleporters.itemDestinationManager)).toString());

        NonNullList<ItemStack> variants = new NonNullList<ItemStack>();
        // The item fills the list with its variants. Three are expected, and the first and third
        // use the two core models.
        Teleporters.itemCrafting.func_150895_a(Teleporters.itemCrafting, null, variants);
        assertEquals(3, variants.size());
        assertEquals("teleporters:teleportationcore#inventory", ModelLoader.getModelLocation(variants.get(0)).toString());
        assertEquals("teleporters:advancedteleportationcore#inventory", ModelLoader.getModelLocation(variants.get(2)).toString());

        assertSame(TileEntityAdvancedAreaTeleporter.class, GameRegistry.getTileEntities().get(References.TILE_ENTITY_ADVANCED_AREA_TELEPORTER));
        assertSame(TileEntityRFTeleporter.class, GameRegistry.getTileEntities().get(References.TILE_ENTITY_RF_TELEPORTER));
        // Ten tile entity classes in all, two of which are checked above by their keys.
        assertEquals(10, GameRegistry.getTileEntities().size());
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(Teleporters.instance) instanceof GuiHandler);
        assertNotNull(NetworkRegistry.INSTANCE.getChannel(Teleporters.MODID).get(Side.CLIENT));

        host.server.func_71260_j();
        assertTrue(new File(save.toFile(), "teleporters.dat").exists());
    }
}
