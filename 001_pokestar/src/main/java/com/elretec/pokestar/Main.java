/*
 * A Bukkit plugin that assigns Pixelmon species to configured star tiers. On enable, and again on
 * the reload subcommand, it writes the default config and stars.yml, sums each species'
 * default-form base stats into allSpecies, and then rebuilds the static StarData tier list from
 * stars.yml. The check subcommand reads a player's party slot, looks the species up through
 * PokeStarAPI and replies with the tier's display name. The steps in load must keep their order,
 * because range conditions in StarData.loadList read allSpecies through getInstance, which
 * onEnable sets before calling load.
 */
package com.elretec.pokestar;

import com.elretec.pokestar.data.StarData;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.io.File;
import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * One shared instance with no state of its own; every query reads StarData.STAR_DATA.
     */
    private static final PokeStarAPI PSA = new PokeStarAPI();
    /**
     * Assigned in onEnable so that StarData.loadList can reach allSpecies during load.
     */
    private static Main main;
    /**
     * Only adds console logging in check; it starts off at each enable and is flipped by the debug
     * subcommand.
     */
    private boolean debug = false;

    public static PokeStarAPI getPokeStarAPI() {
        return PSA;
    }

    public static Main getInstance() {
        return main;
    }

    @Override
    public void onEnable() {
        main = this;
        load();
    }

    public void load() {
        getDataFolder().mkdir();
        saveDefaultConfig();
        File file = new File(getDataFolder(), "stars.yml");
        // The bundled stars.yml is copied only when the file is absent, so later edits survive
        // reloads.
        if (!file.exists()) {
            saveResource("stars.yml", true);
        }
        reloadConfig();
        // Cleared so that a reload recomputes every total from the current registry.
        allSpecies.clear();
        // 计算每种精灵默认形态的种族值总和
        for (Species species : PixelmonSpecies.getAll()) {
            try {
                int sum = 0;
                // For example, stats of 45, 49, 49, 65, 65 and 45 sum to 318.
                for (BattleStatsType type : BattleStatsType.getEVIVStatValues()) {
                    sum += species.getDefaultForm().getBattleStats().getStat(type);
                }
                allSpecies.put(species.getName(), sum);
            } catch (Exception ignored) {
                getLogger().info("读取 "+species.getName()+" 异常.");
            }
        }
        // The StarData constructor appends each new tier to STAR_DATA, so without this clear a
        // reload would duplicate every tier.
        StarData.STAR_DATA.clear();
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // Each top-level key is one tier with star, display and condition subkeys. Key order
        // becomes the order of STAR_DATA, which decides the first match in lookups.
        for (String key : cfg.getKeys(false)) {
            new StarData(cfg.getInt(key + ".star"), cfg.getString(key + ".display")).loadList(cfg.getString(key + ".condition"));
        }
    }

    /**
     * Maps each registered species name to its base stat total, for range tokens such as
     * "400-500".
     */
    public final HashMap<String, Integer> allSpecies = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("§d/pokestar check [1-6] §f#检测指定槽位精灵的星级");
            if (sender.hasPermission("pokestar.admin")) {
                sender.sendMessage("§d/pokestar debug §f#切换debug模式");
                sender.sendMessage("§d/pokestar reload §f#重载插件配置文件");
            }
            return true;
        }
        // Only players can use check; console senders, unknown subcommands and callers without the
        // admin permission fall through to return false.
        if ("check".equalsIgnoreCase(args[0]) && sender instanceof Player) {
            if (args.length == 1) {
                sender.sendMessage("§d精灵星级 §c请输入要检测的精灵槽位: 1-6");
                return true;
            }
            Player p = (Player) sender;
            int slot;
            try {
                slot = Integer.parseInt(args[1]);
            } catch (Exception e) {
                sender.sendMessage("§d精灵星级 §c请输入一个正确的数字！");
                return true;
            }
            if (slot < 1) {
                sender.sendMessage("§d精灵星级 §c数字不能小于1");
                return true;
            } else if (slot > 6) {
                sender.sendMessage("§d精灵星级 §c数字不能大于6");
                return true;
            }
            // Slots 1-6 map to party indices 0-5.
            Pokemon pokemon = StorageProxy.getParty(p.getUniqueId()).get(slot - 1);
            if (pokemon == null) {
                sender.sendMessage("§d精灵星级 §c该槽位没有精灵！");
                return true;
            } else {
                // A result of 0 means no tier lists the species. Tiers are clamped to at least 1,
                // so the display name shown is then blank.
                int star = getPokeStarAPI().getPokemonStar(pokemon.getSpecies().getName());
                if (debug) {
                    getLogger().info("星级: " + star + " 精灵名: "
                            + pokemon.getSpecies().getLocalizedName() + " - "
                            + pokemon.getSpecies().getName());
                }
                sender.sendMessage("§d精灵星级 §a该精灵星级为: §f"
                        + getPokeStarAPI().getPokeShowName(star));
                return true;
            }

        } else if ("reload".equalsIgnoreCase(args[0]) && sender.hasPermission("pokestar.admin")) {
            load();
            sender.sendMessage("§d精灵星级 §a插件配置重载完成！");
            return true;
        } else if ("debug".equalsIgnoreCase(args[0]) && sender.hasPermission("pokestar.admin")) {
            debug = !debug;
            sender.sendMessage("§d精灵星级 §e已将debug模式切换为: " + (debug ? "§a开启" : "§c关闭"));
            return true;
        }
        // Returning false makes Bukkit show the command's usage text.
        return false;
    }
}
