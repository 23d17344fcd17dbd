/*
 * A screen for the hacking device that keeps one line of text and draws it centred in white each
 * frame. handleResponse turns a hack result into that line. Until a result arrives the line is
 * empty, and HackTest checks that an empty string is what gets drawn.
 */
package brasarel;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Display {

    public static class UI {

        public static class Screens {

            /**
             * The hacking device's screen: shows the outcome of the last hack
             */
            public static class Hack extends Screen {
                private Component outcome = Component.m_237113_("");

                public Hack() {
                    super(Component.m_237115_("screen.brasarel.hack"));
                }

                /**
                 * Worked example: succ true, money 5, attempt 7 gives "Hack 7 succeeded: 5". succ
                 * false with isBroken gives "Hack 7 failed, the device broke". money is left out
                 * whenever the hack fails.
                 */
                public void handleResponse(boolean succ, boolean isBroken, int money, int attempt) {
                    String result = succ ? "succeeded: " + money : "failed";
                    if (isBroken) {
                        result += ", the device broke";
                    }
                    outcome = Component.m_237113_("Hack " + attempt + " " + result);
                }

                @Override
                public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                    super.m_88315_(graphics, mouseX, mouseY, partialTick);
                    // Draws after super, at half of f_96543_ and half of f_96544_, using f_96547_.
                    graphics.m_280653_(f_96547_, outcome, f_96543_ / 2, f_96544_ / 2, 0xFFFFFF);
                }
            }
        }
    }
}
