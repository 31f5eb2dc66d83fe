// Stand-in for a Bukkit server: starts every plug-in whose plugin.yml is on the class path, then runs
// typed lines as the console or as players. Not a Minecraft server.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final PrintStream out;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Enables the plug-ins, each with its data folder plugins/NAME/ under folder; all output goes to out. */
    public StandInServer(File folder, PrintStream out) throws Exception {
        this.out = out;
        Enumeration<URL> descriptions = StandInServer.class.getClassLoader().getResources("plugin.yml");
        while (descriptions.hasMoreElements()) {
            URL description = descriptions.nextElement();
            Map<?, ?> yml;
            try (InputStream in = description.openStream()) {
                yml = new Yaml().load(in);
            }
            String name = String.valueOf(yml.get("name"));
            JavaPlugin plugin = Class.forName(String.valueOf(yml.get("main"))).asSubclass(JavaPlugin.class)
                    .getDeclaredConstructor().newInstance();
            plugin.init(new File(folder, "plugins/" + name), logger(name), description);
            if (yml.get("commands") instanceof Map) {
                for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
                    commands.put(String.valueOf(command).toLowerCase(), plugin);
                }
            }
            plugin.getLogger().info("Enabling " + name);
            plugin.onEnable();
        }
    }

    private Logger logger(String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    /** Runs one typed line: "op NAME", "NAME: COMMAND ARGS" as that player, else a console command. */
    public void run(String line) {
        if (line.startsWith("op ")) {
            operators.add(line.substring(3));
            out.println("Made " + line.substring(3) + " an operator");
            return;
        }
        CommandSender sender = console;
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            sender = player(line.substring(0, colon));
            line = line.substring(colon + 2);
        }
        String[] words = line.replaceFirst("^/", "").split(" ");
        // Only the command names under commands in plugin.yml are registered; Bukkit also
        // registers each command's aliases.
        JavaPlugin plugin = commands.get(words[0].toLowerCase());
        if (plugin == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // As a host does when a command fails: the usage, "/<name>" when plugin.yml gives none.
            sender.sendMessage("/" + words[0].toLowerCase());
        }
    }

    private Player player(String name) {
        // The id hashes the bare name, so a name keeps its party across servers; an offline-mode
        // Bukkit server hashes "OfflinePlayer:" plus the name.
        UUID id = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        return new Player() {
            @Override
            public UUID getUniqueId() {
                return id;
            }

            @Override
            public void sendMessage(String message) {
                out.println(name + "> " + message);
            }

            @Override
            public boolean hasPermission(String permission) {
                // Any permission is granted exactly when the player is an operator, whatever its
                // name; Bukkit also weighs each permission's default and attachments.
                return operators.contains(name);
            }
        };
    }

    /** Starts the server over the working directory and runs the lines of standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                server.run(line);
            }
        }
    }
}
