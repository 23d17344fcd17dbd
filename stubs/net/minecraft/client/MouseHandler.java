// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.client;

public class MouseHandler {
    private boolean grabbed;

    public void m_91601_() {
        grabbed = true;
    }

    public void m_91602_() {
        grabbed = false;
    }

    public boolean m_91600_() {
        return grabbed;
    }
}
