// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer {
    private final ServerLevel level;
    private final String name;
    private final Inventory inventory = new Inventory();
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
    private final CompoundTag persistentData = new CompoundTag();
    /** Awarded stats and how often. */
    public final Map<ResourceLocation, Integer> stats = new HashMap<>();
    public AbstractContainerMenu f_36096_;
    public double x, y, z;
    /** What the server's op list grants this player. */
    public int permissionLevel;

    /** Joins the level as a player of that name. */
    public ServerPlayer(ServerLevel level, String name) {
        this.level = level;
        this.name = name;
        // Construction adds the player to the level's list, unlike Minecraft, where the server
        // adds a player to its level when placing it.
        level.m_6907_().add(this);
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public String m_6302_() {
        return name;
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel m_284548_() {
        return level;
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** The first inventory slot is the selected one. */
    public ItemStack m_21205_() {
        List<ItemStack> items = inventory.f_35974_;
        return items.isEmpty() ? ItemStack.f_41583_ : items.get(0);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public PlayerEnderChestContainer m_36327_() {
        return enderChest;
    }

    public void m_5893_(SimpleMenuProvider provider) {
        // Always uses id 1 and tells no client, unlike Minecraft, which picks the next container
        // id and opens the screen on the client.
        f_36096_ = provider.m_7208_(1, inventory, this);
    }

    public void m_36220_(ResourceLocation stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
