/*
 * When redstone power turns on, each player standing in the teleporter's box goes to the
 * destination stored on the first destination manager in their inventory. The manager's NBT
 * supplies currentDimensionID and currentX/Y/Z. The move only happens if the block at that point
 * in that dimension is a BlockAdvancedTeleporter. A player in another dimension is first
 * transferred with TeleportationHelper, then set to the centre of the block above the destination.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.block.BlockAdvancedTeleporter;
import de.solvitia.teleporters.item.ItemDestinationManager;
import de.solvitia.teleporters.util.TeleportationHelper;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class TileEntityAdvancedTeleporter extends TileEntityTeleporters
{
    /**
     * The parent setter always runs first; teleporting only follows when isRedstonePowered is
     * true, func_145830_o() is true and field_72995_K is false.
     */
    @Override
    public void setRedstonePowered(boolean isRedstonePowered)
    {
        super.setRedstonePowered(isRedstonePowered);

        if (isRedstonePowered && func_145830_o() && !func_145831_w().field_72995_K)
        {
            // The box spans func_174877_v() to func_174877_v() + (1, 2, 1); for a teleporter at
            // (10, 64, 10) that is (10, 64, 10) to (11, 66, 11).
            List<EntityPlayerMP> players = func_145831_w().func_72872_a(EntityPlayerMP.class, new AxisAlignedBB(func_174877_v(), func_174877_v().func_177982_a(1, 2, 1)));

            for (EntityPlayerMP player : players)
            {
                ItemStack manager = null;
                //Search for a manager on the player
                for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
                {
                    // Slots are searched in index order, and the first manager found is used even
                    // without currentName; if none is found, manager stays null and the player
                    // gets the same manager.noGroupSelected message.
                    if (!player.field_71071_by.func_70301_a(i).func_190926_b() && player.field_71071_by.func_70301_a(i).func_77973_b() instanceof ItemDestinationManager)
                    {
                        //Found one
                        manager = player.field_71071_by.func_70301_a(i);
                        break;
                    }
                }

                //Check if the manager is there and if it has a group selected
                if (manager != null && manager.func_77978_p() != null && manager.func_77978_p().func_74764_b("currentName"))
                {
                    //Get server
                    MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

                    //Get the world of the destination point
                    WorldServer world = server.func_71218_a(manager.func_77978_p().func_74762_e("currentDimensionID"));

                    // The destination block is only read when the world exists; a destination that
                    // is not an advanced teleporter leaves the player in place with no message.
                    Block block = world != null ? world.func_180495_p(new BlockPos(manager.func_77978_p().func_74762_e("currentX"), manager.func_77978_p().func_74762_e("currentY"), manager.func_77978_p().func_74762_e("currentZ"))).func_177230_c() : null;

                    //Check if all objects have valid references
                    if (world != null && block != null && block instanceof BlockAdvancedTeleporter)
                    {
                        //Get the destination from the manager
                        int destinationDimensionID = manager.func_77978_p().func_74762_e("currentDimensionID");
                        int destinationX = manager.func_77978_p().func_74762_e("currentX");
                        int destinationY = manager.func_77978_p().func_74762_e("currentY");
                        // For the dimension transfer these go into a BlockPos, which floors x +
                        // 0.5 back to x, also for negatives (-5 + 0.5 = -4.5 floors to -5); the
                        // exact centre is applied afterwards.
                        int destinationZ = manager.func_77978_p().func_74762_e("currentZ");
                        //Check if the player is not in the target dimension
                        if (player.field_71093_bK != destinationDimensionID)
                        {
                            //Transfer player to target dimension
                            TeleportationHelper.transferPlayerToDimension(player, destinationDimensionID, new BlockPos(destinationX + 0.5F, destinationY + 1F, destinationZ + 0.5F));
                        }
                        //Move player to destination point
                        player.func_70012_b(destinationX + 0.5F, destinationY + 1F, destinationZ + 0.5F, player.field_70177_z, player.field_70125_A);
                        // func_70012_b and func_70634_a get the same centred coordinates;
                        // func_70012_b also passes the player's current field_70177_z and
                        // field_70125_A.
                        if (player instanceof EntityPlayerMP)
                        {
                            player.func_70634_a(destinationX + 0.5F, destinationY + 1F, destinationZ + 0.5F);
                        }
                    }
                }
                else
                {
                    //No group selected; the player's client translates the key
                    player.func_145747_a(new TextComponentTranslation("manager.noGroupSelected"));
                }
            }
        }
    }
}
