// Stands in for the Bukkit API's Bukkit: the way to the running server.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	/**
	 * Can be set again, unlike Bukkit, which refuses a second server.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
