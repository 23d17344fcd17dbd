// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only byte, int, string, list and compound values, where Minecraft's class has every NBT
 * tag type.
 */
public class CompoundTag implements Tag {
    private static final int BYTE = 1, INT = 3, STRING = 8, LIST = 9, COMPOUND = 10;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        m_128344_(key, (byte) (value ? 1 : 0));
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    /**
     * Shares the other tag's values and overwrites nested compounds, unlike Minecraft, which
     * copies each value and merges a compound into an existing one.
     */
    public CompoundTag m_128391_(CompoundTag other) {
        values.putAll(other.values);
        return this;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String text ? text : "";
    }

    /**
     * Ignores the type, unlike Minecraft, which gives an empty list when a non-empty list holds
     * elements of another type.
     */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list ? list : new ListTag();
    }

    /** Writes the binary NBT payload: for each entry its type, name and value, then 0. */
    public void write(DataOutput out) throws IOException {
        write(out, this);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        return (CompoundTag) read(in, COMPOUND);
    }

    private static int type(Object value) {
        return value instanceof Byte ? BYTE : value instanceof Integer ? INT : value instanceof String ? STRING : value instanceof ListTag ? LIST : COMPOUND;
    }

    private static void write(DataOutput out, Object value) throws IOException {
        if (value instanceof Byte b) {
            out.writeByte(b);
        } else if (value instanceof Integer i) {
            out.writeInt(i);
        } else if (value instanceof String s) {
            out.writeUTF(s);
        } else if (value instanceof ListTag list) {
            out.writeByte(list.isEmpty() ? 0 : type(list.get(0)));
            out.writeInt(list.size());
            for (Tag tag : list) {
                write(out, tag);
            }
        } else {
            for (Map.Entry<String, Object> entry : ((CompoundTag) value).values.entrySet()) {
                out.writeByte(type(entry.getValue()));
                out.writeUTF(entry.getKey());
                write(out, entry.getValue());
            }
            out.writeByte(0);
        }
    }

    private static Object read(DataInput in, int type) throws IOException {
        if (type == BYTE) {
            return in.readByte();
        } else if (type == INT) {
            return in.readInt();
        } else if (type == STRING) {
            return in.readUTF();
        } else if (type == LIST) {
            int elementType = in.readByte();
            ListTag list = new ListTag();
            for (int i = in.readInt(); i > 0; i--) {
                list.add((Tag) read(in, elementType));
            }
            return list;
        }
        CompoundTag tag = new CompoundTag();
        for (int entryType = in.readByte(); entryType != 0; entryType = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, read(in, entryType));
        }
        return tag;
    }
}
