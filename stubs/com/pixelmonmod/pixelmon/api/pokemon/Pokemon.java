// Stand-in, not Pixelmon's own class: only what this project calls.
package com.pixelmonmod.pixelmon.api.pokemon;

public class Pokemon {
    private final int maxHealth;
    private int health;

    public Pokemon(int maxHealth) {
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getMaxHealth() {
        return maxHealth;
    }
}
