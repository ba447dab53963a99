// Stand-in for Minecraft's PlayerInteractionManager: a player's game mode and world, and the right
// click on a block or in the air as either side plays it.
package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class PlayerInteractionManager {
    private World world;
    private GameType gameType = GameType.SURVIVAL;

    public PlayerInteractionManager(World world) {
        this.world = world;
    }

    public void func_73080_a(WorldServer world) {
        this.world = world;
    }

    public GameType func_73081_b() {
        return gameType;
    }

    /**
     * The block is activated unless the player sneaks with something in hand; when it does not
     * take the click, the held item is used on it.
     */
    public static EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Minecraft also treats spectators and creative players apart and fires Forge's click
        // event; this stub does none of that.
        boolean holding = !player.func_184614_ca().func_190926_b() || !player.func_184592_cb().func_190926_b();
        if (!(player.func_70093_af() && holding)) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) return EnumActionResult.SUCCESS;
        }
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        return stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }

    public static EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        return stack.func_77973_b().func_77659_a(world, player, hand).getType();
    }
}
