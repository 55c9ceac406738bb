// Stand-in for the Bukkit API (see README), written from what TeamChat calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	PluginCommand getPluginCommand(String name);
}
