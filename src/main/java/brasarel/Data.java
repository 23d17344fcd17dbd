/*
 * Holds the mod's state on the server side and keeps plain copies of it on the client side.
 * Server.World is one SavedData whose single CompoundTag carries the integer settings, the
 * can_hack flag and an "Items" list. Every static accessor reaches that instance through get, so
 * the level passed in only serves to find its server. Getters only read. Setters go through set,
 * which calls m_77762_ on the instance before handing back the tag. Server.Player.Bank keeps one
 * integer per player, and Client keeps static fields that nothing in this file links to the server
 * values.
 */
package brasarel;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * A holder with no members of its own; it only nests the server-side and client-side classes.
 */
public class Data {

    public static class Server { // Server Sided data, saved with the world or the player

        /**
         * The world's settings and random items: one saved data in the overworld, read by every dimension
         */
        public static class World extends SavedData {
            /**
             * The same tag is both the live store and the saved form: load fills it and m_7176_
             * copies it out, so any key written here is also saved, under that same name.
             */
            final CompoundTag data = new CompoundTag();

            /**
             * Ignores which dimension the level is in: it goes to the server's overworld
             * (m_129783_) and asks its m_8895_ storage for the data named "brasarel". The factory
             * supplies either an empty World (World::new) or one rebuilt by load, so a call from
             * any level returns the same instance.
             */
            static World get(ServerLevel level) {
                return level.m_7654_().m_129783_().m_8895_().m_164861_(new SavedData.Factory<>(World::new, World::load), "brasarel");
            }

            /**
             * Every setter passes through here. m_77762_ is called on the instance before the tag
             * is returned, so a write made straight into data skips that call.
             */
            private static CompoundTag set(ServerLevel level) {
                World world = get(level);
                world.m_77762_();
                return world.data;
            }

            /**
             * Builds a fresh World and copies the saved tag's entries into its data. WorldTest
             * saves, loads and saves again, and hack_max_money, can_hack and the one-entry Items
             * list come back unchanged.
             */
            static World load(CompoundTag tag) {
                World world = new World();
                world.data.m_128391_(tag);
                return world;
            }

            @Override
            public CompoundTag m_7176_(CompoundTag tag) {
                // Writes all of data into the tag it is given and returns that same tag.
                return tag.m_128391_(data);
            }

            /**
             * Each getter and setter pair below maps one setting to one fixed key in data. Values
             * are stored as given, with no range check.
             */
            public static int getPrePokemon(ServerLevel level) {
                return get(level).data.m_128451_("pre_pokemon");
            }

            public static void setPrePokemon(ServerLevel level, int value) {
                set(level).m_128405_("pre_pokemon", value);
            }

            public static int getPreMob(ServerLevel level) {
                return get(level).data.m_128451_("pre_mob");
            }

            public static void setPreMob(ServerLevel level, int value) {
                set(level).m_128405_("pre_mob", value);
            }

            public static int getPreRocket(ServerLevel level) {
                return get(level).data.m_128451_("pre_rocket");
            }

            public static void setPreRocket(ServerLevel level, int value) {
                set(level).m_128405_("pre_rocket", value);
            }

            public static int getPreChest(ServerLevel level) {
                return get(level).data.m_128451_("pre_chest");
            }

            public static void setPreChest(ServerLevel level, int value) {
                set(level).m_128405_("pre_chest", value);
            }

            public static int getPreLegend(ServerLevel level) {
                return get(level).data.m_128451_("pre_legend");
            }

            public static void setPreLegend(ServerLevel level, int value) {
                set(level).m_128405_("pre_legend", value);
            }

            public static int getPreBeast(ServerLevel level) {
                return get(level).data.m_128451_("pre_beast");
            }

            public static void setPreBeast(ServerLevel level, int value) {
                set(level).m_128405_("pre_beast", value);
            }

            public static int getPreMonschest(ServerLevel level) {
                return get(level).data.m_128451_("pre_monschest");
            }

            public static void setPreMonschest(ServerLevel level, int value) {
                set(level).m_128405_("pre_monschest", value);
            }

            public static int getPreBackCase(ServerLevel level) {
                return get(level).data.m_128451_("pre_back_case");
            }

            public static void setPreBackCase(ServerLevel level, int value) {
                set(level).m_128405_("pre_back_case", value);
            }

            public static int getPreBattery(ServerLevel level) {
                return get(level).data.m_128451_("pre_battery");
            }

            public static void setPreBattery(ServerLevel level, int value) {
                set(level).m_128405_("pre_battery", value);
            }

            public static int getPreCircuits(ServerLevel level) {
                return get(level).data.m_128451_("pre_circuits");
            }

            public static void setPreCircuits(ServerLevel level, int value) {
                set(level).m_128405_("pre_circuits", value);
            }

            public static int getPreFrontCase(ServerLevel level) {
                return get(level).data.m_128451_("pre_front_case");
            }

            public static void setPreFrontCase(ServerLevel level, int value) {
                set(level).m_128405_("pre_front_case", value);
            }

            public static int getPreMonitor(ServerLevel level) {
                return get(level).data.m_128451_("pre_monitor");
            }

            public static void setPreMonitor(ServerLevel level, int value) {
                set(level).m_128405_("pre_monitor", value);
            }

            /**
             * HackTest passes the three chance settings as values from 0 to 100.
             */
            public static int getHackBrokenChance(ServerLevel level) {
                return get(level).data.m_128451_("hack_broken_chance");
            }

            public static void setHackBrokenChance(ServerLevel level, int value) {
                set(level).m_128405_("hack_broken_chance", value);
            }

            public static int getHackSuccessChance(ServerLevel level) {
                return get(level).data.m_128451_("hack_success_chance");
            }

            public static void setHackSuccessChance(ServerLevel level, int value) {
                set(level).m_128405_("hack_success_chance", value);
            }

            public static int getHackEnderchestChance(ServerLevel level) {
                return get(level).data.m_128451_("hack_enderchest_chance");
            }

            public static void setHackEnderchestChance(ServerLevel level, int value) {
                set(level).m_128405_("hack_enderchest_chance", value);
            }

            /**
             * With this set to 10, HackTest expects a successful hack to move between 1 and 10.
             */
            public static int getHackMaxMoney(ServerLevel level) {
                return get(level).data.m_128451_("hack_max_money");
            }

            public static void setHackMaxMoney(ServerLevel level, int value) {
                set(level).m_128405_("hack_max_money", value);
            }

            /**
             * The only boolean setting. WorldTest turns it into 1 or 0 only so it fits in the same
             * int array as the other settings.
             */
            public static boolean getCanHack(ServerLevel level) {
                return get(level).data.m_128471_("can_hack");
            }

            public static void setCanHack(ServerLevel level, boolean value) {
                set(level).m_128379_("can_hack", value);
            }

            /**
             * Replaces the whole "Items" entry with the given list. WorldTest reads it back as a
             * list of compound tags (type 10).
             */
            public static void setRandomeItems(ServerLevel level, ListTag items) {
                set(level).m_128365_("Items", items);
            }
        }

        public static class Player {
            /**
             * Kept apart from the Pixelmon balance that Process reads and writes, so each player
             * has two separate amounts of money.
             */
            public static class Bank { // The mod's own bank, in the player's Forge persistent data
                public static int getBank(ServerPlayer player) {
                    // A player whose bank was never set reads 0 here, as HackTest's test with
                    // hacking switched off shows for Ash.
                    return player.getPersistentData().m_128451_("brasarel_bank");
                }

                public static void setBank(ServerPlayer player, int money) {
                    // Overwrites the stored amount without any limit; MoneyTest shows that
                    // deposits, withdrawals and transfers beyond the available money are refused.
                    player.getPersistentData().m_128405_("brasarel_bank", money);
                }
            }
        }
    }

    public static class Client { // Client Sided copies, read by the screens

        /**
         * One static field for each server setting, named after that setting's key. The "Items"
         * list has no client copy.
         */
        public static class World {
            public static int pre_pokemon;
            public static int pre_mob;
            public static int pre_rocket;
            public static int pre_chest;
            public static int pre_legend;
            public static int pre_beast;
            public static int pre_monschest;
            public static int pre_back_case;
            public static int pre_battery;
            public static int pre_circuits;
            public static int pre_front_case;
            public static int pre_monitor;
            public static int hack_broken_chance;
            public static int hack_success_chance;
            public static int hack_enderchest_chance;
            public static int hack_max_money;
            public static boolean can_hack;
        }

        public static class Player {
            /**
             * These are single static values, so a client holds one wallet and one bank at a time;
             * MoneyTest shows updateBank fills both, e.g. 120 and 30.
             */
            public static int wallet;
            public static int bank;

            public static void setWallet(int money) {
                wallet = money;
            }

            public static void setBank(int money) {
                bank = money;
            }
        }
    }
}
