// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.client.gui;

public class Font {
}
