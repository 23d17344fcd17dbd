// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final ResourceLocation f_12963_ = new ResourceLocation("minecraft", "open_enderchest");
}
