/*
 * Drives the plugin end to end through ConsoleServer: each test starts a fresh server with four
 * joined players, types lines as a player or the console, and compares everything printed with the
 * expected text. Alice holds both permissions, Bob and Dora only teamchat.teamchat, and Carl none,
 * so the tests can check who receives broadcasts and who is refused. The language flags and
 * logged-out set in Stuff are static, so they are reset before each test rather than relying on a
 * new server.
 */
package me.teamchat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.teamchat.utils.Stuff;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Loads TeamChat as the stand-in server does (plugin.yml, then Main.onEnable) and types console lines. */
class TeamChatTest {
	/**
	 * Expected prefixes for each message kind, already in the section-sign colour form that
	 * players receive.
	 */
	static final String TC = "§7[§cTC§7] ", TEAM = "§7[§cTeamChat§7] ", TCA = "§7[§cTCA§7] ";

	/**
	 * A fresh folder per test, so saveDefaultConfig copies config.yml again each time instead of
	 * reusing an edited one.
	 */
	@TempDir
	File plugins;
	/**
	 * Collects console lines and player lines alike; each player line arrives prefixed with the
	 * player's name in brackets.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	ConsoleServer server;

	@BeforeEach
	void enable() throws Exception {
		// These statics outlive a server instance, so a language switch or /tcl in one test would
		// otherwise carry over into the next.
		Stuff.german = false;
		Stuff.english = true;
		Stuff.loggedOut.clear();
		server = new ConsoleServer(new PrintStream(out, true, "UTF-8"));
		server.enable(plugins);
		server.run("join Alice teamchat.teamchat teamchat.language");
		server.run("join Bob teamchat.teamchat");
		server.run("join Carl");
		server.run("join Dora teamchat.teamchat");
		// Drops output from enabling and joining, so each test's assertions see only the lines its
		// own commands print.
		out.reset();
	}

	/**
	 * Decodes as UTF-8, matching the PrintStream given to the server, because the section sign is
	 * a two-byte character there.
	 */
	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Each expected line ends with a newline, one per println the server makes.
	 */
	static String lines(String... lines) {
		return String.join("\n", lines) + "\n";
	}

	@Test
	void enableSavesConfigReadsItAndPrintsBanner() throws Exception {
		File config = new File(plugins, "TeamChat/config.yml");
		assertTrue(config.isFile());
		// saveDefaultConfig skips an existing file, so the next enable loads these values instead
		// of the jar's; "&2b " becomes "§2b " once colour codes are translated.
		Files.write(config.toPath(), "TC-Prefix: a\nTeamChat-Prefix: '&2b '\nTCA-Prefix: c\n".getBytes(UTF_8));
		// Re-enabling creates a new plugin instance that reads the edited file; output was cleared
		// in setup, so the banner is printed first.
		server.enable(plugins);
		server.run("Alice /tcl");
		String banner = "======TeamChat | Ver: 1.5.7======";
		assertEquals(lines(banner, "|", "|", "|", "|Author: Marlowquill", "|", "|", "|", banner, "[Alice] §2b §6TeamChat: §clogged out"),
				out.toString("UTF-8"));
	}

	@Test
	void tcSendsToOneMember() throws Exception {
		// Lowercase "bob" still finds Bob, and both sides show his own spelling; every argument is
		// followed by a space, hence "hello there ".
		assertEquals(lines("[Alice] " + TC + "§aYou §c-> §6Bob §8» hello there ", "[Bob] " + TC + "§6Alice §c-> §aYou §8» hello there "),
				run("Alice /tc bob hello there"));
	}

	@Test
	void tcaSendsToAllMembers() throws Exception {
		// Carl lacks teamchat.teamchat and gets nothing; the sender sees "You", the others see her
		// name, in join order.
		assertEquals(lines("[Alice] " + TCA + "§aYou §8» hi all ", "[Bob] " + TCA + "§6Alice §8» hi all ", "[Dora] " + TCA + "§6Alice §8» hi all "),
				run("Alice /tca hi all"));
	}

	@Test
	void tclLogsOutAndIn() throws Exception {
		// Two /tcl calls toggle the same player out and then back in.
		assertEquals(lines("[Bob] " + TEAM + "§6TeamChat: §clogged out", "[Bob] " + TEAM + "§6TeamChat: §alogged in"), run("Bob /tcl", "Bob /tcl"));
	}

	@Test
	void teamchatLanguageSwitches() throws Exception {
		// Argument words match regardless of case, as "LANGUAGE English" shows.
		assertEquals(lines("[Alice] " + TEAM + "§cEs wurde zur deutschen version gewechselt!", "[Alice] " + TEAM + "§cChanged to english version!"),
				run("Alice /teamchat language german", "Alice /teamchat LANGUAGE English"));
	}

	@Test
	void commandsRefuseTheConsoleAndSendersWithoutPermission() throws Exception {
		String players = "This command can only be used by Players.", noRights = "[Carl] " + TEAM + "§cYou aren't permitted to do that.";
		// The /teamchat refusal uses its own wording, unlike the other three commands.
		assertEquals(lines(players, players, players, "this command can only be used by players!"),
				run("console /tc Bob hi", "console /tca hi", "console /tcl", "console /teamchat language german"));
		// Carl's /tcl refusal likewise differs in wording from the other three commands.
		assertEquals(lines(noRights, noRights, "[Carl] " + TEAM + "§cYou are not permitted to do that!", noRights),
				run("Carl /tc Bob hi", "Carl /tca hi", "Carl /tcl", "Carl /teamchat language german"));
	}

	@Test
	void tcRefusesSelfOfflineAndOutsiders() throws Exception {
		String notMember = "[Alice] " + TC + "§cThis player isn't a member of the server team!";
		// "ALICE" still counts as the sender; Eve never joined and Carl lacks the permission, yet
		// both get the same not-member reply.
		assertEquals(lines("[Alice] " + TC + "§cYou can't send a message to yourself!", notMember, notMember),
				run("Alice /tc ALICE hi", "Alice /tc Eve hi", "Alice /tc Carl hi"));
	}

	@Test
	void loggedOutTeamChatRefusesTcAndTca() throws Exception {
		String loggedOut = "[Alice] " + TEAM + "§cYou are currently logged out from the teamchat.";
		run("Alice /tcl");
		// Logging out is per player: Alice is refused while Bob can still message Dora.
		assertEquals(lines(loggedOut, loggedOut, "[Bob] " + TC + "§aYou §c-> §6Dora §8» hi ", "[Dora] " + TC + "§6Bob §c-> §aYou §8» hi "),
				run("Alice /tc Bob hi", "Alice /tca hi", "Bob /tc Dora hi"));
	}

	@Test
	void wrongArgumentsGiveUsage() throws Exception {
		// An extra argument and a missing one both produce a usage message.
		assertEquals(lines("[Alice] " + TEAM + "§cUsage: /tcl", "[Alice] " + TEAM + "§cUsage: /teamchat language <english/german>"),
				run("Alice /tcl now", "Alice /teamchat language"));
	}

	@Test
	void activeLanguageIsKept() throws Exception {
		// English is active here because setup resets the flags.
		assertEquals(lines("[Alice] " + TEAM + "§cThe english version is already activated!"), run("Alice /teamchat language english"));
		run("Alice /teamchat language german");
		assertEquals(lines("[Alice] " + TEAM + "§cDie deutsche Version ist bereits aktiviert!"), run("Alice /teamchat language german"));
	}

	@Test
	void germanMessages() throws Exception {
		// The language is held in the Stuff statics, so after this switch every player, Carl
		// included, gets German replies.
		run("Alice /teamchat language german");
		assertEquals(lines("[Alice] " + TC + "§aDu §c-> §6Bob §8» hallo du ", "[Bob] " + TC + "§6Alice §c-> §adir §8» hallo du ",
				"[Alice] " + TCA + "§aDu §8» hallo ", "[Bob] " + TCA + "§6Alice §8» hallo ", "[Dora] " + TCA + "§6Alice §8» hallo ",
				"[Alice] " + TC + "§cDu kannst dir keine Nachrichten senden.", "[Alice] " + TC + "§cDieser Spieler befindet sich nicht im Server Team!",
				"[Carl] " + TEAM + "§cDafür hast du keine rechte.", "[Alice] " + TEAM + "§cBitte benutze: /teamchat language <english/german>",
				"[Alice] " + TEAM + "§6TeamChat: §causgeloggt", "[Alice] " + TEAM + "§cDu bist momentan aus dem teamchat ausgeloggt.",
				"[Alice] " + TEAM + "§6TeamChat: §aeingeloggt"),
				run("Alice /tc Bob hallo du", "Alice /tca hallo", "Alice /tc Alice x", "Alice /tc Carl x", "Carl /tca x",
						"Alice /teamchat x", "Alice /tcl", "Alice /tca x", "Alice /tcl"));
	}
}
