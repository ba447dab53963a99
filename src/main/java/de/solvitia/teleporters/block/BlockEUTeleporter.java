package de.solvitia.teleporters.block;

import de.solvitia.teleporters.tileentity.TileEntityEUTeleporter;
import de.solvitia.teleporters.util.References;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockEUTeleporter extends BlockTeleporterBase {

    public BlockEUTeleporter() {
        super(References.EU_TELEPORTER_BLOCK_NAME);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityEUTeleporter();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return openNetworkGui(world, pos, player, References.EU_TELEPORTER_GUI_ID, 1);
    }
}
