// Stand-in for the Bukkit API's CommandSender: only the members the plug-ins call.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
