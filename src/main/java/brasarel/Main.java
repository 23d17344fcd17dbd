/*
 * The entry point of the mod. Its constructor gives the mod event bus to the block, block entity
 * and item registers, then calls Network.registers.
 */
package brasarel;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("brasarel")
public class Main {

    public Main() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        Objects.BLOCKS.register(bus);
        Objects.BLOCK_ENTITIES.register(bus);
        Objects.Items.ITEMS.register(bus);
        Network.registers();
    }
}
