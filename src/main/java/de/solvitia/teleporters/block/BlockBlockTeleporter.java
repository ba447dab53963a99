package de.solvitia.teleporters.block;

import de.solvitia.teleporters.tileentity.TileEntityBlockTeleporter;
import de.solvitia.teleporters.util.References;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockBlockTeleporter extends BlockTeleporterBase {

    public BlockBlockTeleporter() {
        super(References.BLOCK_TELEPORTER_BLOCK_NAME);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityBlockTeleporter();
    }
}
