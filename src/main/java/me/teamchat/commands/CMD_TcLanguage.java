/*
 * Switches the reply language of the whole plugin by setting the static flags Stuff.english and
 * Stuff.german, which every command here reads before answering, so one player's choice applies to
 * all players. Only "/teamchat language <english|german>" from a player with teamchat.language is
 * acted on.
 */
package me.teamchat.commands;

import me.teamchat.main.Main;
import me.teamchat.utils.Stuff;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TcLanguage implements CommandExecutor {
	String prefix1 = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("TeamChat-Prefix"));
  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	  if (!(sender instanceof Player)) {
	    sender.sendMessage("this command can only be used by players!");
	    return true;
	  }
	  Player p = (Player) sender;
	  if (p.hasPermission("teamchat.language")) {
	  if (cmd.getName().equalsIgnoreCase("teamchat")) {
		  // Any argument count other than two gets the usage text, while two arguments with an
		  // unknown first word or language name get no reply at all.
		  if (args.length == 2) {
		  if (args[0].equalsIgnoreCase("language")) {
		  if (args[1].equalsIgnoreCase("english")) {
			  if (!Stuff.english) {
				  // The two flags are set as a pair, so only English is active once this switch is
				  // done.
				  Stuff.english = true;
				  p.sendMessage(prefix1 + "§cChanged to english version!");
				  Stuff.german = false;
			  } else if (Stuff.english) {
				  p.sendMessage(prefix1 + "§cThe english version is already activated!");
			  }
		  } else if (args[1].equalsIgnoreCase("german")) {
			  if (!Stuff.german) {
				  Stuff.german = true;
				  p.sendMessage(prefix1 + "§cEs wurde zur deutschen version gewechselt!");
				  Stuff.english = false;
			  } else if (Stuff.german) {
				  p.sendMessage(prefix1 + "§cDie deutsche Version ist bereits aktiviert!");
			  }
		  }	  
		  	}	
		  	} else {
		  		if (Stuff.german) {
		  			p.sendMessage(prefix1 + "§cBitte benutze: /teamchat language <english/german>");
		  		} else if (Stuff.english) {
		  			p.sendMessage(prefix1 + "§cUsage: /teamchat language <english/german>");
		  		}
		  }
	  } } else {
		  if (Stuff.german) {
			  p.sendMessage(prefix1+"§cDafür hast du keine rechte.");
		  } else if (Stuff.english) {
			  p.sendMessage(prefix1+"§cYou aren't permitted to do that.");
		  }
	  }
	  return false;
	}
	
}
