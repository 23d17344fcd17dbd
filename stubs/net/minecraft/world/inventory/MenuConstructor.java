// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

public interface MenuConstructor {
    AbstractContainerMenu m_7208_(int id, Inventory inventory, ServerPlayer player);
}
