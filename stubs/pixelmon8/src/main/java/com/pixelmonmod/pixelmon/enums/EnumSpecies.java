// Stand-in for the Pixelmon 8 API's EnumSpecies: a handful of real species with their real base stats.
package com.pixelmonmod.pixelmon.enums;

import java.util.EnumMap;
import java.util.Map;

public enum EnumSpecies {
    // HP, attack, defence, special attack, special defence, speed.
    Bulbasaur(45, 49, 49, 65, 65, 45),
    Charmander(39, 52, 43, 60, 50, 65),
    Squirtle(44, 48, 65, 50, 64, 43),
    Pikachu(35, 55, 40, 50, 50, 90),
    Magikarp(20, 10, 55, 15, 20, 80),
    Gyarados(95, 125, 79, 60, 100, 81),
    Dragonite(91, 134, 95, 100, 100, 80),
    Mewtwo(106, 110, 90, 154, 90, 130);

    private final BaseStats baseStats;

    EnumSpecies(int... stats) {
        baseStats = new BaseStats(stats);
    }

    public String getLocalizedName() {
        return name();
    }

    public BaseStats getBaseStats() {
        return baseStats;
    }

    public enum StatsType {
        HP, Attack, Defence, SpecialAttack, SpecialDefence, Speed
    }

    public static class BaseStats {
        public final Map<StatsType, Integer> stats = new EnumMap<>(StatsType.class);

        BaseStats(int[] values) {
            for (StatsType type : StatsType.values()) {
                stats.put(type, values[type.ordinal()]);
            }
        }
    }
}
