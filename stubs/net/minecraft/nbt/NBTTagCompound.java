// Stand-in for Minecraft's NBTTagCompound: named values (ints, doubles, strings, booleans as bytes
// and nested compounds); a missing key reads as 0, "", false or an empty compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

    public void func_74768_a(String key, int value) {
        tagMap.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = tagMap.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, value);
    }

    public double func_74769_h(String key) {
        Object value = tagMap.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void func_74757_a(String key, boolean value) {
        tagMap.put(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = tagMap.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    public NBTBase func_74781_a(String key) {
        Object value = tagMap.get(key);
        // Numbers and strings are kept as plain Java values, so this gives null for them where
        // Minecraft returns their tag object.
        return value instanceof NBTBase ? (NBTBase) value : null;
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = tagMap.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
            Object value = entry.getValue();
            copy.tagMap.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) other).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map as {key=value}, not in Minecraft's {key:value} tag text.
        return tagMap.toString();
    }
}
