// Stand-in, not Forge's own class: only what this project calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
