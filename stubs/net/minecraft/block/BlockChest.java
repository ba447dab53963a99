// Stand-in for Minecraft's BlockChest: a block with a chest tile entity that does not fill its cube.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends Block {

    public BlockChest() {
        super(Material.field_151575_d);
        fullBlock = false;
        func_149711_c(2.5F);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityChest();
    }
}
