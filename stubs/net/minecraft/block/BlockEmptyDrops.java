// Stand-in for Minecraft's BlockEmptyDrops: a block that drops nothing (bedrock, unbreakable).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockEmptyDrops extends Block {

    public BlockEmptyDrops() {
        super(Material.field_151576_e);
        func_149711_c(-1.0F);
    }
}
