package com.elretec.pokestar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The jobs on the Pixelmon 9 build, and its species registry's names. */
class RegistryNamesTest extends PokeStarJobsTest {
    @Test
    void aNameUnknownToTheRegistryHasNoStar() {
        assertEquals(0, Main.getPokeStarAPI().getPokemonStar("Nope"));
    }
}
