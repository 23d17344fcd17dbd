/*
 * Checks that the Pixelmon messages act on the sender only: heal restores the sender's party,
 * GetPC opens the PC for the sender, and GetTrade opens trading at the coordinates sent.
 * OpenScreen.opened records, for each player, what was opened.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.comm.packetHandlers.OpenScreen;
import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class PixelmonTest {
    private final Host host = new Host();

    private static Pokemon hurt(ServerPlayer player) {
        // The tests expect a pokemon made this way, then set to health 3, to be back at 40 after
        // healing.
        Pokemon pokemon = new Pokemon(40);
        pokemon.setHealth(3);
        StorageProxy.getParty(player).add(pokemon);
        return pokemon;
    }

    @Test
    void healHealsTheSendersPartyOnly() {
        Pokemon mine = hurt(host.player);
        Pokemon theirs = hurt(host.other);
        // Both players have a hurt pokemon, but only Ash sends the message, so Gary's stays at 3.
        Network.sendToServer(new Network.Server.GetHeal());
        assertEquals(40, mine.getHealth());
        assertEquals(3, theirs.getHealth());
    }

    @Test
    void pcOpensForTheSenderOnly() {
        Network.sendToServer(new Network.Server.GetPC());
        assertEquals(List.of(EnumGuiScreen.PC), OpenScreen.opened.get(host.player));
        assertNull(OpenScreen.opened.get(host.other));
    }

    @Test
    void tradeOpensAtTheSentPosition() {
        Network.sendToServer(new Network.Server.GetTrade(4, -5, 6));
        assertEquals(List.of(EnumGuiScreen.Trading, 4, -5, 6), OpenScreen.opened.get(host.player));
    }
}
