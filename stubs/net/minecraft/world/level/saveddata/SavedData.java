// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.world.level.saveddata;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        // The flag stays set, unlike Minecraft, which clears it after saving.
        dirty = true;
    }

    public boolean m_77764_() {
        return dirty;
    }

    public record Factory<T extends SavedData>(Supplier<T> constructor, Function<CompoundTag, T> deserializer) {
    }
}
