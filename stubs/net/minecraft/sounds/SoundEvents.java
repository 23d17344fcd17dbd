// Stand-in, not Minecraft's own class: only what this project calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12018_ = new SoundEvent();
}
