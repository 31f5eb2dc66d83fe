/*
 * Read-only queries over StarData.STAR_DATA: species name to star level, star level to species
 * names, and star level to display name. Each method scans the tiers in config order and returns
 * the first match. If two tiers list the same species or share a level, the earlier one in
 * stars.yml wins.
 */
package com.elretec.pokestar;

import com.google.common.collect.Lists;
import com.elretec.pokestar.data.StarData;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PokeStarAPI {

    /**
     * 获取精灵名对应的星级
     *
     * @param name 精灵名（英文注册名）
     * @return 精灵星级，无星级返回0
     */
    public int getPokemonStar(String name) {
        // An AtomicInteger is used because the lambda below cannot assign a local variable.
        AtomicInteger star = new AtomicInteger(0);
        // A name the registry does not know returns 0 without scanning any tier.
        RegistryValue<Species> speciesRegistryValue = PixelmonSpecies.get(name).orElse(null);
        if (speciesRegistryValue == null) return star.get();
        speciesRegistryValue.getValue().ifPresent(species -> {
            for (StarData starData : StarData.STAR_DATA) {
                // This compares the registered species name, which is the form loadList stores.
                if (starData.hasPokemon(species.getName())) {
                    star.set(starData.getStarLevel());
                    break;
                }
            }
        });
        return star.get();
    }

    /**
     * 获取一个星级下的全部精灵的名字
     *
     * @param star 精灵星级
     */
    public List<String> getStarPokemon(int star) {
        for (StarData starData : StarData.STAR_DATA) {
            if (starData.getStarLevel() == star) {
                // getPokemonList returns a copy, so callers cannot change the tier's list.
                return starData.getPokemonList();
            }
        }
        // With no matching tier, callers get a new empty list rather than null.
        return Lists.newArrayList();
    }

    /**
     * 根据星级获取对应的显示名
     *
     * @param star 精灵星级
     * @return 显示名，没配置为空白
     */
    public String getPokeShowName(int star) {
        for (StarData starData : StarData.STAR_DATA) {
            if (starData.getStarLevel() == star) {
                return starData.getDisplayName();
            }
        }
        return "";
    }
}
