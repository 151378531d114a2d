// Stands in for the Bukkit API's Player: an online player, whose messages are printed as "[Name] text".
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Server server;

	public Player(String name, boolean op, Server server) {
		this.name = name;
		this.op = op;
		this.server = server;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Answers op status for any node, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}
}
