/*
 * Item, one per stack, that collects teleporter destinations in its own NBT. Main-hand use on an
 * advanced teleporter, with player.func_70093_af() true, appends a numbered destination entry. The
 * tooltip shows a selection held under "current*" keys, which this class reads but never writes.
 * Main-hand right-click with player.func_70093_af() false, in the branch where world.field_72995_K
 * is false, opens the destination manager GUI through GuiHandler.
 */
package de.solvitia.teleporters.item;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.block.BlockAdvancedTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedTeleporter;
import de.solvitia.teleporters.util.References;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDestinationManager extends ItemTeleporters {

    public ItemDestinationManager() {
        super(References.DESTINATION_MANAGER_ITEM_NAME);
        func_77625_d(1);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only main-hand use with player.func_70093_af() true records anything; off-hand use falls
        // through to the result below.
        if (player.func_70093_af() && hand == EnumHand.MAIN_HAND) {
            ItemStack stack = player.func_184586_b(hand);
            // Both the block and its tile entity must be the advanced teleporter types, so a
            // mismatched tile entity at the position is ignored.
            if (world.func_180495_p(pos).func_177230_c() instanceof BlockAdvancedTeleporter && world.func_175625_s(pos) instanceof TileEntityAdvancedTeleporter) {
                TileEntityAdvancedTeleporter tileEntity = (TileEntityAdvancedTeleporter) world.func_175625_s(pos);

                // On the first recording the tag is created with a count of 0, so the read below
                // always finds a value.
                if (stack.func_77978_p() == null) {
                    stack.func_77982_d(new NBTTagCompound());
                    stack.func_77978_p().func_74768_a("destinations", 0);
                }

                // Entries are numbered by the count before it is incremented: with "destinations"
                // at 2, this writes "destination_2" and stores 3. Each entry gets the default
                // name, the tile entity's position and the world's dimension.
                int destinations = stack.func_77978_p().func_74762_e("destinations");
                stack.func_77978_p().func_74768_a("destinations", destinations + 1);
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74778_a("name", "New Destination");
                tag.func_74768_a("x", tileEntity.func_174877_v().func_177958_n());
                tag.func_74768_a("y", tileEntity.func_174877_v().func_177956_o());
                tag.func_74768_a("z", tileEntity.func_174877_v().func_177952_p());
                tag.func_74768_a("dimensionID", world.field_73011_w.getDimension());
                stack.func_77978_p().func_74782_a("destination_" + destinations, tag);
            }
        }
        // FAIL is returned in every case, including after a destination was recorded.
        return EnumActionResult.FAIL;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // All five "current*" keys must be present; if any is missing, or there is no tag, only
        // the nothing-selected line is shown.
        if (stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("currentX") && stack.func_77978_p().func_74764_b("currentY") && stack.func_77978_p().func_74764_b("currentZ") && stack.func_77978_p().func_74764_b("currentDimensionID") && stack.func_77978_p().func_74764_b("currentName")) {
            tooltip.add(I18n.func_135052_a("random.currentSelected") + ":");
            tooltip.add(I18n.func_135052_a("random.name") + ": " + stack.func_77978_p().func_74779_i("currentName"));
            tooltip.add("X: " + stack.func_77978_p().func_74762_e("currentX"));
            tooltip.add("Y: " + stack.func_77978_p().func_74762_e("currentY"));
            tooltip.add("Z: " + stack.func_77978_p().func_74762_e("currentZ"));
            tooltip.add(I18n.func_135052_a("random.dimension") + ": " + stack.func_77978_p().func_74762_e("currentDimensionID"));
        } else {
            tooltip.add(I18n.func_135052_a("random.nothingSelected"));
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        if (!world.field_72995_K && !player.func_70093_af() && hand == EnumHand.MAIN_HAND) {
            // The player's coordinates are truncated to ints and passed as the GUI position;
            // GuiHandler looks up a tile entity there but builds the destination manager GUI
            // without it.
            player.openGui(Teleporters.instance, References.DESTINATION_MANAGER_GUI_ID, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
        }
        // PASS with the held stack is returned whether or not the GUI was opened.
        return new ActionResult(EnumActionResult.PASS, player.func_184586_b(hand));
    }
}
