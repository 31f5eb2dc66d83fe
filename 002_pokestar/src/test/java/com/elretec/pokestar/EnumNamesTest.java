/*
 * Inherits the shared jobs and adds one test of this build's name handling.
 */
package com.elretec.pokestar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The jobs on the Pixelmon 8 build, and its EnumSpecies names. */
class EnumNamesTest extends PokeStarJobsTest {
    @Test
    void enumNamesAndTheDeprecatedList() {
        PokeStarAPI api = Main.getPokeStarAPI();
        // An unknown name is expected to throw, where RegistryNamesTest expects 0.
        assertThrows(IllegalArgumentException.class, () -> api.getPokemonStar("Nope"));
        assertEquals(api.getStarPokemon(2), api.getStarPomemons(2));
    }
}
