// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final MouseHandler f_91067_ = new MouseHandler();
    public Screen f_91080_;
    /** The player on the stand-in server that this client is connected as. */
    public ServerPlayer connection;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            f_91067_.m_91602_();
        }
    }

    public void execute(Runnable work) {
        work.run();
    }
}
