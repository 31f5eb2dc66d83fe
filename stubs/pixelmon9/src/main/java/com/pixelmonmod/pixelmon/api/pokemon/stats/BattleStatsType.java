// Stand-in for the Pixelmon 9 API's BattleStatsType: the six stats that EVs and IVs apply to.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public enum BattleStatsType {
    HP, ATTACK, DEFENSE, SPECIAL_ATTACK, SPECIAL_DEFENSE, SPEED;

    public static BattleStatsType[] getEVIVStatValues() {
        return values();
    }
}
