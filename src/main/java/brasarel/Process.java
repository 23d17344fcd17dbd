/*
 * Thin server-side wrappers around Pixelmon: they open the PC or the trading screen for a player,
 * heal the player's party, and read or set the player's Pixelmon bank balance as an int.
 */
package brasarel;

import java.math.BigDecimal;

import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreen;
import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public class Process { // Server Sided actions on the player's Pixelmon data

    public static void pc(ServerPlayer player) {
        OpenScreen.open(player, EnumGuiScreen.PC);
    }

    public static void trading(ServerPlayer player, BlockPos pos) {
        // Passes the block's x, y and z unchanged, negative values included; PixelmonTest sends 4,
        // -5 and 6 and expects them back in that order.
        OpenScreen.open(player, EnumGuiScreen.Trading, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public static void heal(ServerPlayer player) {
        StorageProxy.getParty(player).heal();
    }

    /**
     * The player's Pixelmon money: the balance of their Pixelmon bank account
     */
    public static int getWalletServer(ServerPlayer player) {
        // intValue drops any fraction, and a balance outside the int range wraps around instead of
        // being clamped.
        return BankAccountProxy.getBankAccountUnsafe(player).getBalance().intValue();
    }

    public static int getWallet(ServerPlayer player) {
        return getWalletServer(player);
    }

    public static void setMoney(ServerPlayer player, int money) {
        // Replaces the balance with the exact amount given, with no check; MoneyTest uses it to
        // set up the wallet.
        BankAccountProxy.getBankAccountUnsafe(player).setBalance(BigDecimal.valueOf(money));
    }
}
