package de.solvitia.teleporters.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;

/**
 * Temporarily holds an {@link IBlockState} and a {@link TileEntity}.
 */
public class TileEntityStorage extends TileEntity {

    /**
     * The stored {@link IBlockState}.
     */
    private IBlockState blockState;
    /**
     * The stored {@link TileEntity}.
     */
    private TileEntity tileEntity;

    /**
     * Leaves both stored values null until the setters are called.
     */
    public TileEntityStorage() {
        super();
    }

    /**
     * @param blockState The {@link IBlockState} to store.
     * @param tileEntity The {@link TileEntity} to store.
     */
    public TileEntityStorage(IBlockState blockState, TileEntity tileEntity) {
        // Both references are stored as given, not copied.
        this.blockState = blockState;
        this.tileEntity = tileEntity;
    }

    /**
     * @return The stored {@link IBlockState}.
     */
    public IBlockState getBlockState() {
        return blockState;
    }

    /**
     * @param blockState The {@link IBlockState} to store.
     *
     * @see #blockState
     */
    public void setBlockState(IBlockState blockState) {
        this.blockState = blockState;
    }

    /**
     * @return The stored {@link TileEntity}.
     */
    public TileEntity getTileEntity() {
        return tileEntity;
    }

    /**
     * @param tileEntity The {@link TileEntity} to store.
     *
     * @see #tileEntity
     */
    public void setTileEntity(TileEntity tileEntity) {
        this.tileEntity = tileEntity;
    }
}
