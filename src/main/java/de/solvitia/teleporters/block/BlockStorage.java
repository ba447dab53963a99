package de.solvitia.teleporters.block;

import de.solvitia.teleporters.tileentity.TileEntityStorage;
import de.solvitia.teleporters.util.References;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockStorage extends BlockTeleporterBase {

    public BlockStorage() {
        super(References.STORAGE_BLOCK_NAME);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityStorage();
    }
}
