// Stand-in for Minecraft's IBlockState: a block with its metadata.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockState {

    Block func_177230_c();

    float func_185887_b(World world, BlockPos pos);

    boolean func_185898_k();

    void func_189546_a(World world, BlockPos pos, Block neighbour, BlockPos neighbourPos);
}
