// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;

public class SimpleMenuProvider {
    private final MenuConstructor menuConstructor;

    /**
     * The title is dropped, unlike Minecraft, which keeps it as the display name.
     */
    public SimpleMenuProvider(MenuConstructor menuConstructor, Component title) {
        this.menuConstructor = menuConstructor;
    }

    public AbstractContainerMenu m_7208_(int id, Inventory inventory, ServerPlayer player) {
        return menuConstructor.m_7208_(id, inventory, player);
    }
}
