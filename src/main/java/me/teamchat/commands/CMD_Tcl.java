/*
 * Toggles whether a player with teamchat.teamchat is logged out of team chat by adding or removing
 * their name in the shared Stuff.loggedOut collection, which the message commands check before
 * sending. Only the bare /tcl form is accepted, and any argument gets a usage reply.
 */
package me.teamchat.commands;

import me.teamchat.main.Main;
import me.teamchat.utils.Stuff;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Tcl implements CommandExecutor {
	
	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TeamChat-Prefix"));
	@SuppressWarnings("unused")
	private Main plugin;
	String msg = "";
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
		    sender.sendMessage("This command can only be used by Players.");
		    return true;
		  }
		  Player p = (Player) sender;
		  if (args.length == 0) {
		  if (p.hasPermission("teamchat.teamchat")) {
			  // Being in loggedOut means logged out, so removal logs the player back in and the
			  // else branch logs them out.
			  if (Stuff.loggedOut.contains(p.getName())) {
				  Stuff.loggedOut.remove(p.getName());
				  if (Stuff.english) {
					  p.sendMessage(prefix+"§6TeamChat: §alogged in");
				  } else if (Stuff.german) {
					  p.sendMessage(prefix+"§6TeamChat: §aeingeloggt");
				  }
			  }
			  
			  else if (!Stuff.loggedOut.contains(p.getName())) {
				   if (Stuff.english) {
					   p.sendMessage(prefix+"§6TeamChat: §clogged out");
				   } else if (Stuff.german) {
					   p.sendMessage(prefix+"§6TeamChat: §causgeloggt");
				   }
				  if (!Stuff.loggedOut.contains(p.getName())) {
					  Stuff.loggedOut.add(p.getName());
				  }
			  }
			  
			  } else {
			  // The denial and usage replies here are always in English, whatever the language
			  // flags say.
			  p.sendMessage(prefix+"§cYou are not permitted to do that!");}
		  } else {
			  p.sendMessage(prefix+"§cUsage: /tcl");
		  }
			return false;
	}
}
