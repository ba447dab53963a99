// Stand-in for Minecraft's BlockStone: stone.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStone extends Block {

    public BlockStone() {
        super(Material.field_151576_e);
        func_149711_c(1.5F);
    }
}
