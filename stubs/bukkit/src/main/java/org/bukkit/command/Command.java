// Stand-in for the Bukkit API's Command: the plug-ins read nothing from it.
package org.bukkit.command;

public class Command {
}
