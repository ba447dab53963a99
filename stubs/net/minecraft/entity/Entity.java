// Stand-in for Minecraft's Entity: position, rotation, dimension, world and dead flag, saved to NBT.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID;

    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;
    public int field_71093_bK;
    public World field_70170_p;
    public boolean field_70128_L;
    private final int entityId = nextEntityID++;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
        if (world != null) field_71093_bK = world.field_73011_w.getDimension();
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public void func_70029_a(World world) {
        this.field_70170_p = world;
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** Squared distance from the block's corner to this entity. */
    public double func_174818_b(BlockPos pos) {
        double dx = pos.func_177958_n() - field_70165_t;
        double dy = pos.func_177956_o() - field_70163_u;
        double dz = pos.func_177952_p() - field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void func_145747_a(ITextComponent component) {
    }

    /**
     * Does nothing here; Minecraft's runs the entity's update.
     */
    public void func_70071_h_() {
    }

    /**
     * Writes flat PosX to Pitch keys, where Minecraft's writes Pos and Rotation lists.
     */
    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        tag.func_74780_a("PosX", field_70165_t);
        tag.func_74780_a("PosY", field_70163_u);
        tag.func_74780_a("PosZ", field_70161_v);
        tag.func_74780_a("Yaw", field_70177_z);
        tag.func_74780_a("Pitch", field_70125_A);
        tag.func_74768_a("Dimension", field_71093_bK);
        func_70014_b(tag);
        return tag;
    }

    public void func_70020_e(NBTTagCompound tag) {
        func_70012_b(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"), (float) tag.func_74769_h("Yaw"), (float) tag.func_74769_h("Pitch"));
        field_71093_bK = tag.func_74762_e("Dimension");
        func_70037_a(tag);
    }

    protected void func_70014_b(NBTTagCompound tag) {
    }

    protected void func_70037_a(NBTTagCompound tag) {
    }
}
