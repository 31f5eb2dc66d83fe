/*
 * Assigns star tiers to Pixelmon species and lets players check the tier of a party member. On
 * enable it stores itself as the shared instance, then runs load. Load rebuilds a map of species
 * to base-stat totals and recreates every StarData tier from stars.yml, while the tier lookups go
 * through the static PokeStarAPI. The command handler reads a party slot, asks the API for that
 * species' tier level and shows the tier's display name; admins can also reload the files or
 * toggle debug logging.
 */
package com.elretec.pokestar;

import com.elretec.pokestar.data.StarData;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.File;
import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static final PokeStarAPI PSA = new PokeStarAPI();
    private static Main main;
    private boolean debug = false;//debug模式 检测时在后台输出星级信息

    /**
     * Maps each species enum name to the sum of its base stats; StarData range tokens filter
     * species by this total, so it must be filled before any tier is loaded.
     */
    public final HashMap<String, Integer> allSpecies = new HashMap<>();

    /**
     * API接口.
     */
    public static PokeStarAPI getPokeStarAPI() {
        return PSA;
    }

    /**
     * 插件实例.
     */
    public static Main getInstance() {
        return main;
    }

    @Override
    public void onEnable() {
        // Set before load because StarData.loadList reaches allSpecies through getInstance.
        main = this;
        load();
    }

    public void load() {
        getDataFolder().mkdir();
        saveDefaultConfig();
        File stars = new File(getDataFolder(), "stars.yml");
        // The bundled stars.yml is copied only when absent, so edits to it survive restarts and
        // reloads.
        if (!stars.exists()) saveResource("stars.yml", true);
        reloadConfig();
        allSpecies.clear();
        for (EnumSpecies enumSpecies : EnumSpecies.values()) {
            try {
                int sum = enumSpecies.getBaseStats().stats.values().stream().mapToInt(v -> v).sum();
                allSpecies.put(enumSpecies.name(), sum);
            } catch (Exception ignored) {
                getLogger().info("读取 " + enumSpecies.name() + " 异常.");
            }
        }
        // Tiers add themselves to this static list when constructed, so clearing it first keeps a
        // reload from duplicating them; list order follows the order of the keys read below, which
        // decides ties in getPokemonStar.
        StarData.STAR_DATA.clear();
        final FileConfiguration data = YamlConfiguration.loadConfiguration(stars);
        for (String key : data.getKeys(false)) {
            new StarData(data.getInt(key + ".star"), data.getString(key + ".display")).loadList(data.getString(key + ".condition"));
        }
    }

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
        // A console sender using check falls through to return false, since the check needs a
        // party.
        if ("check".equalsIgnoreCase(args[0]) && sender instanceof Player) {
            if (args.length == 1) {
                sender.sendMessage("§d精灵星级 §c请输入要检测的精灵槽位: 1-6");
                return true;
            }
            final Player p = (Player) sender;
            final int slot;
            try {
                slot = Integer.parseInt(args[1]);
            } catch (Exception e) {
                sender.sendMessage("§d精灵星级 §c请输入一个正确的数字！");
                return true;
            }
            if (slot < 1) {
                sender.sendMessage("§d精灵星级 §c数字不能小于1");
                return true;
            }
            if (slot > 6) {
                sender.sendMessage("§d精灵星级 §c数字不能大于6");
                return true;
            }
            // Slot numbers 1 to 6 map to party indexes 0 to 5.
            Pokemon pokemon = Pixelmon.storageManager.getParty(p.getUniqueId()).get(slot - 1);
            if (pokemon == null) {
                sender.sendMessage("§d精灵星级 §c该槽位没有精灵！");
                return true;
            }
            // A species in no tier gets 0; since every tier level is at least 1,
            // getPokeShowName(0) then yields an empty string.
            int star = getPokeStarAPI().getPokemonStar(pokemon.getSpecies().name());
            if (debug) {
                getLogger().info("星级: " + star + " 精灵名: " + pokemon.getSpecies().getLocalizedName() + " - " + pokemon.getSpecies().name());
            }
            sender.sendMessage("§d精灵星级 §a该精灵星级为: §f" + getPokeStarAPI().getPokeShowName(star));
            return true;
        } else if ("reload".equalsIgnoreCase(args[0]) && sender.hasPermission("pokestar.admin")) {
            load();
            sender.sendMessage("§d精灵星级 §a插件配置重载完成！");
            return true;
        } else if ("debug".equalsIgnoreCase(args[0]) && sender.hasPermission("pokestar.admin")) {
            debug = !debug;
            sender.sendMessage("§d精灵星级 §e已将debug模式切换为: " + (debug ? "§a开启" : "§c关闭"));
            return true;
        }
        return false;
    }
}
