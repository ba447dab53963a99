/*
 * Tests the advanced area teleporter against a live TestHost in two ways. First, its filter screen
 * is driven by clicks at computed pixel positions. Second, a small fenced cuboid is moved into the
 * nether on power, once with the filter as a blacklist and once as a whitelist. Each test starts
 * from a fresh host on its own temporary save, with the teleporter at 0, 64, 0 in the overworld,
 * and checks server and client tiles or the blocks left in both worlds.
 */
package de.solvitia.teleporters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solvitia.teleporters.container.ContainerAdvancedAreaTeleporter;
import de.solvitia.teleporters.gui.GuiAdvancedAreaTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;

import java.nio.file.Path;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdvancedAreaTeleporterTest {

    @TempDir
    Path save;

    TestHost host;
    BlockPos a;
    TileEntityAdvancedAreaTeleporter tile;
    /**
     * A wool state built from the value 14. stack turns it into items, and the filter test expects
     * that same 14 back from the filter slot.
     */
    final IBlockState redWool = Blocks.field_150325_L.func_176203_a(14);

    @BeforeEach
    void start() throws Exception {
        host = new TestHost(save.toFile());
        a = host.place(host.overworld, 0, 64, 0, Teleporters.blockAdvancedAreaTeleporter);
        tile = (TileEntityAdvancedAreaTeleporter) host.overworld.func_175625_s(a);
    }

    /**
     * Four items of the state's block, with the block's metadata for the state as the damage
     * value, so the filter can tell this wool apart from the default wool state.
     */
    private ItemStack stack(IBlockState state) {
        return new ItemStack(Item.func_150898_a(state.func_177230_c()), 4, state.func_177230_c().func_176201_c(state));
    }

    @Test
    void filterScreenFillsTheListAndSwitchesModes() throws Exception {
        host.rightClick(a);
        assertTrue(host.serverPlayer.field_71070_bA instanceof ContainerAdvancedAreaTeleporter);
        GuiAdvancedAreaTeleporter screen = (GuiAdvancedAreaTeleporter) host.client.field_71462_r;
        TileEntityAdvancedAreaTeleporter clientTile = (TileEntityAdvancedAreaTeleporter) host.clientWorld.func_175625_s(a);
        // left and top centre a 176 by 166 panel on the screen, and every click below is an offset
        // from that corner.
        int left = (screen.field_146294_l - 176) / 2;
        int top = (screen.field_146295_m - 166) / 2;
        host.client.drawFrame(0, 0);

        // The same carried stack is set on both the client and the server player so the slot click
        // sees it on both sides. Afterwards the filter slot holds one item with damage 14, while
        // the carried stack still counts 4.
        host.clientPlayer.field_71071_by.func_70437_b(stack(redWool));
        host.serverPlayer.field_71071_by.func_70437_b(stack(redWool));
        // x is left + 8 + 2 * 18 + 4 = left + 48, inside the 18-pixel slot with index 2, which is
        // tile slot 2.
        screen.pressMouse(left + 8 + 2 * 18 + 4, top + 45, 0);
        assertEquals(1, tile.func_70301_a(2).func_190916_E());
        assertEquals(14, tile.func_70301_a(2).func_77952_i());
        assertEquals(1, clientTile.func_70301_a(2).func_190916_E());
        assertEquals(4, host.serverPlayer.field_71071_by.func_70445_o().func_190916_E());
        host.clientPlayer.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        host.serverPlayer.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        screen.pressMouse(left + 8 + 2 * 18 + 4, top + 45, 0);
        assertTrue(tile.func_70301_a(2).func_190926_b());

        // The click at top + 25 flips the tile mode between 0 and 1. The click at top + 62, at x
        // offset 7 + 4 * 18 + 2 = 81, sets the per-slot mode of slot 4.
        screen.pressMouse(left + 40, top + 25, 0);
        screen.pressMouse(left + 7 + 4 * 18 + 2, top + 62, 0);
        assertEquals(1, tile.getMode());
        assertEquals(1, tile.getModes()[4]);
        // One server tick carries the new modes to the client tile.
        host.server.func_71217_p();
        assertEquals(1, clientTile.getMode());
        assertEquals(1, clientTile.getModes()[4]);
        host.client.drawFrame(0, 0);
        screen.pressMouse(left + 40, top + 25, 0);
        assertEquals(0, tile.getMode());
    }

    /**
     * Links the tile to 30, 40, 30 in dimension -1 and builds a 2 by 2 by 2 cuboid on top of it (x
     * 0 to 1, y 65 to 66, z 0 to 1), with fences on the four blocks meeting at 0, 65, 0. A block
     * at overworld x, y, z lands at nether x + 30, y - 24, z + 30, so red wool at 1, 65, 1 is
     * expected at 31, 41, 31.
     */
    private BlockPos buildCuboidAndLink() {
        BlockPos b = host.place(host.nether, 30, 40, 30, Teleporters.blockAdvancedAreaTeleporter);
        tile.setLinked(true);
        tile.setDestinationX(30);
        tile.setDestinationY(40);
        tile.setDestinationZ(30);
        tile.setDestinationDimensionID(-1);
        host.place(host.overworld, 0, 65, 0, Blocks.field_180407_aO);
        host.place(host.overworld, 1, 65, 0, Blocks.field_180407_aO);
        host.place(host.overworld, 0, 66, 0, Blocks.field_180407_aO);
        host.place(host.overworld, 0, 65, 1, Blocks.field_180407_aO);
        host.place(host.overworld, 1, 66, 0, Blocks.field_150348_b);
        host.place(host.overworld, 0, 66, 1, Blocks.field_150325_L);
        host.overworld.func_175656_a(new BlockPos(1, 65, 1), redWool);
        host.place(host.overworld, 1, 66, 1, Blocks.field_150486_ae);
        ((TileEntityChest) host.overworld.func_175625_s(new BlockPos(1, 66, 1))).func_70299_a(0, stack(redWool));
        return b;
    }

    @Test
    void blacklistKeepsListedBlocksAndMovesTheRest() {
        buildCuboidAndLink();
        // The mode stays at its default 0, so filter slot 0 holding stone keeps the stone behind,
        // while fences, red wool and the chest with its four items move.
        tile.func_70299_a(0, stack(Blocks.field_150348_b.func_176223_P()));

        host.power(host.overworld, a);

        assertSame(Blocks.field_150348_b, host.overworld.func_180495_p(new BlockPos(1, 66, 0)).func_177230_c());
        assertTrue(host.nether.func_175623_d(new BlockPos(31, 42, 30)));
        assertTrue(host.overworld.func_175623_d(new BlockPos(1, 66, 1)));
        assertTrue(host.overworld.func_175623_d(new BlockPos(0, 65, 0)));
        assertSame(redWool, host.nether.func_180495_p(new BlockPos(31, 41, 31)));
        assertSame(Blocks.field_180407_aO, host.nether.func_180495_p(new BlockPos(30, 41, 30)).func_177230_c());
        assertEquals(4, ((TileEntityChest) host.nether.func_175625_s(new BlockPos(31, 42, 31))).func_70301_a(0).func_190916_E());
    }

    @Test
    void whitelistMovesOnlyListedBlocksMatchingMetadataWhereAsked() {
        buildCuboidAndLink();
        // Mode 1, with slot 5 set to 1, moves only red wool with its metadata matched, leaving the
        // default wool and the unlisted fences in place.
        tile.setMode(1);
        tile.func_70299_a(5, stack(redWool));
        tile.getModes()[5] = 1;

        host.power(host.overworld, a);

        assertTrue(host.overworld.func_175623_d(new BlockPos(1, 65, 1)));
        assertSame(redWool, host.nether.func_180495_p(new BlockPos(31, 41, 31)));
        assertSame(Blocks.field_150325_L.func_176223_P(), host.overworld.func_180495_p(new BlockPos(0, 66, 1)));
        assertSame(Blocks.field_180407_aO, host.overworld.func_180495_p(new BlockPos(0, 65, 0)).func_177230_c());
        assertTrue(host.nether.func_175623_d(new BlockPos(30, 42, 31)));

        // With slot 5 back at 0 the default wool matches as well. The power source under the
        // teleporter is switched off first, so the next power call starts from an unpowered block.
        tile.getModes()[5] = 0;
        host.overworld.setPowerSource(a.func_177977_b(), false);
        host.power(host.overworld, a);
        assertSame(Blocks.field_150325_L.func_176223_P(), host.nether.func_180495_p(new BlockPos(30, 42, 31)));
    }
}
