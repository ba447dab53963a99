/*
 * Item, one per stack, that links teleporters in two steps. Using it with player.func_70093_af()
 * true on a teleporter block, while the stack holds no complete destination, stores that
 * teleporter's position and dimension in the stack. Using it again on the server on another
 * teleporter sets the stored values as that block's destination, sends a PacketTeleporterUpdate to
 * the player and clears the stack's tag. isValidItem decides which step applies, and the tooltip
 * shows a stored destination.
 */
package de.solvitia.teleporters.item;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.block.BlockTeleporterBase;
import de.solvitia.teleporters.network.PacketTeleporterUpdate;
import de.solvitia.teleporters.tileentity.TileEntityTeleporterBase;
import de.solvitia.teleporters.util.References;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemTeleporterConnector extends ItemTeleporters {

    public ItemTeleporterConnector() {
        super(References.TELEPORTER_CONNECTOR_ITEM_NAME);
        func_77625_d(1);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        // The linking step needs a complete destination and runs only when world.field_72995_K is
        // false.
        if (player.func_70093_af() && isValidItem(stack) && !world.field_72995_K) {
            Block block = world.func_180495_p(pos).func_177230_c();
            if (block != null && block instanceof BlockTeleporterBase) {
                if (world.func_175625_s(pos) != null && world.func_175625_s(pos) instanceof TileEntityTeleporterBase) {
                    TileEntityTeleporterBase tileEntity = (TileEntityTeleporterBase) world.func_175625_s(pos);
                    // These reads cannot fail here because isValidItem already confirmed all four
                    // keys.
                    int destinationX = stack.func_77978_p().func_74762_e("destinationX");
                    int destinationY = stack.func_77978_p().func_74762_e("destinationY");
                    int destinationZ = stack.func_77978_p().func_74762_e("destinationZ");
                    int destinationDimensionID = stack.func_77978_p().func_74762_e("destinationDimensionID");
                    // onBlockDestroyed runs on the target before its new link and destination are
                    // set.
                    tileEntity.onBlockDestroyed();
                    tileEntity.setLinked(true);
                    tileEntity.setDestinationX(destinationX);
                    tileEntity.setDestinationY(destinationY);
                    tileEntity.setDestinationZ(destinationZ);
                    tileEntity.setDestinationDimensionID(destinationDimensionID);
                    // The packet carries the target's own position and dimension, the new
                    // destination and true, and goes only to the player who used the item.
                    Teleporters.instance.sendToPlayer(player, new PacketTeleporterUpdate(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), world.field_73011_w.getDimension(), destinationX, destinationY, destinationZ, destinationDimensionID, true));
                    // Clearing the tag means each recorded destination links one teleporter; the
                    // next use records a new one.
                    stack.func_77982_d(null);
                    return EnumActionResult.SUCCESS;
                } else {
                    return EnumActionResult.FAIL;
                }
            } else if (world.func_175623_d(pos)) {
                stack.func_77982_d(null);
                return EnumActionResult.SUCCESS;
            } else {
                return EnumActionResult.FAIL;
            }
        } else if (player.func_70093_af()) {
            Block block = world.func_180495_p(pos).func_177230_c();
            if (block != null && block instanceof BlockTeleporterBase) {
                if (world.func_175625_s(pos) != null && world.func_175625_s(pos) instanceof TileEntityTeleporterBase) {
                    TileEntityTeleporterBase tileEntity = (TileEntityTeleporterBase) world.func_175625_s(pos);
                    // A fresh compound replaces any earlier tag, so an incomplete old destination
                    // does not mix with the new one.
                    stack.func_77982_d(new NBTTagCompound());
                    tileEntity.onBlockDestroyed();
                    stack.func_77978_p().func_74768_a("destinationX", tileEntity.func_174877_v().func_177958_n());
                    stack.func_77978_p().func_74768_a("destinationY", tileEntity.func_174877_v().func_177956_o());
                    stack.func_77978_p().func_74768_a("destinationZ", tileEntity.func_174877_v().func_177952_p());
                    // The dimension comes from the tile entity's own world rather than the world
                    // passed to this method.
                    stack.func_77978_p().func_74768_a("destinationDimensionID", tileEntity.func_145831_w().field_73011_w.getDimension());
                    return EnumActionResult.SUCCESS;
                } else {
                    return EnumActionResult.FAIL;
                }
            } else {
                return EnumActionResult.FAIL;
            }
        } else {
            return EnumActionResult.FAIL;
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // Nothing is added to the tooltip unless all four destination keys are present.
        if (isValidItem(stack)) {
            tooltip.add(I18n.func_135052_a("random.linked") + ":");
            tooltip.add("X: " + stack.func_77978_p().func_74762_e("destinationX"));
            tooltip.add("Y: " + stack.func_77978_p().func_74762_e("destinationY"));
            tooltip.add("Z: " + stack.func_77978_p().func_74762_e("destinationZ"));
            tooltip.add(I18n.func_135052_a("random.dimension") + ": " + stack.func_77978_p().func_74762_e("destinationDimensionID"));
        }
    }

    /**
     * Returns true only when the tag exists and holds all four destination keys; a null tag or any
     * single missing key gives false.
     */
    public boolean isValidItem(ItemStack stack) {
        if (stack.func_77978_p() != null) {
            if (!stack.func_77978_p().func_74764_b("destinationX") || !stack.func_77978_p().func_74764_b("destinationY") || !stack.func_77978_p().func_74764_b("destinationZ") || !stack.func_77978_p().func_74764_b("destinationDimensionID")) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
