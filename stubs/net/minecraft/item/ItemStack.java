// Stand-in for Minecraft's ItemStack: an item with count, metadata and NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        // The metadata is kept as given, even when negative; Minecraft's constructor raises a
        // negative damage to 0.
        this.itemDamage = meta;
    }

    /** Reads a stack written by func_77955_b; an unknown or missing id gives an empty stack. */
    public ItemStack(NBTTagCompound tag) {
        this.item = GameRegistry.getItem(new ResourceLocation(tag.func_74779_i("id")));
        this.stackSize = tag.func_74762_e("Count");
        this.itemDamage = Math.max(0, tag.func_74762_e("Damage"));
        if (tag.func_74764_b("tag")) this.stackTagCompound = tag.func_74775_l("tag").func_74737_b();
    }

    public boolean func_190926_b() {
        // Minecraft also counts the air item and a damage outside -32768..65535 as empty; this
        // stub does not.
        return this == field_190927_a || item == null || stackSize <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    public void func_190920_e(int count) {
        this.stackSize = count;
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public int func_77976_d() {
        return item == null ? 64 : item.func_77639_j();
    }

    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.stackTagCompound = tag;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74778_a("id", item == null || item.getRegistryName() == null ? "minecraft:air" : item.getRegistryName().toString());
        // Count and Damage are written as ints here; Minecraft writes Count as a byte and Damage
        // as a short.
        tag.func_74768_a("Count", stackSize);
        tag.func_74768_a("Damage", itemDamage);
        if (stackTagCompound != null) tag.func_74782_a("tag", stackTagCompound.func_74737_b());
        return tag;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, func_190916_E());
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        stackSize -= taken;
        return split;
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + (item == null ? "air" : item.getRegistryName()) + "@" + itemDamage;
    }
}
