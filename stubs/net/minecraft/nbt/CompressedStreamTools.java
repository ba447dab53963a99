// Stand-in for Minecraft's CompressedStreamTools: reads and writes a compound to a gzipped file,
// each value as a type byte, its name and its payload.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {

    public static NBTTagCompound func_74797_a(File file) throws IOException {
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            return readCompound(in);
        }
    }

    public static void func_74795_b(NBTTagCompound compound, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            writeCompound(compound, out);
        }
    }

    /**
     * Unlike Minecraft's format, the root gets no type byte or name of its own, and only byte,
     * int, double, string and compound values are written; any other value is skipped.
     */
    private static void writeCompound(NBTTagCompound compound, DataOutputStream out) throws IOException {
        for (Map.Entry<String, Object> entry : compound.tagMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Byte) {
                out.writeByte(1);
                out.writeUTF(entry.getKey());
                out.writeByte((Byte) value);
            } else if (value instanceof Integer) {
                out.writeByte(3);
                out.writeUTF(entry.getKey());
                out.writeInt((Integer) value);
            } else if (value instanceof Double) {
                out.writeByte(6);
                out.writeUTF(entry.getKey());
                out.writeDouble((Double) value);
            } else if (value instanceof String) {
                out.writeByte(8);
                out.writeUTF(entry.getKey());
                out.writeUTF((String) value);
            } else if (value instanceof NBTTagCompound) {
                out.writeByte(10);
                out.writeUTF(entry.getKey());
                writeCompound((NBTTagCompound) value, out);
            }
        }
        out.writeByte(0);
    }

    private static NBTTagCompound readCompound(DataInputStream in) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        // Any other type id throws here, where Minecraft also reads shorts, longs, floats, lists
        // and arrays.
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            switch (type) {
                case 1: compound.tagMap.put(key, in.readByte()); break;
                case 3: compound.tagMap.put(key, in.readInt()); break;
                case 6: compound.tagMap.put(key, in.readDouble()); break;
                case 8: compound.tagMap.put(key, in.readUTF()); break;
                case 10: compound.tagMap.put(key, readCompound(in)); break;
                default: throw new IOException("Unknown tag type " + type);
            }
        }
        return compound;
    }
}
