// Example host on the stand-ins in stubs/: does Forge's part (constructs the mod) and a client's part (asks for the bank).

import brasarel.Data;
import brasarel.Main;
import brasarel.Network;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class Example {

    public static void main(String[] args) {
        new Main();
        ServerLevel level = new MinecraftServer().m_129783_();
        ServerPlayer ash = new ServerPlayer(level, "Ash");
        new ServerPlayer(level, "Gary");
        Minecraft.m_91087_().connection = ash;
        Network.sendToServer(new Network.Server.updateBank());
        System.out.println("wallet " + Data.Client.Player.wallet + ", bank " + Data.Client.Player.bank);
    }
}
