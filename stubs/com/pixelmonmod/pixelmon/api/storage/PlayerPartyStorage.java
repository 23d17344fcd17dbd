// Stand-in, not Pixelmon's own class: only what this project calls.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.ArrayList;
import java.util.List;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class PlayerPartyStorage {
    private final List<Pokemon> team = new ArrayList<>();

    public void add(Pokemon pokemon) {
        team.add(pokemon);
    }

    public void heal() {
        for (Pokemon pokemon : team) {
            pokemon.setHealth(pokemon.getMaxHealth());
        }
    }
}
