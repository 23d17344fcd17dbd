// Stand-in, not Forge's own class: only what this project calls.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
        }

        /**
         * Runs immediately; Forge queues it for the main thread.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
