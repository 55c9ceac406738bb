/*
 * Plugin entry point: on enable it makes sure a config file exists, shares the loaded config
 * through the static cfg field, and routes the tc, tca, tcl and teamchat commands to their
 * executors.
 */
package me.teamchat.main;

import me.teamchat.commands.CMD_Tc;
import me.teamchat.commands.CMD_Tca;
import me.teamchat.commands.CMD_TcLanguage;
import me.teamchat.commands.CMD_Tcl;
import me.teamchat.utils.Stuff;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static FileConfiguration cfg;
	
	public void onEnable() {
		saveDefaultConfig();
		// Read after saveDefaultConfig, so on a first start the file just copied from the jar is
		// the one loaded.
		cfg = getConfig();
		getCommand("tc").setExecutor(new CMD_Tc());
		getCommand("tca").setExecutor(new CMD_Tca());
		getCommand("tcl").setExecutor(new CMD_Tcl());
		getCommand("teamchat").setExecutor(new CMD_TcLanguage());
		Stuff.onEnableInfo();
	}

}
