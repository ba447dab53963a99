// Stand-in for Minecraft's TileEntity (with Forge's capability and chunk hooks): the data of a
// block at a position of a world.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class TileEntity {
    protected World world;
    protected BlockPos pos = new BlockPos(0, 0, 0);
    protected boolean tileEntityInvalid;

    public World func_145831_w() {
        return world;
    }

    public boolean func_145830_o() {
        return world != null;
    }

    public void func_145834_a(World world) {
        this.world = world;
    }

    public BlockPos func_174877_v() {
        return pos;
    }

    public void func_174878_a(BlockPos pos) {
        this.pos = pos;
    }

    public void func_145839_a(NBTTagCompound tag) {
        pos = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        String id = GameRegistry.getTileEntityName(getClass());
        // An unregistered class just gets no id here; Minecraft throws a RuntimeException instead.
        if (id != null) tag.func_74778_a("id", id);
        tag.func_74768_a("x", pos.func_177958_n());
        tag.func_74768_a("y", pos.func_177956_o());
        tag.func_74768_a("z", pos.func_177952_p());
        return tag;
    }

    public void func_145843_s() {
        tileEntityInvalid = true;
    }

    public boolean func_145837_r() {
        return tileEntityInvalid;
    }

    public void func_145829_t() {
        tileEntityInvalid = false;
    }

    public void onChunkUnload() {
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }
}
