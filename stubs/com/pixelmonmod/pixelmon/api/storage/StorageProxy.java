// Stand-in, not Pixelmon's own class: only what this project calls.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class StorageProxy {
    private static final Map<ServerPlayer, PlayerPartyStorage> parties = new HashMap<>();

    public static PlayerPartyStorage getParty(ServerPlayer player) {
        return parties.computeIfAbsent(player, key -> new PlayerPartyStorage());
    }
}
