// Stand-in, not Pixelmon's own class: only what this project calls.
package com.pixelmonmod.pixelmon.comm.packetHandlers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pixelmonmod.pixelmon.enums.EnumGuiScreen;
import net.minecraft.server.level.ServerPlayer;

public class OpenScreen {
    /** What each player's client was last told to open: the screen, then its data. */
    public static final Map<ServerPlayer, List<Object>> opened = new HashMap<>();

    public static void open(ServerPlayer player, EnumGuiScreen screen, int... data) {
        List<Object> sent = new ArrayList<>(List.of(screen));
        for (int value : data) {
            sent.add(value);
        }
        opened.put(player, sent);
    }
}
