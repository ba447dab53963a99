// Stand-in for Minecraft's BlockColored: a block of sixteen colours (wool).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockColored extends Block {

    public BlockColored() {
        super(Material.field_151575_d);
        func_149711_c(0.8F);
    }
}
