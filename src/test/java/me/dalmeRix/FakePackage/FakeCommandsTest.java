/*
 * Drives the plug-in end to end by feeding command lines to Server.main through standard input,
 * with Steve as an op and Alex as a player without permissions. run() returns everything printed
 * to standard output and also collects messages logged to the "Minecraft" logger into log. Each
 * test compares that output or that list against exact text, so any change to wording, colour
 * codes or message order fails it. Player commands are written as "Name: /command" and bare lines
 * come from the console.
 */
package me.dalmeRix.FakePackage;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class FakeCommandsTest {
	/**
	 * Static and shared by every test, which is why run() adds its handler per call and removes it
	 * afterwards.
	 */
	private static final Logger minecraft = Logger.getLogger("Minecraft");
	/**
	 * JUnit creates a new instance per test method by default, so each test starts with an empty
	 * list.
	 */
	private final List<String> log = new ArrayList<>();

	private String run(String... lines) throws Exception {
		Handler handler = new Handler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		minecraft.addHandler(handler);
		// With no lines the input is empty, so the server enables the plug-in, reads nothing and
		// disables it at once, which enableAndDisable relies on.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		// Autoflush makes each println reach the buffer before it is read.
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			// The trailing "*" makes Steve an op, so only his permission checks pass.
			Server.main(new String[] {"Steve*", "Alex"});
		}
		finally {
			// Restored in finally so a failing run does not leave later output captured or the
			// handler attached.
			System.setOut(stdout);
			minecraft.removeHandler(handler);
		}
		return out.toString(UTF_8);
	}

	@Test
	void enableAndDisable() throws Exception {
		run();
		// Enable and disable messages go to the logger, not to standard output.
		assertEquals(List.of("[FakeEssentials] Enabled with version: 1.0", "[FakeEssentials] Disabled with version: 1.0"), log);
	}

	@Test
	void versionAndAuthor() throws Exception {
		// Console replies have no "[Name]" prefix, player replies do.
		assertEquals("""
				[FE] Version: 1.0
				[FE] Plugin made by Vexlan
				[Steve] §c<==========[§6FakeEssentials§c==========>
				[Steve] §a/fe help
				[Steve] §aPlugin made by §6§oVexlan
				[Steve] §aVersion: §6§o1.0
				[Steve] §c<===================================>
				""", run("/fakeessentials", "Steve: /fakeessentials"));
	}

	@Test
	void help() throws Exception {
		assertEquals("""
				[Alex] §c<==========[§6HELP§c]==========>
				[Alex] §a/fe help §7- Shows the screen help.
				[Alex] §a/fe op <player> §7- Shows somebody that he got op!
				[Alex] §a/fe deop <player> §7- Shows somebody that he got deop!
				[Alex] §a/fe ban <player> <reason> §7- Broadcasts a fake ban message! §e[Essentials Interface]
				[Alex] §a/fe kick <player> <reason> §7- Broadcasts a fake kick message! §e[Essentials Interface]
				[Alex] §c<=========================>
				""", run("Alex: /fe help"));
	}

	@Test
	void op() throws Exception {
		assertEquals("""
				[Steve] §2[FakeEssentials]§a You sent an op message!
				§7[CONSOLE: Opped Alex]
				[Steve] §7[CONSOLE: Opped Alex]
				[Alex] §7[CONSOLE: Opped Alex]
				""", run("Steve: /fe op Alex"));
	}

	@Test
	void deop() throws Exception {
		// "alex" still reaches Alex because player lookup lowercases the name; Bob is not online.
		assertEquals("""
				[Alex] §eYou are no longer op!
				[Steve] §2[FakeEssentials]§a You sent him a deop message!
				[Steve] §2[FakeEssentials]§4 That player is not online!
				""", run("Steve: /fe deop alex", "Steve: /fe deop Bob"));
	}

	@Test
	void ban() throws Exception {
		// Without a reason the broadcast uses "No Reason"; the other words after the name are
		// joined with single spaces.
		assertEquals("""
				[Steve] §2[FakeEssentials]§a You sent a ban broadcast message!
				§cPlayer §fSteve§f banned Alex for: No Reason
				[Steve] §cPlayer §fSteve§f banned Alex for: No Reason
				[Alex] §cPlayer §fSteve§f banned Alex for: No Reason
				[Steve] §2[FakeEssentials]§a You sent a ban broadcast message!
				§cPlayer §fSteve§f banned Alex for: griefing the spawn
				[Steve] §cPlayer §fSteve§f banned Alex for: griefing the spawn
				[Alex] §cPlayer §fSteve§f banned Alex for: griefing the spawn
				""", run("Steve: /fe ban Alex", "Steve: /fe ban Alex griefing the spawn"));
	}

	@Test
	void kick() throws Exception {
		assertEquals("""
				[Steve] §2[FakeEssentials]§a You sent a kick broadcast message!
				§cPlayer §fSteve§f kicked Alex for: spamming chat
				[Steve] §cPlayer §fSteve§f kicked Alex for: spamming chat
				[Alex] §cPlayer §fSteve§f kicked Alex for: spamming chat
				""", run("Steve: /fe kick Alex spamming chat"));
	}

	@Test
	void mistakes() throws Exception {
		// Alex lacks permission, and "jump" is no known subcommand, yet both get the same reply.
		assertEquals("""
				[Steve] §2[FakeEssentials]§4 Unspecified parameter.
				[Steve] §2[FakeEssentials]§4 Please specify the person!
				[Alex] §2[FakeEssentials]§4 Wrong arguments or no permission!
				[Steve] §2[FakeEssentials]§4 Wrong arguments or no permission!
				[FE] You can write commands in console! Sorry, next update...
				""", run("Steve: /fe", "Steve: /fe op", "Alex: /fe ban Steve", "Steve: /fe jump", "/fe"));
	}
}
