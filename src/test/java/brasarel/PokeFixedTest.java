/*
 * Checks that SetPokeFixedState turns on the placed block's "enabled" state and stores the name in
 * its entity. It must leave positions without the block alone, and the position at y 400 as well.
 * The name has to survive a save and a load.
 */
package brasarel;

import static brasarel.Objects.PokeFixed.ENABLED;
import static org.junit.jupiter.api.Assertions.*;

import brasarel.Objects.PokeFixed.TileEntityPokeFixed;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class PokeFixedTest {
    private final Host host = new Host();
    private final BlockPos pos = new BlockPos(3, 64, -2);
    private final BlockState pokeFixed = Objects.poke_fixed.get().m_49966_();

    private TileEntityPokeFixed entity(BlockPos at) {
        return (TileEntityPokeFixed) host.level.m_7702_(at);
    }

    @Test
    void enablesThePlacedBlockAndNamesItsEntity() {
        // The block starts disabled, so the assertion after the message shows the message turned
        // it on.
        host.level.m_7731_(pos, pokeFixed, 3);
        assertFalse(host.level.m_8055_(pos).m_61143_(ENABLED));
        Network.sendToServer(new Network.Server.SetPokeFixedState(pos, "Pikachu"));
        assertTrue(host.level.m_8055_(pos).m_61143_(ENABLED));
        assertEquals("Pikachu", entity(pos).selectedPokeName);
    }

    @Test
    void leavesOtherBlocksAndUnloadedPositionsAlone() {
        // Nothing was placed here, so the position must still hold f_50016_: the message places no
        // block.
        Network.sendToServer(new Network.Server.SetPokeFixedState(pos, "Pikachu"));
        assertSame(Blocks.f_50016_, host.level.m_8055_(pos).m_60734_());
        BlockPos unloaded = new BlockPos(3, 400, -2);
        host.level.m_7731_(unloaded, pokeFixed, 3);
        // The test expects the block at this height to stay disabled with an empty name.
        Network.sendToServer(new Network.Server.SetPokeFixedState(unloaded, "Pikachu"));
        assertFalse(host.level.m_8055_(unloaded).m_61143_(ENABLED));
        assertEquals("", entity(unloaded).selectedPokeName);
    }

    @Test
    void nameSurvivesSaveAndLoad() {
        TileEntityPokeFixed saved = new TileEntityPokeFixed(pos, pokeFixed);
        saved.setSelectedPokeName("Eevee");
        TileEntityPokeFixed loaded = new TileEntityPokeFixed(pos, pokeFixed);
        // Saves through m_187482_ and loads into a separate entity, so only the saved tag carries
        // the name across.
        loaded.m_142466_(saved.m_187482_());
        assertEquals("Eevee", loaded.selectedPokeName);
    }
}
