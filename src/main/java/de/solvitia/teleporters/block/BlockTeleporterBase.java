package de.solvitia.teleporters.block;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.network.PacketNetworkIDChangeClient;
import de.solvitia.teleporters.tileentity.IReceiveSwitch;
import de.solvitia.teleporters.tileentity.TileEntityNetworkTeleporterBase;
import de.solvitia.teleporters.tileentity.TileEntityTeleporters;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Base of the mod's blocks: each has a tile entity, and a teleporter tile hears of neighbour
 * changes (redstone) and of its block being broken.
 */
public abstract class BlockTeleporterBase extends Block {

    public BlockTeleporterBase(String name) {
        super(Material.field_151576_e);
        func_149663_c(name);
        setRegistryName(name);
        func_149647_a(CreativeTabs.field_78029_e);
        func_149711_c(3.0F);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public abstract TileEntity createTileEntity(World world, IBlockState state);

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbour, BlockPos neighbourPos) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityTeleporters) {
            ((TileEntityTeleporters) tileEntity).onBlockNeighbourChanged();
        }
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityTeleporters) {
            ((TileEntityTeleporters) tileEntity).onBlockDestroyed();
        }
        super.func_180663_b(world, pos, state);
    }

    /**
     * On the server, sends the player the tile's frequency text and receive state first, so the
     * client tile holds them when its screen opens, then opens the network GUI. Type 0 is item, 1
     * EU, 2 fluid and 3 RF.
     */
    protected boolean openNetworkGui(World world, BlockPos pos, EntityPlayer player, int guiID, int type) {
        if (!world.field_72995_K) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof TileEntityNetworkTeleporterBase) {
                boolean canReceive = tileEntity instanceof IReceiveSwitch && ((IReceiveSwitch) tileEntity).canReceive();
                Teleporters.instance.sendToPlayer(player, new PacketNetworkIDChangeClient(((TileEntityNetworkTeleporterBase) tileEntity).getText(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), type, canReceive));
            }
            player.openGui(Teleporters.instance, guiID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    public void initModel() {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }
}
