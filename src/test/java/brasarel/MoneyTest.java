/*
 * Checks the money messages that move amounts between the Pixelmon wallet (Process) and the mod's
 * bank (Data.Server.Player.Bank), and between players. give sets both amounts on the server, and
 * assertMoney checks both there.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class MoneyTest {
    private final Host host = new Host();

    private static void give(ServerPlayer player, int wallet, int bank) {
        Process.setMoney(player, wallet);
        Data.Server.Player.Bank.setBank(player, bank);
    }

    private static void assertMoney(ServerPlayer player, int wallet, int bank) {
        assertEquals(wallet, Process.getWalletServer(player));
        assertEquals(bank, Data.Server.Player.Bank.getBank(player));
    }

    @Test
    void updateBankBringsWalletAndBankToTheClient() {
        give(host.player, 120, 30);
        // The server answers with a client message that fills the static copies: 120 and 30.
        Network.sendToServer(new Network.Server.updateBank());
        assertEquals(120, Data.Client.Player.wallet);
        assertEquals(30, Data.Client.Player.bank);
    }

    @Test
    void depositMovesWalletToBankButNotMoreThanTheWallet() {
        give(host.player, 100, 10);
        // Depositing 40 takes the wallet from 100 to 60 and the bank from 10 to 50. Depositing 61
        // is more than the 60 left in the wallet, so it is refused as a whole, with no partial
        // move.
        Network.sendToServer(new Network.Server.deposit(40));
        assertMoney(host.player, 60, 50);
        Network.sendToServer(new Network.Server.deposit(61));
        assertMoney(host.player, 60, 50);
    }

    @Test
    void withdrawMovesBankToWalletButNotMoreThanTheBank() {
        give(host.player, 100, 10);
        // Withdrawing 10 empties the bank and brings the wallet to 110. Withdrawing 1 from the
        // empty bank is refused.
        Network.sendToServer(new Network.Server.withdraw(10));
        assertMoney(host.player, 110, 0);
        Network.sendToServer(new Network.Server.withdraw(1));
        assertMoney(host.player, 110, 0);
    }

    @Test
    void transferMovesBankMoneyToTheNamedPlayerButNotToOneselfOrNobody() {
        give(host.player, 0, 50);
        // 20 moves from Ash's bank of 50 to Gary's, leaving 30 and 20, and neither wallet changes.
        // A transfer to himself, or to "Misty" who is not on the server, leaves everything alone.
        Network.sendToServer(new Network.Server.transfer("Gary", 20));
        assertMoney(host.player, 0, 30);
        assertMoney(host.other, 0, 20);
        Network.sendToServer(new Network.Server.transfer("Ash", 10));
        assertMoney(host.player, 0, 30);
        Network.sendToServer(new Network.Server.transfer("Misty", 10));
        assertMoney(host.player, 0, 30);
    }
}
