// Stand-in plug-in of the Pixelmon 9 stand-in: /pokegive SPECIES gives the player a Pokémon to check.
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import java.util.List;
import java.util.Optional;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PokeGive extends JavaPlugin {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the sender's own party can receive; Pixelmon's /pokegive names the receiving player
        // first.
        if (!(sender instanceof Player) || args.length != 1) {
            sender.sendMessage("Usage, as a player: /pokegive SPECIES");
            return true;
        }
        Optional<Species> species = PixelmonSpecies.get(args[0]).flatMap(RegistryValue::getValue);
        List<Pokemon> party = StorageProxy.getParty(((Player) sender).getUniqueId());
        int slot = party.indexOf(null);
        if (!species.isPresent()) {
            sender.sendMessage("Unknown species: " + args[0]);
        } else if (slot < 0) {
            sender.sendMessage("Your party is full");
        } else {
            party.set(slot, new Pokemon(species.get()));
            sender.sendMessage("You got " + species.get().getName() + " in slot " + (slot + 1));
        }
        return true;
    }
}
