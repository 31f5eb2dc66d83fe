// Stand-in for the Pixelmon 8 mod class: only its storage manager, which keeps each party in memory.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Pixelmon {
    public static final StorageManager storageManager = new StorageManager();

    private Pixelmon() {
    }

    public static final class StorageManager {
        private final Map<UUID, List<Pokemon>> parties = new HashMap<>();

        /** The player's six slots: get(index) gives the Pokémon in slot index 0-5, or null for an empty slot. */
        public List<Pokemon> getParty(UUID player) {
            return parties.computeIfAbsent(player, id -> Arrays.asList(new Pokemon[6]));
        }
    }
}
