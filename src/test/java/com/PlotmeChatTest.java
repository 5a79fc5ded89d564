/*
 * Drives the plug-in end to end through the stub Server. Each test feeds scripted join, cmd, chat
 * and click lines to Server.main and checks the captured console text. One-time setup sends
 * standard output and error into a shared buffer. It also starts a local HTTP server that answers
 * the update query with two releases, and writes a config that points the updater at that server.
 */
package com;

import static org.junit.Assert.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.*;
import org.junit.*;

import com.sun.net.httpserver.HttpServer;

public class PlotmeChatTest{
	static final String MENU0 = "§cdisable, null, WOOL:5 ";
	/**
	 * Shared by all tests; run resets it first, so each run returns only its own output.
	 */
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void updateServer() throws Exception{
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setErr(System.out);
		// A ConsoleHandler binds to System.err when it is created, so adding it after the redirect
		// sends log records, such as the update notice, into the buffer.
		Logger.getLogger("").addHandler(new ConsoleHandler());
		// Port 0 lets the system pick a free port, which is read back when the config is written.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/82616", x -> {
			x.sendResponseHeaders(200, 0);
			// Updater reads the last entry, v9.9, so an update is reported.
			x.getResponseBody().write("[{\"name\":\"PlotMeChat v1.0\"},{\"name\":\"PlotMeChat v9.9\"}]".getBytes());
			x.close();
		});
		http.start();
		// The update request, which is this URL plus an id, has to reach the /82616 context above.
		Files.write(Files.createDirectories(Paths.get("plugins/PlotMeChat")).resolve("config.yml"), ("Auto Updater: true\nUpdate URL: http://127.0.0.1:" + http.getAddress().getPort() + "/").getBytes());
	}

	/**
	 * Each call boots a fresh Server and replays the input line by line; Server.main returns once
	 * the input runs out.
	 */
	String run(String input, String... args) throws Exception{
		out.reset();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		Server.main(args);
		return out.toString("UTF-8");
	}

	/**
	 * Each part is searched from where the previous one started, so parts "a", "a" pass on "a". A
	 * missing part fails, and the failure message names that part.
	 */
	static void inOrder(String out, String... parts){
		int at = 0;
		for(String part : parts) assertTrue(part, (at = out.indexOf(part, at)) >= 0);
	}

	@Test
	public void commandOpensMenu() throws Exception{
		assertTrue(run("join Ann 1 1\ncmd Ann plotmechat").contains("[Ann] opens §9PlotMe Chat [null, null, null, WOOL:14 §9Plot chat: " + MENU0));
	}

	@Test
	public void clickingWoolTogglesChats() throws Exception{
		inOrder(run("join Ann 1 1\ncmd Ann plotmechat\nclick Ann 3\nclick Ann 5\nclick Ann 3\nclick Ann 5\nclick Ann 0"),
				"Plot chat ativated!", "§aenable, null, WOOL:5 ",
				"Global messages hiden!", "§aenable, null, WOOL:14 ",
				"Plot chat deactivated!", "§cdisable, null, WOOL:14 ",
				"Showing global messages!", MENU0, "opens");
	}

	@Test
	public void plotChatReachesOnlyThePlot() throws Exception{
		// On the stub's 39-block grid, Ann (1,1) and Bob (5,5) share plot 0;0, and Cid (50,1) is
		// alone in plot 1;0. Dan (35,1) stands on a road, since 35 mod 39 is 35, which is past 31.
		String out = run("join Ann 1 1\njoin Bob 5 5\njoin Cid 50 1\njoin Dan 35 1\ncmd Ann plotmechat\nclick Ann 3\nchat Ann hi\n"
				+ "cmd Cid plotmechat\nclick Cid 3\nchat Cid hi\ncmd Dan plotmechat\nclick Dan 3\nchat Dan hi");
		inOrder(out, "[Ann] <Ann> §9hi\n[Bob] <Ann> §9hi\n", "[Cid] §9[PlotMeChat] Nobody", "[Dan] §9[PlotMeChat] You aren't");
		assertEquals(2, out.split("<").length - 1);
	}

	@Test
	public void hiddenGlobalChat() throws Exception{
		String out = run("join Ann 1 1\njoin Bob 50 1\ncmd Bob plotmechat\nclick Bob 5\nchat Ann hi\nchat Bob hi");
		inOrder(out, "[Ann] <Ann> hi", "[Bob] §9[PlotMeChat] You cannot");
		assertFalse(out.contains("[Bob] <"));
	}

	@Test
	public void withoutPlotMeDisablesItself() throws Exception{
		String out = run("join Ann 1 1\njoin Bob 50 1\ncmd Ann plotmechat\nclick Ann 3\nchat Ann hi", "--without-PlotMe");
		assertNull(Bukkit.server.getPluginManager().getPlugin("PlotMeChat"));
		assertTrue(out.contains("[Bob] <Ann> hi"));
	}

	@Test
	public void updaterLogsNewVersion() throws Exception{
		assertTrue(run("").contains("New version available! PlotMeChat v9.9"));
	}

	@Test
	public void onlineInventoryShowsTheOthers() throws Exception{
		run("join Ann 1 1\njoin Bob 5 5\njoin Cid 50 1");
		// The output from the joins is dropped, so only the menu opening is compared.
		out.reset();
		((PlotmeChat)Bukkit.server.getPluginManager().getPlugin("PlotMeChat")).openOnlineInv(Bukkit.getOnlinePlayers()[0]);
		// Ann is index 0 because online players keep join order; the chest lists the other two as
		// heads.
		assertEquals("[Ann] opens Chest [SKULL_ITEM:0 Bob, SKULL_ITEM:0 Cid, null, null, null, null, null, null, null]\n", out.toString("UTF-8"));
	}
}
