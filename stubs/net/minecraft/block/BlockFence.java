// Stand-in for Minecraft's BlockFence: a block that does not fill its cube.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFence extends Block {

    public BlockFence() {
        super(Material.field_151575_d);
        fullBlock = false;
        func_149711_c(2.0F);
    }
}
