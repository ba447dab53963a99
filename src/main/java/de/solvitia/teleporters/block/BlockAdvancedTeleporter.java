package de.solvitia.teleporters.block;

import de.solvitia.teleporters.tileentity.TileEntityAdvancedTeleporter;
import de.solvitia.teleporters.util.References;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAdvancedTeleporter extends BlockTeleporterBase {

    public BlockAdvancedTeleporter() {
        super(References.ADVANCED_TELEPORTER_BLOCK_NAME);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityAdvancedTeleporter();
    }
}
