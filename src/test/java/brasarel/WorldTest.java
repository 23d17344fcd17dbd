/*
 * Checks the world-settings messages. saveRandomData stores seventeen values in the overworld's
 * saved data and echoes them to the client copies, and callRandomData brings them back.
 * saveItemsRandomData stores an item list. Non-operators change nothing, and the saved data
 * round-trips. server() and client() read the values in the message's argument order, so both can
 * be compared with SAVED.
 */
package brasarel;

import static brasarel.Data.Server.World.*;
import static org.junit.jupiter.api.Assertions.*;

import brasarel.Data.Client.World;
import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WorldTest {
    /** The settings saved below, in the order of the server's getters; can_hack as 1. */
    private static final int[] SAVED = {1, 2, 3, 4, 5, 6, 7, 1, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    private final Host host = new Host();

    private static void save() {
        Network.sendToServer(new Network.Server.saveRandomData(1, 2, 3, 4, 5, 6, 7, true, 8, 9, 10, 11, 12, 13, 14, 15, 16));
    }

    private static int[] server(ServerLevel l) {
        return new int[]{getPrePokemon(l), getPreMob(l), getPreRocket(l), getPreChest(l), getPreLegend(l), getPreBeast(l),
                getPreMonschest(l), getCanHack(l) ? 1 : 0, getHackBrokenChance(l), getHackSuccessChance(l), getHackEnderchestChance(l),
                getHackMaxMoney(l), getPreBackCase(l), getPreBattery(l), getPreCircuits(l), getPreFrontCase(l), getPreMonitor(l)};
    }

    private static int[] client() {
        return new int[]{World.pre_pokemon, World.pre_mob, World.pre_rocket, World.pre_chest, World.pre_legend, World.pre_beast,
                World.pre_monschest, World.can_hack ? 1 : 0, World.hack_broken_chance, World.hack_success_chance,
                World.hack_enderchest_chance, World.hack_max_money, World.pre_back_case, World.pre_battery, World.pre_circuits,
                World.pre_front_case, World.pre_monitor};
    }

    @Test
    void saveRandomDataStoresEverySettingForAllDimensionsAndEchoesThem() {
        // Brock is an operator in a second level of the same server, yet the values land in
        // host.level's data, because get always goes through the overworld. m_77764_ is then
        // expected to report true.
        ServerPlayer brock = new ServerPlayer(new ServerLevel(host.server), "Brock");
        brock.permissionLevel = 2;
        Minecraft.m_91087_().connection = brock;
        save();
        assertArrayEquals(SAVED, server(host.level));
        assertTrue(Data.Server.World.get(host.level).m_77764_());
        assertArrayEquals(SAVED, client());
    }

    @Test
    void callRandomDataBringsTheSettingsToTheClient() {
        save();
        // The new Host has its own server and points the client at its Ash, so the second save
        // goes there and echoes 21 to 36 into the client copies. The call back on the first server
        // overwrites them with SAVED, which shows the two servers keep separate data.
        new Host();
        Network.sendToServer(new Network.Server.saveRandomData(21, 22, 23, 24, 25, 26, 27, false, 28, 29, 30, 31, 32, 33, 34, 35, 36));
        Minecraft.m_91087_().connection = host.player;
        Network.sendToServer(new Network.Server.callRandomData());
        assertArrayEquals(SAVED, client());
    }

    @Test
    void saveItemsRandomDataStoresTheItems() {
        NonNullList<ItemStack> items = NonNullList.m_122779_();
        items.add(new ItemStack(Objects.Items.battery.get(), 3));
        items.add(new ItemStack(Objects.Items.monitor.get(), 5));
        Network.sendToServer(new Network.Server.saveItemsRandomData(items));
        // Stored as compound tags (type 10) in the order sent, each with its item id and count.
        ListTag stored = Data.Server.World.get(host.level).data.m_128437_("Items", 10);
        assertEquals(2, stored.size());
        assertEquals("brasarel:battery", stored.m_128728_(0).m_128461_("id"));
        assertEquals(3, stored.m_128728_(0).m_128451_("Count"));
        assertEquals("brasarel:monitor", stored.m_128728_(1).m_128461_("id"));
        assertEquals(5, stored.m_128728_(1).m_128451_("Count"));
    }

    @Test
    void playersWhoAreNoOperatorsChangeNeitherSettingsNorItems() {
        save();
        // Gary was never given a permission level, so both his settings and his items are refused,
        // and the earlier values and the empty Items list remain.
        Minecraft.m_91087_().connection = host.other;
        Network.sendToServer(new Network.Server.saveRandomData(21, 22, 23, 24, 25, 26, 27, false, 28, 29, 30, 31, 32, 33, 34, 35, 36));
        NonNullList<ItemStack> items = NonNullList.m_122779_();
        items.add(new ItemStack(Objects.Items.battery.get(), 3));
        Network.sendToServer(new Network.Server.saveItemsRandomData(items));
        assertArrayEquals(SAVED, server(host.level));
        assertEquals(0, Data.Server.World.get(host.level).data.m_128437_("Items", 10).size());
    }

    @Test
    void savedDataKeepsSettingsAndItemsThroughSaveAndLoad() {
        setHackMaxMoney(host.level, 500);
        setCanHack(host.level, true);
        ListTag items = new ListTag();
        items.add(new CompoundTag());
        setRandomeItems(host.level, items);
        // Saves, loads into a new World and saves again, so the values must pass through load and
        // m_7176_ without loss.
        CompoundTag saved = Data.Server.World.get(host.level).m_7176_(new CompoundTag());
        CompoundTag again = Data.Server.World.load(saved).m_7176_(new CompoundTag());
        assertEquals(500, again.m_128451_("hack_max_money"));
        assertTrue(again.m_128471_("can_hack"));
        assertEquals(1, again.m_128437_("Items", 10).size());
    }
}
