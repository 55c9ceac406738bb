// Stand-in for the Bukkit API (see README), written from what TeamChat calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
