// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.nbt;

public interface Tag {
}
