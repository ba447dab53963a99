/*
 * Moves a box of blocks above the teleporter to destinationX, destinationY, destinationZ in the
 * world for destinationDimensionID, and keeps their tile entities. teleport() sizes the box from
 * runs of fences, then works in phases over the same x, y, z offsets. packBlock swaps each block
 * for a Teleporters.blockStroage block whose TileEntityStorage holds the block's state and a copy
 * of its tile entity. The move phase places those storage blocks at the destination and removes
 * them at the source, and unpackBlock then restores the stored state and tile entity there. Each
 * phase must finish before the next, because the later phases act only on storage blocks.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.block.BlockAreaTeleporter;
import de.solvitia.teleporters.block.BlockStorage;
import de.solvitia.teleporters.util.MultipartChecker;

import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockFence;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class TileEntityAreaTeleporter extends TileEntityTeleporterBase {

    public TileEntityAreaTeleporter() {
        super(BlockAreaTeleporter.class);
    }

    @Override
    protected void teleport() {
        // The whole transfer is skipped when func_175623_d holds for the position at offset (0, 1,
        // 0). That position is also the corner the area is measured from.
        if (!func_145831_w().func_175623_d(func_174877_v().func_177982_a(0, 1, 0))) {
            // The destination world is looked up by destinationDimensionID on the running server.
            // A null result skips the transfer without touching any block.
            WorldServer destinationWorld = FMLCommonHandler.instance().getMinecraftServerInstance()
                    .func_71218_a(destinationDimensionID);
            if (destinationWorld != null) {
                // Size of the fence-marked area along x, y and z
                int[] bounds = new int[3];
                // Each axis is measured only from the corner at offset (0, 1, 0). A run of fences
                // three long along x gives bounds[0] = 3, and a gap stops the count, so a gap right
                // at the corner gives 0 and the loops below do nothing.
                for (int x = 0; func_145831_w().func_180495_p(func_174877_v().func_177982_a(x, 1, 0))
                        .func_177230_c() instanceof BlockFence; x++)
                    bounds[0] = x + 1;
                for (int y = 0; func_145831_w().func_180495_p(func_174877_v().func_177982_a(0, 1 + y, 0))
                        .func_177230_c() instanceof BlockFence; y++)
                    bounds[1] = y + 1;
                for (int z = 0; func_145831_w().func_180495_p(func_174877_v().func_177982_a(0, 1, z))
                        .func_177230_c() instanceof BlockFence; z++)
                    bounds[2] = z + 1;

                // Pack the blocks
                for (int x = 0; x < bounds[0]; x++) {
                    for (int y = 0; y < bounds[1]; y++) {
                        for (int z = 0; z < bounds[2]; z++) {
                            BlockPos currentCoord = func_174877_v().func_177982_a(x, 1 + y, z);
                            IBlockState currentState = func_145831_w().func_180495_p(currentCoord);
                            // Offsets map one to one. With bounds {3, 2, 2} the loops visit 12
                            // positions, and source offset (2, 1, 0), at y + 2 above the
                            // teleporter, goes to (destinationX + 2, destinationY + 2,
                            // destinationZ), because both sides add 1 to y.
                            BlockPos destinationCoord = new BlockPos(destinationX + x, destinationY + 1 + y,
                                    destinationZ + z);
                            // A position is skipped when func_175623_d holds for it, when
                            // func_185887_b gives a negative value, or when MultipartChecker
                            // reports it. The cast needs func_145831_w() to return a WorldServer.
                            if (!func_145831_w().func_175623_d(currentCoord) && currentState
                                    .func_185887_b(func_145831_w(), currentCoord) >= 0F
                                    && !MultipartChecker.isMultipart((WorldServer) func_145831_w(), currentCoord)) {
                                // The first pass takes only blocks whose target is func_175623_d
                                // in the destination world and that are neither chests,
                                // func_185898_k states nor BlockStorage. The non-full blocks are
                                // therefore packed while the full blocks around them are still in
                                // place.
                                if (destinationWorld.func_175623_d(destinationCoord)
                                        && !(currentState.func_177230_c() instanceof BlockChest)
                                        && !currentState.func_185898_k()
                                        && !(currentState.func_177230_c() instanceof BlockStorage)) {
                                    // If packBlock returns early, the block stays as it was. The
                                    // move phase then leaves it, because it is not a BlockStorage.
                                    packBlock(currentCoord);
                                }
                            }
                        }
                    }
                }

                // Second pass packs the full blocks and the chests that the first pass left.
                for (int x = 0; x < bounds[0]; x++) {
                    for (int y = 0; y < bounds[1]; y++) {
                        for (int z = 0; z < bounds[2]; z++) {
                            BlockPos currentCoord = func_174877_v().func_177982_a(x, 1 + y, z);
                            IBlockState currentState = func_145831_w().func_180495_p(currentCoord);
                            BlockPos destinationCoord = new BlockPos(destinationX + x, destinationY + 1 + y,
                                    destinationZ + z);
                            if (!func_145831_w().func_175623_d(currentCoord) && currentState
                                    .func_185887_b(func_145831_w(), currentCoord) >= 0F
                                    && !MultipartChecker.isMultipart((WorldServer) func_145831_w(), currentCoord)) {
                                // The BlockStorage test matters here: every block packed by the
                                // first pass is now one, and without the test it would be wrapped
                                // a second time.
                                if (destinationWorld.func_175623_d(destinationCoord)
                                        && (currentState.func_185898_k() || currentState.func_177230_c() instanceof BlockChest)
                                        && !(currentState.func_177230_c() instanceof BlockStorage)) {
                                    packBlock(currentCoord);
                                }
                            }
                        }
                    }
                }

                // Move the blocks to the destination
                for (int x = 0; x < bounds[0]; x++) {
                    for (int y = 0; y < bounds[1]; y++) {
                        for (int z = 0; z < bounds[2]; z++) {
                            BlockPos currentCoord = func_174877_v().func_177982_a(x, 1 + y, z);
                            IBlockState currentState = func_145831_w().func_180495_p(currentCoord);
                            BlockPos destinationCoord = new BlockPos(destinationX + x, destinationY + 1 + y,
                                    destinationZ + z);
                            if (!func_145831_w().func_175623_d(currentCoord) && currentState
                                    .func_185887_b(func_145831_w(), currentCoord) >= 0F
                                    && !MultipartChecker.isMultipart((WorldServer) func_145831_w(), currentCoord)) {
                                // After packing, every moved position holds a storage block, so
                                // this copies the storage block and rebuilds its tile entity at
                                // the destination instead of copying the original block. A block
                                // that could not be packed stays.
                                if (destinationWorld.func_175623_d(destinationCoord)
                                        && currentState.func_177230_c() instanceof BlockStorage) {
                                    // Before writing, func_186028_c gets the destination x and z
                                    // divided by 16 and rounded down, e.g. 37 >> 4 = 2 and -1 >> 4
                                    // = -1.
                                    destinationWorld.func_72863_F().func_186028_c((destinationX + x) >> 4,
                                            (destinationZ + z) >> 4);
                                    // The destination gets the storage block's own state first.
                                    // Its TileEntityStorage is then built from the source tile's
                                    // stored state and tile entity.
                                    destinationWorld.func_175656_a(destinationCoord, currentState);

                                    TileEntity tile = func_145831_w().func_175625_s(currentCoord);
                                    // A storage block without a TileEntityStorage is still moved
                                    // as a bare state and is removed at the source.
                                    if (tile != null && tile instanceof TileEntityStorage) {
                                        TileEntityStorage tstorage = (TileEntityStorage) tile;
                                        destinationWorld.func_175690_a(destinationCoord, new TileEntityStorage(
                                                tstorage.getBlockState(), tstorage.getTileEntity()));
                                        // The source storage tile is invalidated before its block
                                        // is removed so that it no longer holds the packed bounds.
                                        tile.func_145843_s();
                                    }

                                    // The source position is cleared last, so the source tile can
                                    // still be read while the destination copy is made.
                                    func_145831_w().func_175698_g(currentCoord);
                                }
                            }
                        }
                    }
                }

                // Unpack the non-full blocks first, then the full blocks
                BlockPos destination = new BlockPos(destinationX, destinationY, destinationZ);
                for (int x = 0; x < bounds[0]; x++) {
                    for (int y = 0; y < bounds[1]; y++) {
                        for (int z = 0; z < bounds[2]; z++) {
                            BlockPos currentCoord = destination.func_177982_a(x, 1 + y, z);
                            // Only positions holding a TileEntityStorage are unpacked. Blocks that
                            // stood at the destination before the move have no such tile and are
                            // left alone. The test on the stored state's func_185898_k splits this
                            // pass from the next one.
                            if (!destinationWorld.func_175623_d(currentCoord)) {
                                func_145831_w().func_180495_p(currentCoord);
                                TileEntity tile = destinationWorld.func_175625_s(currentCoord);
                                if (tile != null && tile instanceof TileEntityStorage
                                        && !((TileEntityStorage) tile).getBlockState().func_185898_k()) {
                                    unpackBlock(destinationWorld, currentCoord);
                                }
                            }
                        }
                    }
                }

                // The same walk again, now for stored states where func_185898_k holds, so the
                // full blocks are restored after the non-full ones.
                for (int x = 0; x < bounds[0]; x++) {
                    for (int y = 0; y < bounds[1]; y++) {
                        for (int z = 0; z < bounds[2]; z++) {
                            BlockPos currentCoord = destination.func_177982_a(x, 1 + y, z);
                            if (!destinationWorld.func_175623_d(currentCoord)) {
                                func_145831_w().func_180495_p(currentCoord);
                                TileEntity tile = destinationWorld.func_175625_s(currentCoord);
                                if (tile != null && tile instanceof TileEntityStorage
                                        && ((TileEntityStorage) tile).getBlockState().func_185898_k()) {
                                    unpackBlock(destinationWorld, currentCoord);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Restores the block packed at currentCoord in dimensionServer. It sets the stored state in
     * place of the storage block, then puts back the stored tile entity if there is one. The cast
     * needs a TileEntityStorage at that position, and both calls in teleport() check for one
     * first.
     */
    public void unpackBlock(WorldServer dimensionServer, BlockPos currentCoord) {
        TileEntityStorage tileEntityStoarge = (TileEntityStorage) dimensionServer.func_175625_s(currentCoord);
        dimensionServer.func_175656_a(currentCoord, tileEntityStoarge.getBlockState());
        if (tileEntityStoarge.getTileEntity() != null)
            dimensionServer.func_175690_a(currentCoord, tileEntityStoarge.getTileEntity());
    }

    /**
     * Wraps the block at currentCoord in the source world. If the block has a tile entity, a fresh
     * instance of the same class is made, and the data goes through an NBTTagCompound:
     * func_189515_b fills the tag and func_145839_a reads it. The new TileEntityStorage keeps that
     * copy, not the old object.
     */
    private void packBlock(BlockPos currentCoord) {
        IBlockState currentState = func_145831_w().func_180495_p(currentCoord);

        TileEntityStorage tileEntityStorage = new TileEntityStorage();
        tileEntityStorage.setBlockState(currentState);

        TileEntity tile = func_145831_w().func_175625_s(currentCoord);
        if (tile != null) {
            TileEntity entity = null;
            try {
                // The copy needs a no-argument constructor. If that throws, the block is not
                // packed.
                entity = tile.getClass().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            NBTTagCompound tag = new NBTTagCompound();
            tile.func_189515_b(tag);
            entity.func_145839_a(tag);

            // The old tile gets func_145843_s only after its data has been copied into the new
            // instance.
            tile.func_145843_s();

            tileEntityStorage.setTileEntity(entity);
        }

        func_145831_w().func_175698_g(currentCoord);
        // The order is needed: func_175698_g clears the old block, func_175656_a places the
        // storage block, and func_175690_a sets the storage tile last, so the tile lands on the
        // new block.
        func_145831_w().func_175656_a(currentCoord, Teleporters.blockStroage.func_176223_P());
        func_145831_w().func_175690_a(currentCoord, tileEntityStorage);
    }

}
