package de.solvitia.teleporters.block;

import de.solvitia.teleporters.tileentity.TileEntityNormalTeleporter;
import de.solvitia.teleporters.util.References;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockNormalTeleporter extends BlockTeleporterBase {

    public BlockNormalTeleporter() {
        super(References.NORMAL_TELEPORTER_BLOCK_NAME);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityNormalTeleporter();
    }
}
