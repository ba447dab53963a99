// Stand-in for Minecraft's EntityList: an entity's kind is its class name, and an entity of that
// kind is made again from its NBT.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityList {

    public static String func_75621_b(Entity entity) {
        // Minecraft's gives the registered name, or null.
        return entity.getClass().getName();
    }

    public static Entity func_75615_a(NBTTagCompound tag, World world) {
        try {
            Entity entity = (Entity) Class.forName(tag.func_74779_i("id")).getConstructor(World.class).newInstance(world);
            entity.func_70020_e(tag);
            return entity;
        } catch (ReflectiveOperationException exception) {
            return null;
        }
    }
}
