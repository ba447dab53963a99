/*
 * Tests the network teleporters, whose tiles share storage through numbered networks held by
 * NetworkHandler. Covered are the frequency screen, the server's checks on incoming packets, and
 * shared items, EU, fluid and RF between tiles on one frequency. Tests register a network under an
 * ID, place tiles on it with the teleporter helper, then use each tile's capabilities or energy
 * methods and read the shared state through another tile. The last test stops the server and
 * starts a new one on the same save to see all four kinds of network loaded back.
 */
package de.solvitia.teleporters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solvitia.teleporters.gui.GuiFrequencyButton;
import de.solvitia.teleporters.gui.GuiItemTeleporter;
import de.solvitia.teleporters.handler.NetworkHandler;
import de.solvitia.teleporters.network.PacketModeChange;
import de.solvitia.teleporters.network.PacketNetworkIDChange;
import de.solvitia.teleporters.network.PacketReceiveChange;
import de.solvitia.teleporters.network.PacketTeleporterLink;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityEUTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityItemTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityNetworkTeleporterBase;
import de.solvitia.teleporters.tileentity.TileEntityRFTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityTeleporterBase;
import de.solvitia.teleporters.util.EUNetwork;
import de.solvitia.teleporters.util.FluidNetwork;
import de.solvitia.teleporters.util.ItemNetwork;
import de.solvitia.teleporters.util.RFNetwork;

import ic2.api.energy.EnergyNet;

import java.lang.reflect.Field;
import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetworkTeleportersTest {

    @TempDir
    Path save;

    TestHost host;

    @BeforeEach
    void start() throws Exception {
        host = new TestHost(save.toFile());
    }

    /** A network teleporter in the server world on the frequency, as its screen would set it. */
    @SuppressWarnings("unchecked")
    private <T extends TileEntityNetworkTeleporterBase> T teleporter(int x, Block block, int frequency) {
        BlockPos pos = host.place(host.overworld, x, 64, 0, block);
        T tileEntity = (T) host.overworld.func_175625_s(pos);
        tileEntity.setNetworkID(frequency);
        tileEntity.setHasNetwork(true);
        return tileEntity;
    }

    private void typeKeys(GuiScreen screen, String keys) throws Exception {
        for (char key : keys.toCharArray()) {
            // Backspace and return get key codes 14 and 28, and any other char gets 0; there is no
            // escape case here.
            screen.typeKey(key, key == '\b' ? 14 : key == '\r' ? 28 : 0);
        }
    }

    @Test
    void frequencyScreenSetsTheFrequencyAndReceiveState() throws Exception {
        BlockPos item = host.place(host.overworld, 0, 64, 0, Teleporters.blockItemTeleporter);
        ((TileEntityItemTeleporter) host.overworld.func_175625_s(item)).setText("7");

        host.rightClick(item);
        GuiItemTeleporter screen = (GuiItemTeleporter) host.client.field_71462_r;
        assertEquals("7", ((TileEntityNetworkTeleporterBase) host.clientWorld.func_175625_s(item)).getText());
        // Typing 5 before the field is clicked leaves its text at 7.
        screen.typeKey('5', 6);
        host.client.drawFrame(0, 0);
        // The screen's private frequencyButton field is read through reflection to check its text.
        Field field = GuiItemTeleporter.class.getDeclaredField("frequencyButton");
        field.setAccessible(true);
        assertEquals("7", ((GuiFrequencyButton) field.get(screen)).getText());
        int left = (screen.field_146294_l - 176) / 2;
        int top = (screen.field_146295_m - 166) / 2;
        // Releasing at top + 35 focuses the field. From 7, the keys 4, x, 2, backspace and return
        // leave 74, the frequency the server tile ends with. After the release at top + 55 the
        // tile has a network, and item network 74 exists.
        screen.releaseMouse(left + 20, top + 35, 0);
        typeKeys(screen, "4x2\b\r");
        screen.releaseMouse(left + 20, top + 55, 0);
        TileEntityItemTeleporter serverTile = (TileEntityItemTeleporter) host.overworld.func_175625_s(item);
        assertEquals(74, serverTile.getNetworkID());
        assertTrue(serverTile.hasNetwork());
        assertNotNull(NetworkHandler.getItemNetwork(74));

        BlockPos rf = host.place(host.overworld, 5, 64, 0, Teleporters.blockRFTeleporter);
        host.rightClick(rf);
        GuiScreen rfScreen = host.client.field_71462_r;
        rfScreen.typeKey('5', 6);
        host.client.drawFrame(0, 0);
        // On the RF screen, releasing at top + 47 turns the server tile's receive flag off.
        rfScreen.releaseMouse(left + 20, top + 47, 0);
        assertFalse(((TileEntityRFTeleporter) host.overworld.func_175625_s(rf)).canReceive());
    }

    @Test
    void packetsChangeOnlyBlocksTheSenderCanReach() {
        BlockPos far = host.place(host.overworld, 40, 64, 0, Teleporters.blockItemTeleporter);
        BlockPos nether = host.place(host.nether, 0, 64, 0, Teleporters.blockRFTeleporter);
        BlockPos area = host.place(host.overworld, 0, 64, 40, Teleporters.blockAdvancedAreaTeleporter);
        BlockPos near = host.place(host.overworld, 3, 64, 0, Teleporters.blockNormalTeleporter);
        BlockPos distant = host.place(host.overworld, 80, 64, 0, Teleporters.blockNormalTeleporter);

        // Each packet aims at a block the test expects to stay unchanged. These are the item
        // teleporter forty blocks out on x, the RF teleporter in the nether, the area teleporter
        // forty blocks out on z, and a link from the teleporter at 80, 64, 0 to the one at 3, 64,
        // 0.
        Teleporters.instance.sendToServer(new PacketNetworkIDChange("12", 40, 64, 0, 0, 0));
        Teleporters.instance.sendToServer(new PacketReceiveChange(0, 64, 0, -1, false));
        Teleporters.instance.sendToServer(new PacketModeChange(0, 64, 40, 1, 0, true));
        Teleporters.instance.sendToServer(new PacketTeleporterLink(80, 64, 0, 0, 3, 64, 0, 0, true));

        assertFalse(((TileEntityItemTeleporter) host.overworld.func_175625_s(far)).hasNetwork());
        assertTrue(((TileEntityRFTeleporter) host.nether.func_175625_s(nether)).canReceive());
        assertEquals(0, ((TileEntityAdvancedAreaTeleporter) host.overworld.func_175625_s(area)).getMode());
        // Neither end of the link changes, though the teleporter at 3, 64, 0 is near.
        assertFalse(((TileEntityTeleporterBase) host.overworld.func_175625_s(distant)).isLinked());
        assertFalse(((TileEntityTeleporterBase) host.overworld.func_175625_s(near)).isLinked());
    }

    @Test
    void packetsFromTheNetworkThreadWaitForTheServerTick() throws Exception {
        BlockPos rf = host.place(host.overworld, 0, 64, 0, Teleporters.blockRFTeleporter);
        TileEntityRFTeleporter tileEntity = (TileEntityRFTeleporter) host.overworld.func_175625_s(rf);
        // The packet is sent from another thread, and that thread has finished before any check,
        // yet the tile only changes after the next server tick.
        Thread network = new Thread(new Runnable() {
            @Override
            public void run() {
                Teleporters.instance.sendToServer(new PacketReceiveChange(0, 64, 0, 0, false));
            }
        });
        network.start();
        network.join();

        assertTrue(tileEntity.canReceive());
        host.server.func_71217_p();
        assertFalse(tileEntity.canReceive());
    }

    @Test
    void itemTeleportersOnOneFrequencyShareTheirStack() {
        NetworkHandler.addItemNetwork(5, new ItemNetwork(5));
        NetworkHandler.addItemNetwork(6, new ItemNetwork(6));
        TileEntityItemTeleporter in = teleporter(0, Teleporters.blockItemTeleporter, 5);
        TileEntityItemTeleporter out = teleporter(3, Teleporters.blockItemTeleporter, 5);
        TileEntityItemTeleporter other = teleporter(6, Teleporters.blockItemTeleporter, 6);
        ItemStack stone = new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 10);

        // Ten stone go into the tile on frequency 5 with nothing left over. The tile on frequency
        // 6 has nothing to extract, while the other tile on 5 gives back all ten and its slot is
        // then empty.
        assertTrue(in.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(0, stone, false).func_190926_b());

        assertTrue(other.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).extractItem(0, 64, false).func_190926_b());
        IItemHandler handler = out.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        ItemStack extracted = handler.extractItem(0, 64, false);
        assertEquals(10, extracted.func_190916_E());
        assertTrue(handler.getStackInSlot(0).func_190926_b());
    }

    @Test
    void euTeleporterJoinsTheEnergyNetAndSinksOrSources() {
        NetworkHandler.addEUNetwork(3, new EUNetwork(3));
        TileEntityEUTeleporter sink = teleporter(0, Teleporters.blockEUTeleporter, 3);
        TileEntityEUTeleporter source = teleporter(3, Teleporters.blockEUTeleporter, 3);
        // With its receive flag off this tile takes energy in; the other keeps the default flag
        // and offers energy.
        sink.setCanReceive(false);

        host.server.func_71217_p();
        assertTrue(EnergyNet.instance.isLoaded(sink));
        // The empty network demands 40000, and all 600 injected are taken, leaving a demand of
        // 39400. The offering tile offers 512 of the 600, then 100 after 500 are drawn.
        assertEquals(40000, sink.getDemandedEnergy());
        assertEquals(0, sink.injectEnergy(EnumFacing.UP, 600, 512));
        assertEquals(39400, sink.getDemandedEnergy());
        assertEquals(0, source.getDemandedEnergy());
        assertEquals(512, source.getOfferedEnergy());
        source.drawEnergy(500);
        assertEquals(100, source.getOfferedEnergy());

        // Both removal paths take a tile off the energy net.
        sink.func_145843_s();
        source.onChunkUnload();
        assertFalse(EnergyNet.instance.isLoaded(sink));
        assertFalse(EnergyNet.instance.isLoaded(source));
    }

    @Test
    void fluidTeleportersShareTheNetworkTank() {
        NetworkHandler.addFluidNetwork(4, new FluidNetwork(4));
        TileEntityNetworkTeleporterBase in = teleporter(0, Teleporters.blockFluidTeleporter, 4);
        TileEntityNetworkTeleporterBase out = teleporter(3, Teleporters.blockFluidTeleporter, 4);
        BlockPos none = host.place(host.overworld, 6, 64, 0, Teleporters.blockFluidTeleporter);

        // Of 12000 water offered, only 10000 are taken, and another tile on frequency 4 drains
        // 3000 of it from its bottom side. The fluid teleporter with no network reports no fluid
        // capability and returns null for it.
        assertEquals(10000, in.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).fill(new FluidStack(FluidRegistry.WATER, 12000), true));
        IFluidHandler tank = out.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.DOWN);
        FluidStack drained = tank.drain(3000, true);
        assertSame(FluidRegistry.WATER, drained.getFluid());
        assertEquals(3000, drained.amount);
        assertFalse(host.overworld.func_175625_s(none).hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP));
        assertNull(host.overworld.func_175625_s(none).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP));
    }

    @Test
    void rfTeleporterStoresReceivedEnergyAndPushesItOut() {
        NetworkHandler.addRFNetwork(8, new RFNetwork(8));
        NetworkHandler.addRFNetwork(9, new RFNetwork(9));
        TileEntityRFTeleporter receiver = teleporter(0, Teleporters.blockRFTeleporter, 8);
        TileEntityRFTeleporter sender = teleporter(10, Teleporters.blockRFTeleporter, 8);
        TileEntityRFTeleporter neighbour = teleporter(11, Teleporters.blockRFTeleporter, 9);
        // receiver and neighbour have their receive flag off and accept energy; sender keeps the
        // default flag and accepts none.
        receiver.setCanReceive(false);
        neighbour.setCanReceive(false);

        // 500 through the tile's own method and 300 through the capability add up to 800 in
        // network 8, which sender reports; extracting 100 leaves 700.
        assertEquals(500, receiver.receiveEnergy(EnumFacing.UP, 500, false));
        assertEquals(300, receiver.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP).receiveEnergy(300, false));
        assertEquals(0, sender.receiveEnergy(EnumFacing.UP, 100, false));
        assertEquals(800, sender.getEnergyStored(EnumFacing.UP));
        IEnergyStorage storage = sender.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP);
        assertEquals(100, storage.extractEnergy(100, false));

        // On the tick, network 8's 700 moves into neighbour, which is on network 9 beside sender
        // at x 11, leaving network 8 at 0.
        host.server.func_71217_p();
        assertEquals(700, neighbour.getEnergyStored(EnumFacing.DOWN));
        assertEquals(0, sender.getEnergyStored(EnumFacing.UP));
    }

    @Test
    void networksSurviveAServerRestart() throws Exception {
        ItemNetwork items = new ItemNetwork(1);
        items.setItemStack(new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 12));
        NetworkHandler.addItemNetwork(1, items);
        EUNetwork eu = new EUNetwork(2);
        eu.setEU(1234.5);
        NetworkHandler.addEUNetwork(2, eu);
        FluidNetwork fluid = new FluidNetwork(3);
        fluid.getTank().fill(new FluidStack(FluidRegistry.LAVA, 5000), true);
        NetworkHandler.addFluidNetwork(3, fluid);
        RFNetwork rf = new RFNetwork(4);
        rf.getStorage().receiveEnergy(60000, false);
        NetworkHandler.addRFNetwork(4, rf);

        // Stopping the server drops network 2 from NetworkHandler. A new server on the same save
        // then loads back 12 stone, 1234.5 EU, 5000 of lava and 60000 RF.
        host.server.func_71260_j();
        assertNull(NetworkHandler.getEUNetwork(2));
        new MinecraftServer(save.toFile(), 0, -1).func_71197_b();

        assertEquals(12, NetworkHandler.getItemNetwork(1).getItemStack().func_190916_E());
        assertEquals(1234.5, NetworkHandler.getEUNetwork(2).getEU());
        assertSame(FluidRegistry.LAVA, NetworkHandler.getFluidNetwork(3).getTank().getFluid().getFluid());
        assertEquals(5000, NetworkHandler.getFluidNetwork(3).getTank().getFluidAmount());
        assertEquals(60000, NetworkHandler.getRFNetwork(4).getStorage().getEnergyStored());
    }
}
