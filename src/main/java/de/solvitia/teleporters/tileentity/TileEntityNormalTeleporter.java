/*
 * Teleports living entities and dropped items standing on this block to the linked destination
 * whenever the base class calls teleport(). Each entity found in a box above the block first
 * crosses dimensions through TeleportationHelper if its dimension differs from the destination. It
 * is then placed at the centre of the destination block, one block up.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.block.BlockNormalTeleporter;
import de.solvitia.teleporters.util.TeleportationHelper;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class TileEntityNormalTeleporter extends TileEntityTeleporterBase {

    public TileEntityNormalTeleporter() {
        super(BlockNormalTeleporter.class);
    }

    @Override
    protected void teleport() {
        // The box runs from this block's position to that position offset by (1, 2, 1), so a
        // teleporter at (5, 70, 5) covers (5, 70, 5) to (6, 72, 6): the block itself and the space
        // above it.
        List<EntityLivingBase> entityLivings = func_145831_w().func_72872_a(EntityLivingBase.class, new AxisAlignedBB(func_174877_v(), func_174877_v().func_177982_a(1, 2, 1)));
        for (EntityLivingBase entityLiving : entityLivings) {
            if (entityLiving.field_71093_bK != destinationDimensionID) {
                if (entityLiving instanceof EntityPlayerMP)
                    TeleportationHelper.transferPlayerToDimension((EntityPlayerMP) entityLiving, destinationDimensionID, new BlockPos(destinationX + .5F, destinationY + 1f, destinationZ + .5F));
                else
                    TeleportationHelper.transferEntityToDimension(entityLiving, destinationDimensionID, new BlockPos(destinationX + .5F, destinationY + 1f, destinationZ + .5F));
            }
            // Runs for every entity, not only those that changed dimension, and keeps its current
            // rotation; destination (10, 64, -3) gives (10.5, 65, -2.5).
            entityLiving.func_70012_b(destinationX + .5F, destinationY + 1f, destinationZ + .5F, entityLiving.field_70177_z, entityLiving.field_70125_A);
            if (entityLiving instanceof EntityPlayerMP)
                entityLiving.func_70634_a(destinationX + .5F, destinationY + 1f, destinationZ + .5F);
        }

        List<EntityItem> entityItems = func_145831_w().func_72872_a(EntityItem.class, new AxisAlignedBB(func_174877_v(), func_174877_v().func_177982_a(1, 2, 1)));
        for (EntityItem entityItem : entityItems) {
            if (entityItem.field_71093_bK != destinationDimensionID)
                TeleportationHelper.transferEntityToDimension(entityItem, destinationDimensionID, new BlockPos(destinationX + .5F, destinationY + 1f, destinationZ + .5F));
            entityItem.func_70107_b(destinationX + .5F, destinationY + 1f, destinationZ + .5F);
        }
    }

}
