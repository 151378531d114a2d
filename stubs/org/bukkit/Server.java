// Stands in for the Bukkit API's Server and for the Minecraft server that loads the plug-in:
// its arguments are the online players ("Steve*" is an op), and it reads commands from standard input,
// "/fe help" from the console or "Steve: /fe help" from a player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = message -> System.out.println(message);

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * Returns nothing here, while Bukkit's broadcastMessage returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		console.sendMessage(message);
		players.values().forEach(player -> player.sendMessage(message));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String arg : args) {
			String name = arg.replace("*", "");
			server.players.put(name.toLowerCase(), new Player(name, arg.endsWith("*"), server));
		}
		Bukkit.setServer(server);
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.dispatch(plugin, description, line);
		}
		plugin.onDisable();
	}

	private void dispatch(JavaPlugin plugin, PluginDescriptionFile description, String line) {
		int colon = line.indexOf(": /");
		CommandSender sender = colon < 0 ? console : getPlayer(line.substring(0, colon));
		String[] words = line.substring(line.indexOf('/') + 1).trim().split(" +");
		if (sender == null) {
			console.sendMessage(line.substring(0, colon) + " is not online.");
		}
		else if (!description.getCommands().containsKey(words[0])) {
			sender.sendMessage("Unknown command.");
		}
		else {
			try {
				// The result is ignored; Bukkit sends the usage message when onCommand returns
				// false.
				plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
		}
	}
}
