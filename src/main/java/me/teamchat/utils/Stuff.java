/*
 * Holds static values shared across the plugin and prints a startup banner to the server console.
 */
package me.teamchat.utils;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

public class Stuff {
	
	public static String version = "1.5.7";
	public static String author = "Marlowquill";
	public static boolean german = false;
	/**
	 * Starts empty; being static, its entries persist for the class's lifetime.
	 */
	public static Set<String> loggedOut = new HashSet<>();
	
	public static boolean english = true;
	
	/**
	 * Sends nine console lines, with the version header repeated as the footer around the author
	 * line.
	 */
	public static void onEnableInfo() {
		Bukkit.getServer().getConsoleSender().sendMessage("======TeamChat | Ver: " + version + "======");
		Bukkit.getServer().getConsoleSender().sendMessage("|");
		Bukkit.getServer().getConsoleSender().sendMessage("|");
		Bukkit.getServer().getConsoleSender().sendMessage("|");
		Bukkit.getServer().getConsoleSender().sendMessage("|Author: " + author);
		Bukkit.getServer().getConsoleSender().sendMessage("|");
		Bukkit.getServer().getConsoleSender().sendMessage("|");
		Bukkit.getServer().getConsoleSender().sendMessage("|");
		Bukkit.getServer().getConsoleSender().sendMessage("======TeamChat | Ver: " + version + "======");
	}

}
