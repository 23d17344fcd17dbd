// Stand-in, not Forge's own class: only what this project calls.
package net.minecraftforge.network;

import java.util.function.BiPredicate;

import net.minecraft.resources.ResourceLocation;

/**
 * Ignores every setting; Forge builds the channel from them.
 */
public class ChannelBuilder {
    public static ChannelBuilder named(ResourceLocation name) {
        return new ChannelBuilder();
    }

    public ChannelBuilder optional() {
        return this;
    }

    public ChannelBuilder acceptedVersions(BiPredicate<Object, Integer> test) {
        return this;
    }

    public ChannelBuilder networkProtocolVersion(int version) {
        return this;
    }

    public SimpleChannel simpleChannel() {
        return new SimpleChannel();
    }
}
