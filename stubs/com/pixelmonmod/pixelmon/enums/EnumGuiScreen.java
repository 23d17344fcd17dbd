// Stand-in, not Pixelmon's own class: only what this project calls.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGuiScreen {
    PC, Trading
}
