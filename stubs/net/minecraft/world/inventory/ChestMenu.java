// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final PlayerEnderChestContainer container;

    private ChestMenu(PlayerEnderChestContainer container) {
        this.container = container;
    }

    /**
     * Ignores the id and inventory and makes no slots, unlike Minecraft.
     */
    public static ChestMenu m_39237_(int id, Inventory inventory, PlayerEnderChestContainer container) {
        return new ChestMenu(container);
    }

    public PlayerEnderChestContainer m_39261_() {
        return container;
    }
}
