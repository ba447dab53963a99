package de.solvitia.teleporters.block;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;
import de.solvitia.teleporters.util.References;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockAdvancedAreaTeleporter extends BlockTeleporterBase {

    public BlockAdvancedAreaTeleporter() {
        super(References.ADVANCED_AREA_TELEPORTER_BLOCK_NAME);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityAdvancedAreaTeleporter();
    }

    /**
     * Using it without sneaking opens the filter screen; sneaking leaves the click to the held
     * item.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()) {
            return false;
        }
        if (!world.field_72995_K) {
            player.openGui(Teleporters.instance, References.ADVANCED_AREA_GUI_ID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
}
