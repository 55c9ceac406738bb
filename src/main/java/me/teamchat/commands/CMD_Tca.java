/*
 * Broadcasts a team chat message from a player to every online player holding teamchat.teamchat,
 * after the same player, logged-out and permission checks as the private message command. The
 * sender sees the line marked as their own, and everyone else sees the sender's name, all prefixed
 * with the TCA-Prefix text.
 */
package me.teamchat.commands;

import me.teamchat.main.Main;
import me.teamchat.utils.Stuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Tca implements CommandExecutor {
	
	String prefix1 = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TeamChat-Prefix"));
	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TCA-Prefix"));
	String msg = "";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
		    sender.sendMessage("This command can only be used by Players.");
		    return true;
		  }
		  Player p = (Player) sender;
		  if (!Stuff.loggedOut.contains(p.getName())) {
		  if (p.hasPermission("teamchat.teamchat")) {
			  // No arguments means no broadcast and no reply.
			  if(args.length >= 1) { 
		  // The message is rebuilt from all arguments for each online player and cleared at the
		  // end of that pass, so msg is empty again once the loop finishes.
		  for(Player all : Bukkit.getOnlinePlayers()) {
			  for (int i = 0; i < args.length; i++) {
				  msg = msg + args[i] + " ";
			  }
		    if(all.hasPermission("teamchat.teamchat")) {
		    	if(Stuff.german) {
		    		if(all.getName() == p.getName()) {
		    			p.sendMessage(prefix + "§aDu §8» " + msg);
		    		} else all.sendMessage(prefix + "§6" + p.getName() + " §8» " + msg);
		    	} else if (all.getName() == p.getName()) {
		    		if(Stuff.english) {
		    			p.sendMessage(prefix + "§aYou §8» " + msg);
		    		} else all.sendMessage(prefix + "§6" + p.getName() + " §8» " + msg);
		    	} else all.sendMessage(prefix + "§6" + p.getName() + " §8» " + msg);
		    }
		    msg = "";
		  }
		  } return false;
		} else {
			if (Stuff.german) {
	        	p.sendMessage(prefix1+"§cDafür hast du keine rechte.");
	        } else if (Stuff.english) {
	        	p.sendMessage(prefix1+"§cYou aren't permitted to do that.");
	        }
		  } } else if (Stuff.loggedOut.contains(p.getName())) {
			  if (Stuff.german) {
				   p.sendMessage(prefix1+"§cDu bist momentan aus dem teamchat ausgeloggt.");
				  } else if (Stuff.english) {
				   p.sendMessage(prefix1+"§cYou are currently logged out from the teamchat.");
				  }
			  return true;
		  }
			return false;
	}	
}
