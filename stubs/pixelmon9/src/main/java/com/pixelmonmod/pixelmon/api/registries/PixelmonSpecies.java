// Stand-in for the Pixelmon 9 species registry: a handful of real species with their real base stats.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public final class PixelmonSpecies {
    // HP, attack, defence, special attack, special defence, speed.
    private static final List<Species> ALL = Arrays.asList(
            new Species("Bulbasaur", 45, 49, 49, 65, 65, 45),
            new Species("Charmander", 39, 52, 43, 60, 50, 65),
            new Species("Squirtle", 44, 48, 65, 50, 64, 43),
            new Species("Pikachu", 35, 55, 40, 50, 50, 90),
            new Species("Magikarp", 20, 10, 55, 15, 20, 80),
            new Species("Gyarados", 95, 125, 79, 60, 100, 81),
            new Species("Dragonite", 91, 134, 95, 100, 100, 80),
            new Species("Mewtwo", 106, 110, 90, 154, 90, 130));

    private PixelmonSpecies() {
    }

    public static List<Species> getAll() {
        return ALL;
    }

    /** The species of that name, ignoring case; empty when there is none. */
    public static Optional<RegistryValue<Species>> get(String name) {
        for (Species species : ALL) {
            if (species.getName().equalsIgnoreCase(name)) {
                return Optional.of(new RegistryValue<>(species));
            }
        }
        return Optional.empty();
    }
}
