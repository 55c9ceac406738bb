// Stand-in for a Bukkit server (see README): it loads the plugin named by plugin.yml as a server does,
// then takes console lines: "join <player> [permission...]", "<player> /<command> [args...]", "console /<command> [args...]".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final ConsoleCommandSender console;
	private final PrintStream out;

	public ConsoleServer(PrintStream out) {
		this.out = out;
		console = out::println;
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new PrintStream(System.out, true, "UTF-8"));
		server.enable(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	/** Loads the plugin that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
	@SuppressWarnings("unchecked")
	public void enable(File pluginsFolder) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		// Registers only each command's name; aliases, and the permission Bukkit checks before
		// calling the executor, are ignored here.
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join") && words.length > 1) {
			players.put(words[1].toLowerCase(), new OnlinePlayer(words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		}
		CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
		PluginCommand command = words.length > 1 && words[1].startsWith("/") ? getPluginCommand(words[1].substring(1)) : null;
		if (sender == null || command == null) {
			out.println("Unknown player or command: " + line);
			return;
		}
		command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
	}

	public ConsoleCommandSender getConsoleSender() { return console; }

	/**
	 * Matches the exact name ignoring case only; Bukkit's getPlayer also accepts a unique prefix
	 * of an online name.
	 */
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

	public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	private class OnlinePlayer implements Player {
		private final String name;
		private final List<String> permissions;

		OnlinePlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public String getName() { return name; }

		/**
		 * Only names listed at join count here, with no operator rights or default permissions as
		 * Bukkit grants.
		 */
		public boolean hasPermission(String permission) { return permissions.contains(permission); }

		public void sendMessage(String message) { out.println("[" + name + "] " + message); }
	}
}
