/*
 * Moves the single block directly above the teleporter to the position one above destinationX,
 * destinationY, destinationZ in the world for destinationDimensionID, and carries its tile entity
 * along. The move stops, with both sides unchanged, when MultipartChecker reports the block, when
 * its func_185887_b value is negative, when the destination world is null, or when the target
 * position is not func_175623_d.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.block.BlockBlockTeleporter;
import de.solvitia.teleporters.util.MultipartChecker;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class TileEntityBlockTeleporter extends TileEntityTeleporterBase {

    public TileEntityBlockTeleporter() {
        super(BlockBlockTeleporter.class);
    }

    @Override
    protected void teleport() {
        if (!func_145831_w().func_175623_d(func_174877_v().func_177982_a(0, 1, 0))) {
            BlockPos blockToTeleportPos = func_174877_v().func_177982_a(0, 1, 0);
            IBlockState blockStateToTeleport = func_145831_w().func_180495_p(blockToTeleportPos);
            if (!MultipartChecker.isMultipart(this, blockToTeleportPos)
                    && blockStateToTeleport.func_185887_b(func_145831_w(), blockToTeleportPos) >= 0F) {
                BlockPos destination = new BlockPos(destinationX, destinationY + 1, destinationZ);
                WorldServer destinationWorld = DimensionManager.getWorld(destinationDimensionID);
                if (destinationWorld != null && destinationWorld.func_175623_d(destination)) {
                    // The destination x and z are shifted right by 4 before func_186028_c, e.g.
                    // 100 >> 4 = 6. The state is then written ahead of the tile entity.
                    destinationWorld.func_72863_F().func_186028_c(destinationX >> 4, destinationZ >> 4);
                    destinationWorld.func_175656_a(destination, blockStateToTeleport);

                    if (func_145831_w().func_175625_s(blockToTeleportPos) != null) {
                        TileEntity tile = null;
                        try {
                            // The tile entity is copied through a fresh instance and NBT. If its
                            // constructor fails, the block stays where it is.
                            tile = func_145831_w().func_175625_s(blockToTeleportPos).getClass().newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The state has already been placed at the destination, so it is
                            // removed again here to undo the half-done move.
                            destinationWorld.func_175698_g(destination);
                            return;
                        }
                        // The source's func_189515_b fills this tag, and the new instance's
                        // func_145839_a reads it back.
                        NBTTagCompound tag = new NBTTagCompound();
                        func_145831_w().func_175625_s(blockToTeleportPos).func_189515_b(tag);
                        tile.func_145839_a(tag);
                        destinationWorld.func_175690_a(destination, tile);
                        // The source tile is invalidated only after its copy has been placed, and
                        // before the source position is cleared.
                        func_145831_w().func_175625_s(blockToTeleportPos).func_145843_s();
                    }
                    // A block without a tile entity skips the copy but still gets this call and
                    // the removal at the source.
                    destinationWorld.func_184138_a(destination, Blocks.field_150350_a.func_176223_P(),
                            blockStateToTeleport, 2);

                    func_145831_w().func_175698_g(blockToTeleportPos);
                }
            }
        }
    }

}
