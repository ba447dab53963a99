// Stand-in for Minecraft's EntityPig: a plain living entity.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPig extends EntityLivingBase {

    public EntityPig(World world) {
        super(world);
    }
}
