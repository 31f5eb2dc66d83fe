/*
 * Holds one star tier: a level, a color-translated display name and the species names picked by a
 * comma-separated condition string. Constructing a tier adds it to the shared static list that
 * PokeStarAPI scans, and loadList then fills its species from the condition.
 */
package com.elretec.pokestar.data;

import com.elretec.pokestar.Main;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;

public class StarData {

    public static final List<StarData> STAR_DATA = new ArrayList<>();
    //读取之后存入的精灵列表
    private final List<String> POKEMON_LIST = new ArrayList<>();
    //星级昵称
    private final String DISPLAY_NAME;
    //星级 最小为1
    private final int STAR_LEVEL;

    public StarData(int level, String displayName) {
        // Levels below 1 are raised to 1, so 0 or -3 both become 1, which leaves 0 free to mean no
        // tier.
        STAR_LEVEL = Math.max(1, level);
        DISPLAY_NAME = ChatColor.translateAlternateColorCodes('&', displayName);
        // Because registration happens here, callers must clear STAR_DATA before rebuilding the
        // tiers.
        STAR_DATA.add(this);
    }

    //读取精灵列表
    public void loadList(String condition) {
        POKEMON_LIST.clear();
        // Tokens apply left to right: an exclusion only removes a name added by an earlier token,
        // and List.remove drops just its first occurrence.
        for (String token : condition.split(",")) {
            // The leading minus is checked before the range pattern, so a token like "-600" is an
            // exclusion, not a range.
            if (token.startsWith("-")) {
                //排除
                POKEMON_LIST.remove(token.substring(1));
            } else if (token.matches("[0-9]*-[0-9]*")) {
                //范围
                String[] split = token.split("-");
                int min = Integer.parseInt(split[0]);
                int max = Integer.parseInt(split[1]);
                // For example, 500-600 adds every species whose base-stat total lies between 500
                // and 600 inclusive.
                for (Map.Entry<String, Integer> entry : Main.getInstance().allSpecies.entrySet()) {
                    if (entry.getValue() < min) continue;
                    if (entry.getValue() > max) continue;
                    //范围内得加进去
                    POKEMON_LIST.add(entry.getKey());
                }
            } else {
                try {
                    //单独处理
                    POKEMON_LIST.add(EnumSpecies.valueOf(token).name());
                } catch (Exception e) {
                    // A name that is not an EnumSpecies constant prints a stack trace and is
                    // skipped, and the rest of the condition still loads.
                    e.printStackTrace();
                }
            }
        }
    }

    //是否包含精灵
    public boolean hasPokemon(EnumSpecies species) {
        return POKEMON_LIST.contains(species.name());
    }

    //星级
    public int getStarLevel() {
        return STAR_LEVEL;
    }

    //精灵列表
    public List<String> getPokemonList() {
        // Returns a copy, so callers cannot change the tier's own list.
        return new ArrayList<>(POKEMON_LIST);
    }

    //星级昵称
    public String getDisplayName() {
        return DISPLAY_NAME;
    }
}
