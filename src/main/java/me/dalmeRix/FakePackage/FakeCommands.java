/*
 * Implements a Bukkit plugin that logs its name and version on enable and disable, and answers two
 * chat commands whose names are compared case-insensitively. "fakeessentials" prints version and
 * author text, plain for a non-player sender and coloured for a player. "fe" works only for
 * players: it reads the first argument as a subcommand (help, op, deop, ban or kick), checks the
 * matching permission node, and then sends or broadcasts chat text. No player state is changed.
 * All colour codes come from the final ChatColor fields at the bottom, which are set when the
 * plugin object is constructed.
 */
package me.dalmeRix.FakePackage;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class FakeCommands extends JavaPlugin {
		
	/**
	 * Shares the server's "Minecraft" logger rather than the plugin's own logger, so enable and
	 * disable lines carry no plugin prefix beyond the bracketed name added by hand.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static FakeCommands plugin;
	
	@Override
	public void onEnable() {
		// Name and version are read from the plugin's description file, so the logged version
		// follows that file and not the hard-coded "1.0" shown by the commands.
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("[" + pdfFile.getName() + "] Enabled with version: " + pdfFile.getVersion() );
	}
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("["  + pdfFile.getName() + "] Disabled with version: " + pdfFile.getVersion() );
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		// Stays null for console or other non-player senders, and each command branch uses that
		// null to pick what to do.
		Player player = null;
		if (sender instanceof Player) {	player = (Player) sender; }		
		
		if(cmd.getName().equalsIgnoreCase("fakeessentials")){
			if (player==null) {				
				sender.sendMessage("[FE] Version: 1.0");
				sender.sendMessage("[FE] Plugin made by Vexlan");				
			}
			else{			
				player.sendMessage(red + "<==========[" + gold + "FakeEssentials" + red + "==========>");
				player.sendMessage(green +"/fe help");
				player.sendMessage(green + "Plugin made by " + gold + ChatColor.ITALIC+ "Vexlan");
				player.sendMessage(green + "Version: " + gold + ChatColor.ITALIC + "1.0");
				player.sendMessage(red + "<===================================>");				
			}
		}
		
		// The subcommand checks run in a fixed order: help, op, deop, ban, kick. A matching word
		// without its permission does not stop the chain. For example, "op" without
		// fakeessentials.op fails every later check and ends at the "Wrong arguments or no
		// permission" message.
		if(cmd.getName().equalsIgnoreCase("fe")){
			if (player==null) {
				sender.sendMessage("[FE] You can write commands in console! Sorry, next update...");				
			}
			else {
				// Without this check, reading args[0] below would throw on a bare "/fe".
				if(args.length == 0){				
				player.sendMessage(darkgreen + "[FakeEssentials]" + darkred + " Unspecified parameter.");
				}
				else{		
					if(args[0].equalsIgnoreCase("help")){					
					player.sendMessage(red + "<==========[" + gold + "HELP" + red + "]==========>");
					player.sendMessage(green + "/fe help "+gray+"- Shows the screen help.");
					player.sendMessage(green + "/fe op <player> "+gray+"- Shows somebody that he got op!");
					player.sendMessage(green + "/fe deop <player> "+gray+"- Shows somebody that he got deop!");
					player.sendMessage(green + "/fe ban <player> <reason> "+gray+"- Broadcasts a fake ban message! " + yellow +"[Essentials Interface]");
					player.sendMessage(green + "/fe kick <player> <reason> "+gray+"- Broadcasts a fake kick message! "+ yellow +"[Essentials Interface]");
					player.sendMessage(red + "<=========================>");						
					}
					else{
						if(args[0].equalsIgnoreCase("op") && player.hasPermission("fakeessentials.op")){
						if (args.length == 1) {							
							player.sendMessage(darkgreen + "[FakeEssentials]" + darkred + " Please specify the person!");							
						}
						else{
							if (args.length == 2) {								
								player.sendMessage(darkgreen + "[FakeEssentials]" + green + " You sent an op message!");
								player.getServer().getPlayer(args[1]);
								// Only a chat line styled like a console notice is broadcast. The
								// named player need not exist or be online.
								Bukkit.broadcastMessage(gray + "[CONSOLE: Opped " + args[1] + "]");								
							}
						}
						}
						else{
							if(args[0].equalsIgnoreCase("deop") && player.hasPermission("fakeessentials.deop")){
							if (args.length == 1) {							
								player.sendMessage(darkgreen + "[FakeEssentials]" + darkred + " Please specify the person!");	
							}
							else{
								if (args.length == 2) {
									// Unlike op, deop sends its text privately to the target, so
									// the target must be online and found by name. A null lookup
									// stops the command before sendMessage.
									Player tPlayer = player.getServer().getPlayer(args[1]);
									if (tPlayer == null) {
										player.sendMessage(darkgreen + "[FakeEssentials]" + darkred + " That player is not online!");
										return false;
									}
									tPlayer.sendMessage(ChatColor.YELLOW + "You are no longer op!");								
									player.sendMessage(darkgreen + "[FakeEssentials]" + green + " You sent him a deop message!");
								}
							}
							}
							else{
								if(args[0].equalsIgnoreCase("ban") && player.hasPermission("fakeessentials.ban")){
								if(args.length == 1){
									player.sendMessage(darkgreen + "[FakeEssentials]" + darkred + " Please specify the person!");
									}
								else{
									// Two arguments mean no reason was given, so the broadcast
									// uses "No Reason" in place of one.
									if(args.length==2){
										player.getServer().getPlayer(args[1]);
										player.sendMessage(darkgreen + "[FakeEssentials]" + green + " You sent a ban broadcast message!");
										Bukkit.broadcastMessage(red + "Player " + white +player.getName() +white+" banned "+args[1]+" for: No Reason");
									}
									else{
										if(args.length > 2){
											String msg="";
											// Joins every argument from index 2 onward, each with
											// a leading space. For example, "ban Steve griefing
											// spawn" gives " griefing spawn", so the broadcast
											// reads "for: griefing spawn", and the string's own
											// leading space supplies the gap after the colon.
											for (int i=2; i<args.length; i++) {
											    msg=msg + " " +args[i];
											}
											player.getServer().getPlayer(args[1]);
											player.sendMessage(darkgreen + "[FakeEssentials]" + green + " You sent a ban broadcast message!");
											Bukkit.broadcastMessage(red + "Player " + white +player.getName() +white+" banned "+args[1]+" for:"+msg);											
											return false;
										}	
									}
								}
								}
								else{
									// Kick follows the same argument rules as ban: one argument
									// asks for a name, two use "No Reason", and three or more join
									// the words from index 2 into the reason.
									if(args[0].equalsIgnoreCase("kick") && player.hasPermission("fakeessentials.kick")){
									if(args.length == 1){
										player.sendMessage(darkgreen + "[FakeEssentials]" + darkred + " Please specify the person!");
										}
									else{
										if(args.length==2){
											player.getServer().getPlayer(args[1]);
											player.sendMessage(darkgreen + "[FakeEssentials]" + green + " You sent a kick broadcast message!");
											Bukkit.broadcastMessage(red + "Player " + white +player.getName() +white+" kicked "+args[1]+" for: No Reason");
										}
										else{
											if(args.length > 2){
												String msg="";
												for (int i=2; i<args.length; i++) {
												    msg=msg + " " +args[i];
												}
												player.getServer().getPlayer(args[1]);
												player.sendMessage(darkgreen + "[FakeEssentials]" + green + " You sent a kick broadcast message!");
												Bukkit.broadcastMessage(red + "Player " + white +player.getName() +white+" kicked "+args[1]+" for:"+msg);											
												return false;
											}	
										}
									}
									}
									else{
										// Reached when the first argument is not help and no
										// permitted subcommand matched, whether the word is
										// unknown or its permission is missing.
										player.sendMessage(darkgreen + "[FakeEssentials]" + darkred +" Wrong arguments or no permission!");
									}
								}
							}
						}
					}				
				}			
			}			
		}		
		return false;		
	}
	
	/**
	 * These fields are initialised with the instance, so they are already set by the time Bukkit
	 * calls onCommand, even though they are declared after it.
	 */
	public final ChatColor red = ChatColor.RED;
	public final ChatColor darkred = ChatColor.DARK_RED;
	public final ChatColor blue = ChatColor.BLUE;
	public final ChatColor darkblue = ChatColor.DARK_BLUE;
	public final ChatColor aqua = ChatColor.AQUA;
	public final ChatColor green = ChatColor.GREEN;
	public final ChatColor darkgreen = ChatColor.DARK_GREEN;
	public final ChatColor black = ChatColor.BLACK;
	public final ChatColor white = ChatColor.WHITE;
	public final ChatColor purple = ChatColor.LIGHT_PURPLE;
	public final ChatColor yellow = ChatColor.YELLOW;
	public final ChatColor gold = ChatColor.GOLD;
	public final ChatColor gray = ChatColor.GRAY;
	public final ChatColor darkgray = ChatColor.DARK_GRAY;
}
