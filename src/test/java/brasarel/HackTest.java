/*
 * Runs the hack flow through network messages on a Host. Each test first stores the world settings
 * with saveRandomData, then sends GetHack against Gary with attempt number 7. It then checks both
 * bank balances, the menu open on Ash, Ash's inventory, and the text the Hack screen draws. The
 * constructor gives Ash one item, gives Gary 100 in the bank, and makes the screen current so the
 * response reaches it.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.stats.Stats;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class HackTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with a new server and new
     * players.
     */
    private final Host host = new Host();
    private final Display.UI.Screens.Hack screen = new Display.UI.Screens.Hack();

    HackTest() {
        host.player.m_150109_().m_36054_(new ItemStack(new Item(new Item.Properties()), 1));
        Data.Server.Player.Bank.setBank(host.other, 100);
        // Without a current screen, the hack response would have nothing to update and shown()
        // would find no outcome.
        Minecraft.m_91087_().m_91152_(screen);
    }

    /** Chances: a roll of 1 to 100 breaks at or under brokenChance, succeeds at or under successChance, opens the chest at or under enderchestChance. */
    private void hack(boolean canHack, int brokenChance, int successChance, int enderchestChance) {
        // Settings must be stored before GetHack reads them. In this argument order the four
        // values after canHack are the broken, success and ender chest chances, followed by a
        // maximum of 10 money. Ash can store them because Host makes him an operator.
        Network.sendToServer(new Network.Server.saveRandomData(0, 0, 0, 0, 0, 0, 0, canHack, brokenChance, successChance, enderchestChance, 10, 0, 0, 0, 0, 0));
        Network.sendToServer(new Network.Server.GetHack("Gary", 7));
    }

    /**
     * Renders the screen once into a new GuiGraphics and returns the first string drawn, which is
     * the outcome line.
     */
    private String shown() {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.drawn.get(0);
    }

    @Test
    void successfulHackMovesBankMoneyAndAnswersTheScreen() {
        // With chances 0, 100 and 0, a roll from 1 to 100 never breaks the device, always succeeds
        // and never opens the chest. Ash's bank started at 0, so whatever it holds now is the
        // amount taken from Gary's 100.
        hack(true, 0, 100, 0);
        int money = Data.Server.Player.Bank.getBank(host.player);
        assertTrue(money >= 1 && money <= 10);
        assertEquals(100 - money, Data.Server.Player.Bank.getBank(host.other));
        assertEquals("Hack 7 succeeded: " + money, shown());
        assertNull(host.player.f_36096_);
    }

    @Test
    void chestBranchOpensTheTargetsEnderChest() {
        // An ender chest chance of 100 opens Gary's ender chest for Ash and counts the stat once.
        // Gary's bank stays at 100, so this branch moves no money.
        hack(true, 0, 100, 100);
        assertSame(host.other.m_36327_(), ((ChestMenu) host.player.f_36096_).m_39261_());
        assertEquals(1, host.player.stats.get(Stats.f_12963_));
        assertEquals(100, Data.Server.Player.Bank.getBank(host.other));
    }

    @Test
    void brokenDeviceIsUsedUpAndFourOfTheFivePartsComeBackButNotWithoutOne() {
        // A broken chance of 100 breaks the device and a success chance of 0 fails the hack. The
        // held item is used up and four different parts come back. Repeating the hack without the
        // device adds nothing, keeping the inventory at 5, and reports only "failed".
        hack(true, 100, 0, 0);
        assertTrue(host.player.m_21205_().m_41619_());
        List<ItemStack> inventory = host.player.m_150109_().f_35974_;
        Set<Item> back = inventory.subList(1, inventory.size()).stream().map(ItemStack::m_41720_).collect(Collectors.toSet());
        assertEquals(4, inventory.size() - 1);
        assertEquals(4, back.size());
        assertTrue(Set.of(Objects.Items.battery.get(), Objects.Items.back_case.get(), Objects.Items.circuits.get(),
                Objects.Items.front_case.get(), Objects.Items.monitor.get()).containsAll(back));
        assertEquals("Hack 7 failed, the device broke", shown());
        hack(true, 100, 0, 0);
        assertEquals(5, inventory.size());
        assertEquals("Hack 7 failed", shown());
    }

    @Test
    void nothingHappensWhenHackingIsOff() {
        // With hacking off, even chances of 100 change nothing: the device stays, both banks stay
        // as they were and no response reaches the screen.
        hack(false, 100, 100, 0);
        assertFalse(host.player.m_21205_().m_41619_());
        assertEquals(0, Data.Server.Player.Bank.getBank(host.player));
        assertEquals(100, Data.Server.Player.Bank.getBank(host.other));
        assertEquals("", shown());
    }

    @Test
    void enderOpensTheSendersOwnEnderChestAndCountsTheStat() {
        Network.sendToServer(new Network.Server.GetEnder());
        assertSame(host.player.m_36327_(), ((ChestMenu) host.player.f_36096_).m_39261_());
        assertEquals(1, host.player.stats.get(Stats.f_12963_));
    }

    @Test
    void closeGuiClosesTheClientsScreenAndGrabsTheMouse() {
        // Afterwards the client has no screen and m_91600_ reports true.
        Network.sendToClient(new Network.Client.closeGui(), host.player);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertTrue(Minecraft.m_91087_().f_91067_.m_91600_());
    }
}
