package brasarel;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * A new server with one level and two players, the client connected as the first, an operator; the mod is started once.
 */
class Host {
    static {
        new Main();
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.m_129783_();
    final ServerPlayer player = new ServerPlayer(level, "Ash");
    final ServerPlayer other = new ServerPlayer(level, "Gary");

    Host() {
        player.permissionLevel = 2;
        Minecraft.m_91087_().connection = player;
    }
}
