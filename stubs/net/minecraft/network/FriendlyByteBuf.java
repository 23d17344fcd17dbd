// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public void m_130064_(BlockPos pos) {
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        writeInt(pos.m_123343_());
    }

    /**
     * Reads an int length and ignores maxLength, unlike Minecraft, which reads a VarInt length and
     * throws past the limit.
     */
    public String m_130136_(int maxLength) {
        return source.readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
    }

    public void m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    /** A compound tag as a type byte (0 for null) and its binary NBT. */
    public CompoundTag m_130260_() {
        // There is no size limit, unlike Minecraft's reader.
        try {
            return source.readByte() == 0 ? null : CompoundTag.read(new ByteBufInputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void m_130079_(CompoundTag tag) {
        source.writeByte(tag == null ? 0 : 10);
        try {
            if (tag != null) {
                tag.write(new ByteBufOutputStream(source));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
