/*
 * Handles a private team message between two players. The sender must be a player who is not in
 * Stuff.loggedOut and who holds teamchat.teamchat, and the first argument must name an online
 * target with the same permission. The remaining arguments are joined into msg, echoed to the
 * sender and delivered to the target, each line starting with the TC-Prefix text, while the
 * logged-out and permission errors use the TeamChat-Prefix text. Stuff.german and Stuff.english
 * pick the language of every reply.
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

public class CMD_Tc implements CommandExecutor {
	
	/**
	 * Both prefixes are read from Main.cfg when the executor is built, so the config must already
	 * be loaded, and later edits to it are not seen here; & codes become colour codes.
	 */
	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TC-Prefix"));
	String prefix1 = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TeamChat-Prefix"));
	@SuppressWarnings("unused")
	private Main plugin;
	/**
	 * Holds the message being built and lives across calls, so each sending path resets it to
	 * empty before returning.
	 */
	String msg = "";
  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if (!(sender instanceof Player)) {
		    sender.sendMessage("This command can only be used by Players.");
		    return true;
		  }
		  Player p = (Player) sender;
		  if (!Stuff.loggedOut.contains(p.getName())) {
		  if (p.hasPermission("teamchat.teamchat")) {
			  // With fewer than two arguments nothing is sent and control drops to the return
			  // false below.
			  if(args.length >= 2) { 
			  Player target = Bukkit.getPlayer(args[0]);
			  if (target != null) {
				  if(target.hasPermission("teamchat.teamchat")) {
					  // Arguments from index 1 are each followed by a space, so "/tc Alex hi
					  // there" gives "hi there ".
					  for (int i = 1; i < args.length; i++) {
						  msg = msg + args[i]+ " ";
					  }
					  if(target.getName() == p.getName()) {
						  if (Stuff.german) {
							  p.sendMessage(prefix+"§cDu kannst dir keine Nachrichten senden.");
						  } else if (Stuff.english) {
							  p.sendMessage(prefix+"§cYou can't send a message to yourself!");
						  }
						  msg = "";
						  return true;
					  }
					  if(target.getName() != p.getName()) {
					  if(Stuff.german) {
					  p.sendMessage(prefix + "§a"+"Du" + " §c-> §6" + target.getName() + " §8» " + msg);
					  target.sendMessage(prefix + "§6" + p.getName() + " §c-> §a" + "dir" + " §8» " + msg);
					  msg = "";
					  return false;
					  } else if (Stuff.english) {
						  p.sendMessage(prefix + "§a"+"You" + " §c-> §6" + target.getName() + " §8» " + msg);
						  target.sendMessage(prefix + "§6" + p.getName() + " §c-> §a" + "You" + " §8» " + msg);
						  msg = "";
						  return false;
					  }
					  }
					  } else {
						  if(Stuff.english) {
							  p.sendMessage(prefix + "§cThis player isn't a member of the server team!");
						  } else if (Stuff.german) {
							  p.sendMessage(prefix + "§cDieser Spieler befindet sich nicht im Server Team!");
						  }
					  }
			  } else {
				  if (Stuff.english) {
					  p.sendMessage(prefix + "§cThis player isn't a member of the server team!");
				  } else if (Stuff.german) {
					  p.sendMessage(prefix + "§cDieser Spieler befindet sich nicht im Server Team!");
				  }
			  }
			  }
			  
			    return false;
			  } else
		        if (Stuff.german) {
		        	p.sendMessage(prefix1+"§cDafür hast du keine rechte.");
		        } else if (Stuff.english) {
		        	p.sendMessage(prefix1+"§cYou aren't permitted to do that.");
		        }
		  } else if (Stuff.loggedOut.contains(p.getName())) {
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
