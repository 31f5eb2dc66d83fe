// Stand-in for the Pixelmon 9 API's Species: a name and its default form's base stats.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;

public class Species {
    private final String name;
    private final Form defaultForm;

    /** Stats in the order of BattleStatsType.getEVIVStatValues(). */
    public Species(String name, int... stats) {
        this.name = name;
        this.defaultForm = new Form(new BattleStats(stats));
    }

    public String getName() {
        return name;
    }

    /**
     * The plain name comes back here, where Pixelmon gives a translated name.
     */
    public String getLocalizedName() {
        return name;
    }

    public Form getDefaultForm() {
        return defaultForm;
    }

    public static class Form {
        private final BattleStats battleStats;

        Form(BattleStats battleStats) {
            this.battleStats = battleStats;
        }

        public BattleStats getBattleStats() {
            return battleStats;
        }
    }

    public static class BattleStats {
        private final int[] stats;

        BattleStats(int[] stats) {
            this.stats = stats;
        }

        public int getStat(BattleStatsType type) {
            return stats[type.ordinal()];
        }
    }
}
