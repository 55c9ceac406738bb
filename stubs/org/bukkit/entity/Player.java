// Stand-in for the Bukkit API (see README), written from what TeamChat calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();

	boolean hasPermission(String name);
}
