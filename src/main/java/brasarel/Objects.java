/*
 * Declares what the mod registers: the poke_fixed block, a block entity type of the same name, and
 * five plain items that are the parts of the hacking device. The registers hold suppliers that run
 * only once Main gives them the event bus. A PokeFixed block has a boolean "enabled" state that
 * starts false. Its TileEntityPokeFixed keeps a selected name, saved under "SelectedPokeName".
 */
package brasarel;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Objects {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "brasarel");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "brasarel");

    public static final RegistryObject<Block> poke_fixed = BLOCKS.register("poke_fixed", PokeFixed::new);
    /**
     * poke_fixed.get() is called inside the supplier, so it runs only when the register fires,
     * after the block exists; calling get while the class is first loaded would find no registered
     * block yet.
     */
    public static final RegistryObject<BlockEntityType<PokeFixed.TileEntityPokeFixed>> poke_fixed_entity = BLOCK_ENTITIES.register("poke_fixed",
            () -> BlockEntityType.Builder.m_155273_(PokeFixed.TileEntityPokeFixed::new, poke_fixed.get()).m_58966_(null));

    public static class Items { // The parts of the hacking device
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "brasarel");

        /**
         * Registered in this field order; StartTest checks that the registry paths come back in
         * the same order.
         */
        public static final RegistryObject<Item> battery = part("battery");
        public static final RegistryObject<Item> back_case = part("back_case");
        public static final RegistryObject<Item> circuits = part("circuits");
        public static final RegistryObject<Item> front_case = part("front_case");
        public static final RegistryObject<Item> monitor = part("monitor");

        private static RegistryObject<Item> part(String name) {
            // Every part is a bare Item with default properties, registered under "brasarel" with
            // the name given.
            return ITEMS.register(name, () -> new Item(new Item.Properties()));
        }
    }

    public static class PokeFixed extends Block implements EntityBlock {
        public static final BooleanProperty ENABLED = BooleanProperty.m_61465_("enabled");

        public PokeFixed() {
            super(BlockBehaviour.Properties.m_284310_());
            // Sets the default state to ENABLED false, so a newly placed block starts disabled,
            // which PokeFixedTest checks.
            m_49959_(f_49792_.m_61090_().m_61124_(ENABLED, false));
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            // ENABLED has to be declared here; otherwise the constructor's m_61124_ call would be
            // setting a property that the state definition lacks.
            builder.m_61104_(ENABLED);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            // Every poke_fixed block placed in the world gets its own TileEntityPokeFixed.
            return new TileEntityPokeFixed(pos, state);
        }

        public static class TileEntityPokeFixed extends BlockEntity {
            /**
             * Empty until a name is set, and saved with the entity.
             */
            String selectedPokeName = "";

            public TileEntityPokeFixed(BlockPos pos, BlockState state) {
                super(poke_fixed_entity.get(), pos, state);
            }

            public void setSelectedPokeName(String name) {
                // Calls m_6596_ after changing the name; code that writes the field directly, as
                // the package can, skips that call.
                selectedPokeName = name;
                m_6596_();
            }

            @Override
            protected void m_183515_(CompoundTag tag) {
                super.m_183515_(tag);
                // Pairs with the read below through the same key; PokeFixedTest saves "Eevee" into
                // one entity and loads it into another.
                tag.m_128359_("SelectedPokeName", selectedPokeName);
            }

            @Override
            public void m_142466_(CompoundTag tag) {
                super.m_142466_(tag);
                selectedPokeName = tag.m_128461_("SelectedPokeName");
            }
        }
    }
}
