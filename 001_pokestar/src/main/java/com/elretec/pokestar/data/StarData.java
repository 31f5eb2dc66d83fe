/*
 * One star tier: a level, a colour-translated display name and a list of species names. Each
 * instance adds itself to the static STAR_DATA list when it is constructed; Main.load clears that
 * list before rebuilding it. loadList reads comma-separated condition tokens from left to right,
 * so an exclusion only affects names added by earlier tokens.
 */
package com.elretec.pokestar.data;

import com.elretec.pokestar.Main;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;

public class StarData {
    /**
     * Holds every tier in the order it was constructed; PokeStarAPI scans it.
     */
    public static final List<StarData> STAR_DATA = new ArrayList<>();

    private final List<String> POKEMON_LIST = new ArrayList<>();
    private final String DISPLAY_NAME;
    private final int STAR_LEVEL;

    public StarData(int star, String display) {
        // Levels below 1 are clamped, so "star: 0" becomes level 1 and 0 is left to mean "no tier"
        // in getPokemonStar.
        this.STAR_LEVEL = Math.max(1, star);
        // Turns '&' codes into Minecraft colour codes; for example, "&a" becomes green.
        this.DISPLAY_NAME = ChatColor.translateAlternateColorCodes('&', display);
        STAR_DATA.add(this);
    }

    /**
     * 按逗号分隔解析条件：-名称 移除该精灵，最小-最大 按种族值总和范围添加，其余按精灵名添加
     */
    public void loadList(String text) {
        // Cleared so that a second call replaces the list instead of appending to it.
        POKEMON_LIST.clear();
        for (String token : text.split(",")) {
            if (token.startsWith("-")) {
                // List.remove drops only the first matching entry.
                POKEMON_LIST.remove(token.substring(1));
            } else if (token.matches("\\d*-\\d*")) {
                String[] split = token.split("-");
                int min = Integer.parseInt(split[0]);
                int max = Integer.parseInt(split[1]);
                for (Map.Entry<String, Integer> entry : Main.getInstance().allSpecies.entrySet()) {
                    if (entry.getValue() >= min && entry.getValue() <= max) {
                        POKEMON_LIST.add(entry.getKey());
                    }
                }
            } else {
                try{
                    // Names are resolved through the registry and stored under their registered
                    // name; unknown names are skipped without an error.
                    PixelmonSpecies.get(token).flatMap(RegistryValue::getValue)
                            .ifPresent(species -> POKEMON_LIST.add(species.getName()));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean hasPokemon(String species) {
        return POKEMON_LIST.contains(species);
    }

    public int getStarLevel() {
        return STAR_LEVEL;
    }

    public List<String> getPokemonList() {
        // Returns a copy, so callers cannot change this tier.
        return new ArrayList<>(POKEMON_LIST);
    }

    public String getDisplayName() {
        return DISPLAY_NAME;
    }
}
