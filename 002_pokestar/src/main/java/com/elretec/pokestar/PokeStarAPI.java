/*
 * Read-only queries over the static StarData list built by Main.load: a species' tier level, a
 * tier's species and a tier's display name. Each query is a linear scan that returns the first
 * match in list order.
 */
package com.elretec.pokestar;

import com.google.common.collect.Lists;
import com.elretec.pokestar.data.StarData;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.List;

public class PokeStarAPI {

    /**
     * 检测精灵星级.
     *
     * @param name 精灵名字.
     */
    public int getPokemonStar(String name) {
        int star = 0;
        // Throws IllegalArgumentException for a name that is not an EnumSpecies constant.
        final EnumSpecies species = EnumSpecies.valueOf(name);
        // A species listed in several tiers gets the level of the earliest one; for example, tiers
        // 3 then 5 both listing it yield 3, and an unlisted species yields 0.
        for (StarData starData : StarData.STAR_DATA) {
            if (!starData.hasPokemon(species)) continue;//获取是不是这个星级的精灵
            star = starData.getStarLevel();//获取星级
            break;
        }
        return star;
    }

    /**
     * 获取该星级的精灵列表.
     *
     * @param star 星级
     * @return 精灵列表
     */
    @Deprecated//方法名拼写错误，请使用 getStarPokemon
    public List<String> getStarPomemons(int star) {
        return getStarPokemon(star);
    }


    /**
     * 获取该星级的精灵列表.
     *
     * @param star 星级
     * @return 精灵列表
     */
    public List<String> getStarPokemon(int star) {
        for (StarData starData : StarData.STAR_DATA) {
            if (starData.getStarLevel() != star) continue;//获取是不是这个星级的精灵
            return starData.getPokemonList();
        }
        // An unknown level gives a fresh empty list rather than null.
        return Lists.newArrayList();
    }

    /**
     * 获取该星级的昵称.
     *
     * @param star 星级
     */
    public String getPokeShowName(int star) {
        for (StarData starData : StarData.STAR_DATA) {
            if (starData.getStarLevel() != star) continue;//获取是不是这个星级的昵称
            return starData.getDisplayName();
        }
        return "";
    }
}
