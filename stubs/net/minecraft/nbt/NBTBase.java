// Stand-in for Minecraft's NBTBase: the base of the named binary tags.
package net.minecraft.nbt;

public abstract class NBTBase {

    public abstract NBTBase func_74737_b();
}
