// Stand-in for the Bukkit API (see README), written from what TeamChat calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable(). */
	public final void init(File dataFolder) { this.dataFolder = dataFolder; }

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		// A missing config.yml throws here; Bukkit's getConfig instead falls back to the jar's
		// defaults.
		if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	/** Copies config.yml out of the plugin's jar into its data folder, unless it is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }
}
