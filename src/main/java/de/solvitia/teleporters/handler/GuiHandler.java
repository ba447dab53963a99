/*
 * Maps a GUI id and block coordinates to the server-side container and the client-side screen for
 * that id; Forge calls the server method on one side and the client method on the other, so both
 * switches must cover the same ids. On the server, all four network teleporter ids share one
 * container type that gets only player.field_71071_by. The destination manager container takes no
 * arguments. On the client, each screen gets the tile entity at the position, cast to the type its
 * id implies. Ids not listed give null on both sides.
 */
package de.solvitia.teleporters.handler;

import de.solvitia.teleporters.container.ContainerAdvancedAreaTeleporter;
import de.solvitia.teleporters.container.ContainerDestinationManager;
import de.solvitia.teleporters.container.ContainerNetworkTeleporter;
import de.solvitia.teleporters.gui.GuiAdvancedAreaTeleporter;
import de.solvitia.teleporters.gui.GuiDestinationManager;
import de.solvitia.teleporters.gui.GuiEUTeleporter;
import de.solvitia.teleporters.gui.GuiFluidTeleporter;
import de.solvitia.teleporters.gui.GuiItemTeleporter;
import de.solvitia.teleporters.gui.GuiRFTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityEUTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityFluidTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityItemTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityRFTeleporter;
import de.solvitia.teleporters.util.References;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // The lookup runs for every id; for the destination manager the coordinates are the
        // player's position from ItemDestinationManager, and the result is unused.
        TileEntity tileEntity = world.func_175625_s(new BlockPos(x,y,z));
        switch (id) {
            case References.DESTINATION_MANAGER_GUI_ID : return new ContainerDestinationManager();
            // The cast relies on this id only being opened at a block whose tile entity is a
            // TileEntityAdvancedAreaTeleporter; any other tile entity there makes the cast throw.
            case References.ADVANCED_AREA_GUI_ID : return new ContainerAdvancedAreaTeleporter(player.field_71071_by, (TileEntityAdvancedAreaTeleporter) tileEntity);
            // The item, EU, fluid and RF ids all build the same container from
            // player.field_71071_by alone, so the server side of these GUIs never receives the
            // tile entity.
            case References.ITEM_TELEPORTER_GUI_ID : return new ContainerNetworkTeleporter(player.field_71071_by);
            case References.EU_TELEPORTER_GUI_ID : return new ContainerNetworkTeleporter(player.field_71071_by);
            case References.FLUID_TELEPORTER_GUI_ID : return new ContainerNetworkTeleporter(player.field_71071_by);
            case References.RF_TELEPORTER_GUI_ID : return new ContainerNetworkTeleporter(player.field_71071_by);
        }
        // Null is returned for any id not handled above.
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_175625_s(new BlockPos(x,y,z));
        switch (id) {
            // Unlike the other screens this one receives no tile entity, only the held stack from
            // player.func_184614_ca() plus player.field_71071_by and its field_70461_c value.
            case References.DESTINATION_MANAGER_GUI_ID : return new GuiDestinationManager(player.func_184614_ca(), player.field_71071_by, player.field_71071_by.field_70461_c);
            case References.ADVANCED_AREA_GUI_ID : return new GuiAdvancedAreaTeleporter(player.field_71071_by, (TileEntityAdvancedAreaTeleporter) tileEntity);
            // Each network screen casts the tile entity to the class matching its id, so the id
            // passed to openGui must agree with the block at x, y, z.
            case References.ITEM_TELEPORTER_GUI_ID : return new GuiItemTeleporter(player.field_71071_by, (TileEntityItemTeleporter) tileEntity);
            case References.EU_TELEPORTER_GUI_ID : return new GuiEUTeleporter(player.field_71071_by, (TileEntityEUTeleporter) tileEntity);
            case References.FLUID_TELEPORTER_GUI_ID : return new GuiFluidTeleporter(player.field_71071_by, (TileEntityFluidTeleporter) tileEntity);
            case References.RF_TELEPORTER_GUI_ID : return new GuiRFTeleporter(player.field_71071_by, (TileEntityRFTeleporter) tileEntity);
        }
        return null;
    }
}
