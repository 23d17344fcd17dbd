// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel m_129783_() {
        return overworld;
    }

    public void execute(Runnable work) {
        work.run();
    }
}
