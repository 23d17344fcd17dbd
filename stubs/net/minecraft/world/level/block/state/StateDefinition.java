// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {
    private final Builder<O, S> builder;

    public StateDefinition(Builder<O, S> builder) {
        this.builder = builder;
    }

    /** The state with the first value of each property: true for a boolean. */
    public BlockState m_61090_() {
        Map<BooleanProperty, Boolean> values = new HashMap<>();
        builder.properties.forEach(property -> values.put(property, true));
        return new BlockState(builder.owner, values);
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<BooleanProperty> properties = new ArrayList<>();

        public Builder(Block owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(BooleanProperty... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
