// Stand-in, not Pixelmon's own class: only what this project calls.
package com.pixelmonmod.pixelmon.api.economy;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class BankAccountProxy {
    private static final Map<ServerPlayer, BankAccount> accounts = new HashMap<>();

    public static BankAccount getBankAccountUnsafe(ServerPlayer player) {
        return accounts.computeIfAbsent(player, key -> new BankAccount());
    }
}
