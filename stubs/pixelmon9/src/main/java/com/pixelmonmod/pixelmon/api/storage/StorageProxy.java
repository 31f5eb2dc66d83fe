// Stand-in for the Pixelmon 9 API's StorageProxy: each player's party, kept in memory.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StorageProxy {
    private static final Map<UUID, List<Pokemon>> PARTIES = new HashMap<>();

    private StorageProxy() {
    }

    /** The player's six slots: get(index) gives the Pokémon in slot index 0-5, or null for an empty slot. */
    public static List<Pokemon> getParty(UUID player) {
        return PARTIES.computeIfAbsent(player, id -> Arrays.asList(new Pokemon[6]));
    }
}
