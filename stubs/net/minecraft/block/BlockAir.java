// Stand-in for Minecraft's BlockAir: air, which fills no cube.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAir extends Block {

    public BlockAir() {
        super(Material.field_151579_a);
        fullBlock = false;
    }
}
