// Stand-in for the multipart library's BlockMultipart: a plain block class the multipart check
// finds by name.
package codechicken.multipart;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockMultipart extends Block {

    public BlockMultipart() {
        super(Material.field_151576_e);
    }
}
