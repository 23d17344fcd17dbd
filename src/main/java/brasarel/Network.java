/*
 * Defines the mod's one network channel and every message it carries: requests sent to the server
 * sit under Server and replies sent to a client sit under Client. Each message class pairs a
 * buffer constructor with static encode, decode and handle methods, and registers() binds those
 * methods to a numeric ID taken from a running counter. Most server handlers queue their work
 * through the context and then act on the sender, the sender's level, Data or Process. Several of
 * them answer through sendToClient, and the client handlers copy the answer into the static
 * Data.Client fields. Because IDs follow the order of registration, both ends need the same order
 * of calls in registers().
 */
package brasarel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class Network {

    /**
     * One channel carries every message here. It is optional, the version predicate accepts any
     * remote version, and it declares protocol version 1.
     */
    private static final SimpleChannel DISPATCHER = ChannelBuilder.named(new ResourceLocation("brasarel", "main_channel"))
            .optional()
            .acceptedVersions((status, version) -> true)
            .networkProtocolVersion(1)
            .simpleChannel();

    /**
     * Running discriminator used by registers(). Each registration takes the current value and
     * then increments it, so the first message gets 0 and the seventeenth gets 16. Calling
     * registers() a second time would continue from 17.
     */
    private static byte PACKET_ID = 0;

    /**
     * Messages the client sends to the server. Each handler reads the sending player from the
     * context.
     */
    public static class Server { // All Server Sided Codes
        /**
         * Payload-free request: encode writes nothing and the buffer constructor reads nothing, so
         * only the message ID crosses the wire.
         */
        public static class GetPC {
            public GetPC() {
            }

            public GetPC(FriendlyByteBuf buf) {
            }

            public static void encode(GetPC msg, FriendlyByteBuf buf) {
            }

            public static GetPC decode(FriendlyByteBuf buf) {
                return new GetPC(buf);
            }

            /**
             * Process.pc runs later through enqueueWork. The packet is marked handled at once, on
             * the network thread, without waiting for that work.
             */
            public static void handle(GetPC message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> Process.pc(context.getSender()));
                context.setPacketHandled(true);
            }
        }

        /**
         * Payload-free request that makes the server open the sender's own ender chest contents as
         * a chest menu for that sender.
         */
        public static class GetEnder {
            public GetEnder() {
            }

            public GetEnder(FriendlyByteBuf buf) {
            }

            public static void encode(GetEnder msg, FriendlyByteBuf buf) {
            }

            public static GetEnder decode(FriendlyByteBuf buf) {
                return new GetEnder(buf);
            }

            public static void handle(GetEnder message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    // The container is taken from the sender, not from another player. The menu
                    // lambda captures it, so every menu this provider builds shows the same
                    // inventory.
                    PlayerEnderChestContainer inventoryenderchest = context.getSender().m_36327_();
                    context.getSender().m_5893_(new SimpleMenuProvider((id, inventory, player) -> {
                        // Component.m_237115_ is given the key container.enderchest for the menu
                        // title.
                        return ChestMenu.m_39237_(id, inventory, inventoryenderchest);
                    }, Component.m_237115_("container.enderchest")));
                    // The stat is awarded only after the menu-open call, inside the same queued
                    // task.
                    context.getSender().m_36220_(Stats.f_12963_);
                });
                context.setPacketHandled(true);
            }
        }

        /**
         * Carries a block position as three ints. The server rebuilds the BlockPos from them and
         * passes it to Process.trading.
         */
        public static class GetTrade {
            public int x, y, z;

            public GetTrade(int x, int y, int z) {
                this.x = x;
                this.y = y;
                this.z = z;
            }

            /**
             * Reads one CompoundTag from the buffer and takes the ints stored under X, Y and Z.
             * The keys must match those written in encode.
             */
            public GetTrade(FriendlyByteBuf buf) {
                CompoundTag tag = buf.m_130260_();
                x = tag.m_128451_("X");
                y = tag.m_128451_("Y");
                z = tag.m_128451_("Z");
            }

            /**
             * Packs the coordinates into a CompoundTag rather than writing raw ints, so the order
             * of fields on the wire does not matter, only the keys do.
             */
            public static void encode(GetTrade msg, FriendlyByteBuf buf) {
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("X", msg.x);
                tag.m_128405_("Y", msg.y);
                tag.m_128405_("Z", msg.z);
                buf.m_130079_(tag);
            }

            public static GetTrade decode(FriendlyByteBuf buf) {
                return new GetTrade(buf);
            }

            public static void handle(GetTrade message, CustomPayloadEvent.Context context) {
                // The BlockPos is built inside the queued task from the message fields, e.g. x=10,
                // y=64, z=-3 becomes new BlockPos(10, 64, -3).
                context.enqueueWork(() -> Process.trading(context.getSender(), new BlockPos(message.x, message.y, message.z)));
                context.setPacketHandled(true);
            }

        }

        /**
         * Payload-free request whose only effect is Process.heal on the sender, run through
         * enqueueWork.
         */
        public static class GetHeal {
            public GetHeal() {
            }

            public GetHeal(FriendlyByteBuf buf) {
            }

            public static void encode(GetHeal msg, FriendlyByteBuf buf) {
            }

            public static GetHeal decode(FriendlyByteBuf buf) {
                return new GetHeal(buf);
            }

            public static void handle(GetHeal message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> Process.heal(context.getSender()));
                context.setPacketHandled(true);
            }

        }

        /**
         * Payload-free request for the world's stored settings. The server answers with a
         * Client.callRandomData carrying the current values.
         */
        public static class callRandomData {
            public callRandomData() {
            }

            public callRandomData(FriendlyByteBuf buf) {
            }

            public static void encode(callRandomData msg, FriendlyByteBuf buf) {
            }

            public static callRandomData decode(FriendlyByteBuf buf) {
                return new callRandomData(buf);
            }

            /**
             * The seventeen getters run directly on the network thread, with no enqueueWork. The
             * arguments follow the parameter order of Client.callRandomData: the seven pre values,
             * then can_hack, the five part values, and finally the four hack values.
             * saveRandomData takes its parameters in a different order.
             */
            public static void handle(callRandomData message, CustomPayloadEvent.Context context) {
                Network.sendToClient(new Client.callRandomData(
                        Data.Server.World.getPrePokemon(context.getSender().m_284548_()),
                        Data.Server.World.getPreMob(context.getSender().m_284548_()),
                        Data.Server.World.getPreRocket(context.getSender().m_284548_()),
                        Data.Server.World.getPreChest(context.getSender().m_284548_()),
                        Data.Server.World.getPreLegend(context.getSender().m_284548_()),
                        Data.Server.World.getPreBeast(context.getSender().m_284548_()),
                        Data.Server.World.getPreMonschest(context.getSender().m_284548_()),
                        Data.Server.World.getCanHack(context.getSender().m_284548_()),
                        Data.Server.World.getPreBackCase(context.getSender().m_284548_()),
                        Data.Server.World.getPreBattery(context.getSender().m_284548_()),
                        Data.Server.World.getPreCircuits(context.getSender().m_284548_()),
                        Data.Server.World.getPreFrontCase(context.getSender().m_284548_()),
                        Data.Server.World.getPreMonitor(context.getSender().m_284548_()),
                        Data.Server.World.getHackBrokenChance(context.getSender().m_284548_()),
                        Data.Server.World.getHackSuccessChance(context.getSender().m_284548_()),
                        Data.Server.World.getHackEnderchestChance(context.getSender().m_284548_()),
                        Data.Server.World.getHackMaxMoney(context.getSender().m_284548_())

                ), context.getSender());
                // The reply is sent before the packet is marked handled, so the client may receive
                // the values right away.
                context.setPacketHandled(true);
            }
        }

        /**
         * Carries sixteen int settings and the can_hack flag from the client. The server stores
         * them on the sender's level only when the sender passes the m_20310_(2) check.
         */
        public static class saveRandomData {
            int pre_pokemon;
            int pre_mob;
            int pre_rocket;
            int pre_chest;
            int pre_legend;
            int pre_beast;
            int pre_monschest;
            int pre_back_case;
            int pre_battery;
            int pre_circuits;
            int pre_front_case;
            int pre_monitor;
            int hack_broken_chance;
            int hack_success_chance;
            int hack_enderchest_chance;
            int hack_max_money;
            boolean can_hack;


            /**
             * The parameter order differs from Client.callRandomData: the four hack values come
             * right after can_hack and the five part values come last. Callers must follow this
             * order, because every parameter except can_hack is an int and a swap would not fail
             * to compile.
             */
            public saveRandomData(int pre_pokemon, int pre_mob, int pre_rocket, int pre_chest, int pre_legend, int pre_beast, int pre_monschest, boolean can_hack,
                                  int hack_broken_chance, int hack_success_chance, int hack_enderchest_chance, int hack_max_money,
                                  int pre_back_case, int pre_battery, int pre_circuits, int pre_front_case, int pre_monitor
            ) {
                this.pre_pokemon = pre_pokemon;
                this.pre_mob = pre_mob;
                this.pre_rocket = pre_rocket;
                this.pre_chest = pre_chest;
                this.pre_legend = pre_legend;
                this.pre_beast = pre_beast;
                this.pre_monschest = pre_monschest;
                this.can_hack = can_hack;
                this.hack_broken_chance = hack_broken_chance;
                this.hack_success_chance = hack_success_chance;
                this.hack_enderchest_chance = hack_enderchest_chance;
                this.hack_max_money = hack_max_money;
                this.pre_back_case = pre_back_case;
                this.pre_battery = pre_battery;
                this.pre_circuits = pre_circuits;
                this.pre_front_case = pre_front_case;
                this.pre_monitor = pre_monitor;
            }

            /**
             * When the tag read from the buffer is null, the fields stay at their defaults, 0 and
             * false. A missing key reads through the same getter and is not reported.
             */
            public saveRandomData(FriendlyByteBuf buf) {
                CompoundTag tag = buf.m_130260_();
                if (tag != null) {
                    pre_pokemon = tag.m_128451_("pre_pokemon");
                    pre_mob = tag.m_128451_("pre_mob");
                    pre_rocket = tag.m_128451_("pre_rocket");
                    pre_chest = tag.m_128451_("pre_chest");
                    pre_legend = tag.m_128451_("pre_legend");
                    pre_beast = tag.m_128451_("pre_beast");
                    pre_monschest = tag.m_128451_("pre_monschest");
                    can_hack = tag.m_128471_("can_hack");
                    hack_broken_chance = tag.m_128451_("hack_broken_chance");
                    hack_success_chance = tag.m_128451_("hack_success_chance");
                    hack_enderchest_chance = tag.m_128451_("hack_enderchest_chance");
                    hack_max_money = tag.m_128451_("hack_max_money");
                    pre_back_case = tag.m_128451_("pre_back_case");
                    pre_battery = tag.m_128451_("pre_battery");
                    pre_circuits = tag.m_128451_("pre_circuits");
                    pre_front_case = tag.m_128451_("pre_front_case");
                    pre_monitor = tag.m_128451_("pre_monitor");
                }
            }

            /**
             * Every value is written under its own field name in one CompoundTag. The buffer
             * constructor reads back the same keys, so both methods must be changed together.
             */
            public static void encode(saveRandomData msg, FriendlyByteBuf buf) {
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("pre_pokemon", msg.pre_pokemon);
                tag.m_128405_("pre_mob", msg.pre_mob);
                tag.m_128405_("pre_rocket", msg.pre_rocket);
                tag.m_128405_("pre_chest", msg.pre_chest);
                tag.m_128405_("pre_legend", msg.pre_legend);
                tag.m_128405_("pre_beast", msg.pre_beast);
                tag.m_128405_("pre_monschest", msg.pre_monschest);
                tag.m_128379_("can_hack", msg.can_hack);
                tag.m_128405_("hack_broken_chance", msg.hack_broken_chance);
                tag.m_128405_("hack_success_chance", msg.hack_success_chance);
                tag.m_128405_("hack_enderchest_chance", msg.hack_enderchest_chance);
                tag.m_128405_("hack_max_money", msg.hack_max_money);
                tag.m_128405_("pre_back_case", msg.pre_back_case);
                tag.m_128405_("pre_battery", msg.pre_battery);
                tag.m_128405_("pre_circuits", msg.pre_circuits);
                tag.m_128405_("pre_front_case", msg.pre_front_case);
                tag.m_128405_("pre_monitor", msg.pre_monitor);
                buf.m_130079_(tag);
            }

            public static saveRandomData decode(FriendlyByteBuf buf) {
                return new saveRandomData(buf);
            }

            /**
             * The work runs on the queued task. An early return there skips both the storing and
             * the echo to the client.
             */
            public static void handle(saveRandomData message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    // Only a sender that passes m_20310_(2) can change the world settings. Anyone
                    // else gets no reply and no change.
                    if (!context.getSender().m_20310_(2)) return;
                    // The settings are stored per ServerLevel: the level the sender is in at
                    // handling time is the one changed.
                    ServerLevel world = context.getSender().m_284548_();
                    Data.Server.World.setPrePokemon(world, message.pre_pokemon);
                    Data.Server.World.setPreMob(world, message.pre_mob);
                    Data.Server.World.setPreRocket(world, message.pre_rocket);
                    Data.Server.World.setPreChest(world, message.pre_chest);
                    Data.Server.World.setPreLegend(world, message.pre_legend);
                    Data.Server.World.setPreBeast(world, message.pre_beast);
                    Data.Server.World.setPreMonschest(world, message.pre_monschest);
                    Data.Server.World.setCanHack(world, message.can_hack);
                    Data.Server.World.setHackBrokenChance(world, message.hack_broken_chance);
                    Data.Server.World.setHackSuccessChance(world, message.hack_success_chance);
                    Data.Server.World.setHackEnderchestChance(world, message.hack_enderchest_chance);
                    Data.Server.World.setHackMaxMoney(world, message.hack_max_money);
                    Data.Server.World.setPreBackCase(world, message.pre_back_case);
                    Data.Server.World.setPreBattery(world, message.pre_battery);
                    Data.Server.World.setPreCircuits(world, message.pre_circuits);
                    Data.Server.World.setPreFrontCase(world, message.pre_front_case);
                    Data.Server.World.setPreMonitor(world, message.pre_monitor);

                    // Echoes the values just stored back to the sender, so the client copy in
                    // Data.Client.World matches the server without another callRandomData round
                    // trip. The arguments are reordered into the Client constructor's parameter
                    // order.
                    Network.sendToClient(new Client.callRandomData(
                            message.pre_pokemon,
                            message.pre_mob,
                            message.pre_rocket,
                            message.pre_chest,
                            message.pre_legend,
                            message.pre_beast,
                            message.pre_monschest,
                            message.can_hack,
                            message.pre_back_case,
                            message.pre_battery,
                            message.pre_circuits,
                            message.pre_front_case,
                            message.pre_monitor,
                            message.hack_broken_chance,
                            message.hack_success_chance,
                            message.hack_enderchest_chance,
                            message.hack_max_money
                    ), context.getSender());
                });
                context.setPacketHandled(true);
            }
        }

        /**
         * Sends an item list to the server. On the sending side only items is set. On the
         * receiving side only listnbt is set, read straight from the tag, and items stays null.
         */
        public static class saveItemsRandomData {
            NonNullList<ItemStack> items;
            ListTag listnbt;

            /**
             * The list is kept by reference until encode runs and is not copied here.
             */
            public saveItemsRandomData(NonNullList<ItemStack> items) {
                this.items = items;
            }

            /**
             * Reads the tag and takes the list under Items with element type 10. This assumes the
             * tag is non-null, unlike the null-guarded constructors in this class.
             */
            public saveItemsRandomData(FriendlyByteBuf buf) {
                listnbt = buf.m_130260_().m_128437_("Items", 10);
            }

            public static void encode(saveItemsRandomData msg, FriendlyByteBuf buf) {
                // ContainerHelper.m_18973_ writes the items into a fresh CompoundTag, which is
                // then written to the buffer. The receiving constructor reads the Items list back
                // out of that tag.
                buf.m_130079_(ContainerHelper.m_18973_(new CompoundTag(), msg.items));
            }

            public static saveItemsRandomData decode(FriendlyByteBuf buf) {
                return new saveItemsRandomData(buf);
            }

            /**
             * The raw ListTag is stored as it is, and only when the sender passes m_20310_(2). No
             * reply is sent in either case.
             */
            public static void handle(saveItemsRandomData message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    if (context.getSender().m_20310_(2)) {
                        Data.Server.World.setRandomeItems(context.getSender().m_284548_(), message.listnbt);
                    }
                });
                context.setPacketHandled(true);
            }
        }

        /**
         * Payload-free request for the sender's money. The reply is a Client.updateBank holding
         * the wallet and the bank balance.
         */
        public static class updateBank {
            public updateBank() {
            }

            public updateBank(FriendlyByteBuf buf) {
            }

            public static void encode(updateBank msg, FriendlyByteBuf buf) {
            }

            public static updateBank decode(FriendlyByteBuf buf) {
                return new updateBank(buf);
            }

            public static void handle(updateBank message, CustomPayloadEvent.Context context) {
                // Runs directly on the network thread. The wallet comes from Process.getWallet
                // here, while deposit and withdraw use Process.getWalletServer.
                Network.sendToClient(new Client.updateBank(Process.getWallet(context.getSender()), Data.Server.Player.Bank.getBank(context.getSender())), context.getSender());
                context.setPacketHandled(true);
            }
        }

        /**
         * Moves money from the sender's wallet into the sender's bank. The amount travels as a
         * single raw int.
         */
        public static class deposit {
            int money;

            public deposit(int money) {
                this.money = money;
            }

            public deposit(FriendlyByteBuf buf) {
                money = buf.readInt();
            }

            public static void encode(deposit msg, FriendlyByteBuf buf) {
                buf.writeInt(msg.money);
            }

            public static deposit decode(FriendlyByteBuf buf) {
                return new deposit(buf);
            }

            public static void handle(deposit message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    // Both checks must hold: the amount must be positive, which rejects 0 and
                    // negatives, and the wallet must cover it. For example, wallet 100 and deposit
                    // 40 gives wallet 60 and bank plus 40, while deposit 150 changes nothing.
                    if (message.money > 0 && Process.getWalletServer(context.getSender()) >= message.money) {
                        // The wallet is reduced before the bank is raised. Both read fresh values,
                        // so each line uses the current balance.
                        Process.setMoney(context.getSender(), Process.getWalletServer(context.getSender()) - message.money);
                        Data.Server.Player.Bank.setBank(context.getSender(), Data.Server.Player.Bank.getBank(context.getSender()) + message.money);
                    }
                });
                context.setPacketHandled(true);
            }
        }

        /**
         * Mirror of deposit: moves money from the sender's bank into the sender's wallet.
         */
        public static class withdraw {
            int money;

            public withdraw(int money) {
                this.money = money;
            }

            public withdraw(FriendlyByteBuf buf) {
                money = buf.readInt();
            }

            public static void encode(withdraw msg, FriendlyByteBuf buf) {
                buf.writeInt(msg.money);
            }

            public static withdraw decode(FriendlyByteBuf buf) {
                return new withdraw(buf);
            }

            public static void handle(withdraw message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    // The amount must be positive and no larger than the bank balance. For
                    // example, bank 50 and withdraw 50 leaves bank 0 and wallet plus 50, while
                    // withdraw 51 does nothing.
                    if (message.money > 0 && Data.Server.Player.Bank.getBank(context.getSender()) >= message.money) {
                        Data.Server.Player.Bank.setBank(context.getSender(), Data.Server.Player.Bank.getBank(context.getSender()) - message.money);
                        Process.setMoney(context.getSender(), Process.getWalletServer(context.getSender()) + message.money);
                    }
                });

                context.setPacketHandled(true);
            }
        }

        /**
         * Moves money from the sender's bank to the bank of another player, named as a string.
         */
        public static class transfer {
            String name;
            int money;

            public transfer(String name, int money) {
                this.money = money;
                this.name = name;
            }

            /**
             * The amount sits under poke_bank and the name under poke_name. These keys are shared
             * with encode.
             */
            public transfer(FriendlyByteBuf buf) {
                CompoundTag tag = buf.m_130260_();
                money = tag.m_128451_("poke_bank");
                name = tag.m_128461_("poke_name");
            }

            public static void encode(transfer msg, FriendlyByteBuf buf) {
                CompoundTag tag = new CompoundTag();
                tag.m_128359_("poke_name", msg.name);
                tag.m_128405_("poke_bank", msg.money);
                buf.m_130079_(tag);
            }

            public static transfer decode(FriendlyByteBuf buf) {
                return new transfer(buf);
            }

            public static void handle(transfer message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    // All four conditions must hold. The amount is positive, the sender's bank
                    // covers it, the name differs from the sender's m_7755_().getString(), and a
                    // player with that name exists in the sender's level. The self check compares
                    // m_7755_().getString(), while the lookup compares m_6302_().
                    if (message.money > 0 && Data.Server.Player.Bank.getBank(context.getSender()) >= message.money && !message.name.equals(context.getSender().m_7755_().getString())
                            && getPlayerEntityByName(context.getSender().m_284548_(), message.name) != null) {
                        //withdraw
                        Data.Server.Player.Bank.setBank(context.getSender(), Data.Server.Player.Bank.getBank(context.getSender()) - message.money);
                        //Deposit
                        Data.Server.Player.Bank.setBank(getPlayerEntityByName(context.getSender().m_284548_(), message.name),
                                Data.Server.Player.Bank.getBank(getPlayerEntityByName(context.getSender().m_284548_(), message.name)) + message.money);
                    }
                });
                context.setPacketHandled(true);
            }
        }

        /**
         * Asks the server to run a hack roll against the player named in the message. The attempt
         * number is echoed back unchanged in GetHackResponse, so the client screen can tie a reply
         * to its request.
         */
        public static class GetHack {
            String name;
            int attempt;

            public GetHack(String name, int attempt) {
                this.name = name;
                this.attempt = attempt;
            }

            /**
             * Reads the name under nAme and the attempt under aTtempt. These mixed-case keys must
             * match encode exactly.
             */
            public GetHack(FriendlyByteBuf buf) {
                CompoundTag tag = buf.m_130260_();
                name = tag.m_128461_("nAme");
                attempt = tag.m_128451_("aTtempt");
            }

            public static void encode(GetHack msg, FriendlyByteBuf buf) {
                CompoundTag tag = new CompoundTag();
                tag.m_128359_("nAme", msg.name);
                tag.m_128405_("aTtempt", msg.attempt);
                buf.m_130079_(tag);
            }

            public static GetHack decode(FriendlyByteBuf buf) {
                return new GetHack(buf);
            }

            public static void handle(GetHack message, CustomPayloadEvent.Context context) {
                // A null sender skips everything except marking the packet handled. The rest runs
                // through sender.m_20194_().execute rather than context.enqueueWork.
                ServerPlayer sender = context.getSender();
                if (sender != null) {
                    sender.m_20194_().execute(() -> {
                        // When can_hack is false for the sender's level, nothing is rolled,
                        // nothing changes and no response is sent, so the client screen gets no
                        // reply.
                        if(Data.Server.World.getCanHack(sender.m_284548_())){
                            RandomSource rand = sender.m_284548_().m_213780_();
                            // The target may be null if no player in the sender's level has that
                            // name. succ then stays false, but the breakage roll still happens.
                            ServerPlayer targetPlayer = getPlayerEntityByName(sender.m_284548_(), message.name);
                            // The four settings are read fresh from the world on each request, so
                            // changes saved through saveRandomData apply to the next hack.
                            int brokenChance = Data.Server.World.getHackBrokenChance(sender.m_284548_());
                            int successChance = Data.Server.World.getHackSuccessChance(sender.m_284548_());
                            int enderChestChance = Data.Server.World.getHackEnderchestChance(sender.m_284548_());
                            int maxMoney = Data.Server.World.getHackMaxMoney(sender.m_284548_());
                            // Each roll compares a draw out of 100, plus one, against a stored
                            // chance. For example, brokenChance 30 passes when the draw plus one
                            // falls in 1 to 30. Breakage also requires the sender's m_21205_()
                            // stack not to be m_41619_().
                            boolean isBroken = rand.m_188503_(100) + 1 <= brokenChance && !sender.m_21205_().m_41619_();
                            boolean succ = rand.m_188503_(100) + 1 <= successChance && targetPlayer != null;
                            boolean chestRand = rand.m_188503_(100) + 1 <= enderChestChance;
                            // The money is rolled whether or not the hack succeeds. It falls
                            // between 1 and maxMoney, or is 0 when maxMoney is 0 or below. For
                            // example, maxMoney 500 gives an amount from 1 to 500.
                            int money = maxMoney > 0 ? rand.m_188503_(maxMoney) + 1 : 0;
                            // On success, the ender chest roll picks one outcome: either the
                            // target's ender chest opens for the sender, or the rolled money moves
                            // from the target's bank to the sender's.
                            if (succ && targetPlayer != null) {
                                if (chestRand) {
                                    PlayerEnderChestContainer inventoryenderchest = targetPlayer.m_36327_();
                                    // The menu is built around the target's container, so the
                                    // sender sees the target's ender chest contents.
                                    sender.m_5893_(new SimpleMenuProvider((id, inventory, player) -> ChestMenu.m_39237_(id, inventory, inventoryenderchest), Component.m_237115_("container.enderchest")));
                                    sender.m_36220_(Stats.f_12963_);
                                } else {
                                    // The sender is credited before the target is debited. The
                                    // target's bank is set to its current value minus the money,
                                    // with no floor in this code.
                                    Data.Server.Player.Bank.setBank(sender, Data.Server.Player.Bank.getBank(sender) + money);
                                    Data.Server.Player.Bank.setBank(targetPlayer, Data.Server.Player.Bank.getBank(targetPlayer) - money);
                                }
                            }
                            if (isBroken) {
                                if (!sender.m_21205_().m_41619_()) {
                                    // The held stack is changed through m_41774_(1), after the
                                    // same emptiness check used when rolling isBroken.
                                    sender.m_21205_().m_41774_(1);
                                }
                                // Give back all parts except one randomly chosen
                                int itemRand = rand.m_188503_(5);
                                // The list has exactly five parts, matching the bound of 5 used
                                // for itemRand.
                                List<Item> items = new ArrayList<>(Arrays.asList(Objects.Items.battery.get(), Objects.Items.back_case.get(), Objects.Items.circuits.get(), Objects.Items.front_case.get(), Objects.Items.monitor.get()));
                                // The int argument makes this remove by index, not by object, so
                                // the part at position itemRand (0 to 4) is dropped. The loop
                                // below then hands back the other four, one of each.
                                items.remove(itemRand);
                                for (Item item : items) {
                                    sender.m_150109_().m_36054_(new ItemStack(item, 1));
                                }
                                // The sound plays at the sender's position in the sender's level.
                                // The null player argument is passed through unchanged.
                                sender.m_284548_().m_6263_(null, sender.m_20185_(), sender.m_20186_(), sender.m_20189_(), SoundEvents.f_12018_, SoundSource.BLOCKS, 0.7F, 1.0F);
                            }
                            // The reply is sent whenever can_hack is on, even after a failed hack.
                            // It carries the rolled money, which was moved only on a money-branch
                            // success.
                            Network.sendToClient(new Client.GetHackResponse(succ, isBroken, money, message.attempt), sender);
                        }
                    });
                }

                context.setPacketHandled(true);
            }
        }

        /**
         * Enables a PokeFixed block and sets the Pokemon name selected for it.
         */
        public static class SetPokeFixedState {
            /**
             * Both fields are final and set only by the two constructors.
             */
            private final BlockPos pos;
            private final String pokeName;



            /**
             * The name is kept as given and sent as a string.
             */
            public SetPokeFixedState(BlockPos pos, String name) {
                this.pos = pos;
                this.pokeName = name;
            }

            /**
             * The position is read first and then the string, limited to Short.MAX_VALUE
             * characters. This order must match encode.
             */
            public SetPokeFixedState(FriendlyByteBuf buf) {
                this.pos = buf.m_130135_();
                this.pokeName = buf.m_130136_(Short.MAX_VALUE);

            }

            public static void encode(SetPokeFixedState msg, FriendlyByteBuf buf) {
                buf.m_130064_(msg.pos);
                buf.m_130070_(msg.pokeName);
            }

            public static SetPokeFixedState decode(FriendlyByteBuf buf) {
                return new SetPokeFixedState(buf);
            }

            /**
             * Inside the queued task, a null sender or a position that fails the level's m_46749_
             * check ends the work before anything changes.
             */
            public static void handle(SetPokeFixedState message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    ServerPlayer sender = context.getSender();
                    if (sender == null) return;

                    Level level = sender.m_9236_();
                    if (!level.m_46749_(message.pos)) return;

                    BlockState state = level.m_8055_(message.pos);
                    // The ENABLED property is set only when the block there is a PokeFixed. The
                    // name is set separately below, based only on the block entity's type.
                    if (state.m_60734_() instanceof Objects.PokeFixed) {
                        // The block state is written with flag value 3 and ENABLED set to true.
                        // Other properties keep their current values because the new state derives
                        // from the current one.
                        level.m_7731_(message.pos, state.m_61124_(Objects.PokeFixed.ENABLED, true), 3);
                    }

                    BlockEntity te = level.m_7702_(message.pos);
                    // The pattern match both checks the type and binds pokeFixedTE. Any other
                    // block entity, or none, leaves the name unchanged.
                    if (te instanceof Objects.PokeFixed.TileEntityPokeFixed pokeFixedTE) {
                        pokeFixedTE.setSelectedPokeName(message.pokeName);
                    }
                });
                context.setPacketHandled(true);
            }
        }
    }

    /**
     * Messages the server sends to one client. Their handlers update static client-side state or
     * the open screen.
     */
    public static class Client {// All Client Sided Codes

        /**
         * Client copy of the world settings. It carries the same seventeen values and keys as
         * saveRandomData, but with the parameter order used by both server senders.
         */
        public static class callRandomData {
            int pre_pokemon;
            int pre_mob;
            int pre_rocket;
            int pre_chest;
            int pre_legend;
            int pre_beast;
            int pre_monschest;
            int pre_back_case;
            int pre_battery;
            int pre_circuits;
            int pre_front_case;
            int pre_monitor;
            int hack_broken_chance;
            int hack_success_chance;
            int hack_enderchest_chance;
            int hack_max_money;
            boolean can_hack;

            public callRandomData(int pre_pokemon, int pre_mob, int pre_rocket, int pre_chest, int pre_legend, int pre_beast, int pre_monschest, boolean can_hack,
                                  int pre_back_case, int pre_battery, int pre_circuits, int pre_front_case, int pre_monitor,
                                  int hack_broken_chance, int hack_success_chance, int hack_enderchest_chance, int hack_max_money) {
                this.pre_pokemon = pre_pokemon;
                this.pre_mob = pre_mob;
                this.pre_rocket = pre_rocket;
                this.pre_chest = pre_chest;
                this.pre_legend = pre_legend;
                this.pre_beast = pre_beast;
                this.pre_monschest = pre_monschest;
                this.can_hack = can_hack;
                this.pre_back_case = pre_back_case;
                this.pre_battery = pre_battery;
                this.pre_circuits = pre_circuits;
                this.pre_front_case = pre_front_case;
                this.pre_monitor = pre_monitor;
                this.hack_broken_chance = hack_broken_chance;
                this.hack_success_chance = hack_success_chance;
                this.hack_enderchest_chance = hack_enderchest_chance;
                this.hack_max_money = hack_max_money;
            }

            /**
             * As in saveRandomData, a null tag leaves every field at 0 or false.
             */
            public callRandomData(FriendlyByteBuf buf) {
                CompoundTag tag = buf.m_130260_();
                if (tag != null) {
                    pre_pokemon = tag.m_128451_("pre_pokemon");
                    pre_mob = tag.m_128451_("pre_mob");
                    pre_rocket = tag.m_128451_("pre_rocket");
                    pre_chest = tag.m_128451_("pre_chest");
                    pre_legend = tag.m_128451_("pre_legend");
                    pre_beast = tag.m_128451_("pre_beast");
                    pre_monschest = tag.m_128451_("pre_monschest");
                    can_hack = tag.m_128471_("can_hack");
                    pre_back_case = tag.m_128451_("pre_back_case");
                    pre_battery = tag.m_128451_("pre_battery");
                    pre_circuits = tag.m_128451_("pre_circuits");
                    pre_front_case = tag.m_128451_("pre_front_case");
                    pre_monitor = tag.m_128451_("pre_monitor");
                    hack_broken_chance = tag.m_128451_("hack_broken_chance");
                    hack_success_chance = tag.m_128451_("hack_success_chance");
                    hack_enderchest_chance = tag.m_128451_("hack_enderchest_chance");
                    hack_max_money = tag.m_128451_("hack_max_money");
                }
            }

            /**
             * Each key written here must match those read by the buffer constructor above. The key
             * names are the same as in saveRandomData.
             */
            public static void encode(callRandomData msg, FriendlyByteBuf buf) {
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("pre_pokemon", msg.pre_pokemon);
                tag.m_128405_("pre_mob", msg.pre_mob);
                tag.m_128405_("pre_rocket", msg.pre_rocket);
                tag.m_128405_("pre_chest", msg.pre_chest);
                tag.m_128405_("pre_legend", msg.pre_legend);
                tag.m_128405_("pre_beast", msg.pre_beast);
                tag.m_128405_("pre_monschest", msg.pre_monschest);
                tag.m_128379_("can_hack", msg.can_hack);
                tag.m_128405_("pre_back_case", msg.pre_back_case);
                tag.m_128405_("pre_battery", msg.pre_battery);
                tag.m_128405_("pre_circuits", msg.pre_circuits);
                tag.m_128405_("pre_front_case", msg.pre_front_case);
                tag.m_128405_("pre_monitor", msg.pre_monitor);
                tag.m_128405_("hack_broken_chance", msg.hack_broken_chance);
                tag.m_128405_("hack_success_chance", msg.hack_success_chance);
                tag.m_128405_("hack_enderchest_chance", msg.hack_enderchest_chance);
                tag.m_128405_("hack_max_money", msg.hack_max_money);
                buf.m_130079_(tag);
            }

            public static callRandomData decode(FriendlyByteBuf buf) {
                return new callRandomData(buf);
            }

            public static void handle(callRandomData message, CustomPayloadEvent.Context context) {

                // The copy into Data.Client.World runs as queued work, not on the network thread.
                // Anything reading those static fields sees the new values only after this task
                // runs.
                context.enqueueWork(() -> {
                    Data.Client.World.pre_pokemon = message.pre_pokemon;
                    Data.Client.World.pre_mob = message.pre_mob;
                    Data.Client.World.pre_rocket = message.pre_rocket;
                    Data.Client.World.pre_chest = message.pre_chest;
                    Data.Client.World.pre_legend = message.pre_legend;
                    Data.Client.World.pre_beast = message.pre_beast;
                    Data.Client.World.pre_monschest = message.pre_monschest;
                    Data.Client.World.can_hack = message.can_hack;
                    Data.Client.World.pre_back_case = message.pre_back_case;
                    Data.Client.World.pre_battery = message.pre_battery;
                    Data.Client.World.pre_circuits = message.pre_circuits;
                    Data.Client.World.pre_front_case = message.pre_front_case;
                    Data.Client.World.pre_monitor = message.pre_monitor;
                    Data.Client.World.hack_broken_chance = message.hack_broken_chance;
                    Data.Client.World.hack_success_chance = message.hack_success_chance;
                    Data.Client.World.hack_enderchest_chance = message.hack_enderchest_chance;
                    Data.Client.World.hack_max_money = message.hack_max_money;
                });
                context.setPacketHandled(true);
            }
        }


        /**
         * Reply to Server.updateBank with the wallet under money and the bank balance under bank.
         */
        public static class updateBank {
            int money;
            int bank;

            public updateBank(int money, int bank) {
                this.money = money;
                this.bank = bank;
            }

            public updateBank(FriendlyByteBuf buf) {
                CompoundTag tag = buf.m_130260_();
                money = tag.m_128451_("money");
                bank = tag.m_128451_("bank");


            }

            public static void encode(updateBank msg, FriendlyByteBuf buf) {
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("money", msg.money);
                tag.m_128405_("bank", msg.bank);
                buf.m_130079_(tag);
            }

            public static updateBank decode(FriendlyByteBuf buf) {
                return new updateBank(buf);
            }

            /**
             * Both values are written into Data.Client.Player straight from the network thread,
             * without enqueueWork.
             */
            public static void handle(updateBank message, CustomPayloadEvent.Context context) {
                Data.Client.Player.setWallet(message.money);
                Data.Client.Player.setBank(message.bank);
                context.setPacketHandled(true);
            }
        }

        /**
         * Payload-free message that clears the client's current screen.
         */
        public static class closeGui {
            public closeGui() {
            }

            public closeGui(FriendlyByteBuf buf) {
            }

            public static void encode(closeGui msg, FriendlyByteBuf buf) {
            }

            public static closeGui decode(FriendlyByteBuf buf) {
                return new closeGui(buf);
            }

            public static void handle(closeGui message, CustomPayloadEvent.Context context) {
                context.enqueueWork(() -> {
                    // The screen is set to null first, then f_91067_.m_91601_() is called. Both
                    // run as queued work on the client.
                    Minecraft.m_91087_().m_91152_(null);
                    Minecraft.m_91087_().f_91067_.m_91601_();
                });
                context.setPacketHandled(true);
            }
        }

        /**
         * Result of a hack roll. succ and isBroken are the server's outcomes, money is the rolled
         * amount, and attempt is copied from the request.
         */
        public static class GetHackResponse {
            boolean succ;
            boolean isBroken;
            int money;
            int attempt;

            public GetHackResponse(boolean succ, boolean isBroken, int money, int attempt) {
                this.succ = succ;
                this.isBroken = isBroken;
                this.money = money;
                this.attempt = attempt;
            }

            /**
             * The keys sUcc, broKen, moNey and aTtempt must match encode letter for letter, since
             * a missing key would read back as false or 0.
             */
            public GetHackResponse(FriendlyByteBuf buf) {
                CompoundTag tag = buf.m_130260_();
                succ = tag.m_128471_("sUcc");
                isBroken = tag.m_128471_("broKen");
                money = tag.m_128451_("moNey");
                attempt = tag.m_128451_("aTtempt");
            }

            public static void encode(GetHackResponse msg, FriendlyByteBuf buf) {
                CompoundTag tag = new CompoundTag();
                tag.m_128379_("sUcc", msg.succ);
                tag.m_128379_("broKen", msg.isBroken);
                tag.m_128405_("moNey", msg.money);
                tag.m_128405_("aTtempt", msg.attempt);
                buf.m_130079_(tag);
            }

            public static GetHackResponse decode(FriendlyByteBuf buf) {
                return new GetHackResponse(buf);
            }

            public static void handle(GetHackResponse message, CustomPayloadEvent.Context context) {
                // The check and the callback run through Minecraft.m_91087_().execute rather than
                // the context.
                Minecraft.m_91087_().execute(() -> {
                    // The reply is used only if the current screen is a Display.UI.Screens.Hack.
                    // If the player has left that screen, the reply is dropped.
                    if (Minecraft.m_91087_().f_91080_ instanceof Display.UI.Screens.Hack gui) {
                        gui.handleResponse(message.succ, message.isBroken, message.money, message.attempt);
                    }
                });
                context.setPacketHandled(true);
            }
        }
    }


    /**
     * Registers all seventeen message classes. Each gets the next PACKET_ID value, in the order
     * listed, together with its encode, decode and handle methods. Reordering, inserting or
     * removing an entry shifts the IDs of every later message.
     */
    public static void registers() {
        // consumerNetworkThread hands each message to its handle method. The handler then decides
        // whether to queue its work or act at once.
        DISPATCHER.messageBuilder(Server.GetPC.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.GetPC::encode)
                .decoder(Server.GetPC::decode)
                .consumerNetworkThread(Server.GetPC::handle)
                .add();

        DISPATCHER.messageBuilder(Server.GetEnder.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.GetEnder::encode)
                .decoder(Server.GetEnder::decode)
                .consumerNetworkThread(Server.GetEnder::handle)
                .add();

        DISPATCHER.messageBuilder(Server.GetTrade.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.GetTrade::encode)
                .decoder(Server.GetTrade::decode)
                .consumerNetworkThread(Server.GetTrade::handle)
                .add();

        DISPATCHER.messageBuilder(Server.GetHeal.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.GetHeal::encode)
                .decoder(Server.GetHeal::decode)
                .consumerNetworkThread(Server.GetHeal::handle)
                .add();

        DISPATCHER.messageBuilder(Server.callRandomData.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.callRandomData::encode)
                .decoder(Server.callRandomData::decode)
                .consumerNetworkThread(Server.callRandomData::handle)
                .add();

        // Client-bound and server-bound messages share the one counter, so this reply takes ID 5,
        // right after its request at ID 4.
        DISPATCHER.messageBuilder(Client.callRandomData.class, PACKET_ID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Client.callRandomData::encode)
                .decoder(Client.callRandomData::decode)
                .consumerNetworkThread(Client.callRandomData::handle)
                .add();


        DISPATCHER.messageBuilder(Server.saveRandomData.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.saveRandomData::encode)
                .decoder(Server.saveRandomData::decode)
                .consumerNetworkThread(Server.saveRandomData::handle)
                .add();

        DISPATCHER.messageBuilder(Server.saveItemsRandomData.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.saveItemsRandomData::encode)
                .decoder(Server.saveItemsRandomData::decode)
                .consumerNetworkThread(Server.saveItemsRandomData::handle)
                .add();

        DISPATCHER.messageBuilder(Server.updateBank.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.updateBank::encode)
                .decoder(Server.updateBank::decode)
                .consumerNetworkThread(Server.updateBank::handle)
                .add();

        DISPATCHER.messageBuilder(Client.updateBank.class, PACKET_ID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Client.updateBank::encode)
                .decoder(Client.updateBank::decode)
                .consumerNetworkThread(Client.updateBank::handle)
                .add();

        DISPATCHER.messageBuilder(Server.deposit.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.deposit::encode)
                .decoder(Server.deposit::decode)
                .consumerNetworkThread(Server.deposit::handle)
                .add();

        DISPATCHER.messageBuilder(Server.withdraw.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.withdraw::encode)
                .decoder(Server.withdraw::decode)
                .consumerNetworkThread(Server.withdraw::handle)
                .add();

        DISPATCHER.messageBuilder(Server.transfer.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.transfer::encode)
                .decoder(Server.transfer::decode)
                .consumerNetworkThread(Server.transfer::handle)
                .add();

        DISPATCHER.messageBuilder(Server.GetHack.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.GetHack::encode)
                .decoder(Server.GetHack::decode)
                .consumerNetworkThread(Server.GetHack::handle)
                .add();

        DISPATCHER.messageBuilder(Client.GetHackResponse.class, PACKET_ID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Client.GetHackResponse::encode)
                .decoder(Client.GetHackResponse::decode)
                .consumerNetworkThread(Client.GetHackResponse::handle)
                .add();


        DISPATCHER.messageBuilder(Client.closeGui.class, PACKET_ID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Client.closeGui::encode)
                .decoder(Client.closeGui::decode)
                .consumerNetworkThread(Client.closeGui::handle)
                .add();

        // Last registration, so SetPokeFixedState gets ID 16. New messages should be added after
        // it to keep the existing IDs.
        DISPATCHER.messageBuilder(Server.SetPokeFixedState.class, PACKET_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Server.SetPokeFixedState::encode)
                .decoder(Server.SetPokeFixedState::decode)
                .consumerNetworkThread(Server.SetPokeFixedState::handle)
                .add();

    }

    /**
     * Exposes the shared channel for code that sends through it directly.
     */
    public static SimpleChannel get() {
        return DISPATCHER;
    }

    /**
     * Sends the message to the given player only.
     */
    public static <MSG> void sendToClient(MSG message, ServerPlayer player) {
        DISPATCHER.send(message, PacketDistributor.PLAYER.with(player));
    }

    /**
     * Sends the message from the client to the server.
     */
    public static <MSG> void sendToServer(MSG message) {
        DISPATCHER.send(message, PacketDistributor.SERVER.noArg());
    }

    /**
     * Gets a player in the given world by scoreboard name
     */
    @Nullable
    public static ServerPlayer getPlayerEntityByName(ServerLevel world, String name) {
        // Scans the players in the given ServerLevel only, in list order, and returns the first
        // whose m_6302_() equals the name. It returns null when none match. The name must be
        // non-null, because equals is called on it.
        for (int i = 0; i < world.m_6907_().size(); i++) {
            ServerPlayer player = world.m_6907_().get(i);
            if (name.equals(player.m_6302_())) {
                return player;
            }
        }
        return null;
    }

}
