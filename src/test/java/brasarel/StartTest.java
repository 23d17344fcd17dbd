/*
 * Checks what constructing Main sets up: the exact set of seventeen message classes, the five part
 * items registered in field order, and the block and block entity both named brasarel:poke_fixed.
 * It also checks that looking up a player by name finds the player, or returns null for an unknown
 * name.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
    private final Host host = new Host();

    @Test
    void startRegistersEveryMessageAndTheModsObjects() {
        // Compared as a set, so any extra or missing message fails the test, while the order does
        // not matter.
        assertEquals(Set.of(Network.Server.GetPC.class, Network.Server.GetEnder.class, Network.Server.GetTrade.class,
                Network.Server.GetHeal.class, Network.Server.callRandomData.class, Network.Client.callRandomData.class,
                Network.Server.saveRandomData.class, Network.Server.saveItemsRandomData.class, Network.Server.updateBank.class,
                Network.Client.updateBank.class, Network.Server.deposit.class, Network.Server.withdraw.class,
                Network.Server.transfer.class, Network.Server.GetHack.class, Network.Client.GetHackResponse.class,
                Network.Client.closeGui.class, Network.Server.SetPokeFixedState.class), Network.get().messages.keySet());
        List<String> parts = List.of("battery", "back_case", "circuits", "front_case", "monitor");
        // Compared as lists, so the registry paths must also come in field order.
        assertEquals(parts, List.of(Objects.Items.battery, Objects.Items.back_case, Objects.Items.circuits, Objects.Items.front_case,
                Objects.Items.monitor).stream().map(part -> ForgeRegistries.ITEMS.getKey(part.get()).path()).toList());
        assertEquals(new ResourceLocation("brasarel", "poke_fixed"), ForgeRegistries.BLOCKS.getKey(Objects.poke_fixed.get()));
        assertEquals(new ResourceLocation("brasarel", "poke_fixed"), ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(Objects.poke_fixed_entity.get()));
    }

    @Test
    void playerIsFoundByScoreboardNameOrNull() {
        assertSame(host.other, Network.getPlayerEntityByName(host.level, "Gary"));
        // No player named "Misty" is on the server, so the lookup returns null.
        assertNull(Network.getPlayerEntityByName(host.level, "Misty"));
    }
}
