// Stand-in plug-in of the Pixelmon 8 stand-in: /pokegive SPECIES gives the player a Pokémon to check.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import java.util.List;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PokeGive extends JavaPlugin {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The Pokémon always goes to the sender; Pixelmon's /pokegive takes the receiving player's
        // name as its first argument.
        if (!(sender instanceof Player) || args.length != 1) {
            sender.sendMessage("Usage, as a player: /pokegive SPECIES");
            return true;
        }
        List<Pokemon> party = Pixelmon.storageManager.getParty(((Player) sender).getUniqueId());
        for (EnumSpecies species : EnumSpecies.values()) {
            if (species.name().equalsIgnoreCase(args[0])) {
                int slot = party.indexOf(null);
                if (slot >= 0) {
                    party.set(slot, new Pokemon(species));
                }
                sender.sendMessage(slot < 0 ? "Your party is full" : "You got " + species + " in slot " + (slot + 1));
                return true;
            }
        }
        sender.sendMessage("Unknown species: " + args[0]);
        return true;
    }
}
