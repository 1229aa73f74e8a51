/*
 * Runs the Boomer plug-in through the stub Server: each test writes a properties config, feeds
 * console commands on stdin and checks everything printed. World output, the hand line after each
 * click and each "Server" log message all land in one captured string.
 */
package com.galnovex.boomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Test;

public class BoomerTest {
	static final Logger LOG = Logger.getLogger("Server");
	static final File CONFIG = new File("plugins/Boomer/config.properties");
	static final String ON = "boom.CHICKEN.boom=true\nboom.CHICKEN.onItem=289\n"
			+ "boom.CHICKEN.onItemTimer=1\nboom.CHICKEN.onHitChance=100\n"
			+ "boom.CHICKEN.onKillChance=100\nboom.PIG.boom=true\nboom.PIG.onHitChance=100\n";
	static final String BOOM = "explosion at 0.0 64.0 0.0 power 6.0 fire true blocks false\n";

	/**
	 * Stdin must hold the whole script before Server.main is called, because main reads it to the
	 * end; the filter copies each log message into the capture, so debug lines stay in order with
	 * world output.
	 */
	static String run(String config, String console) throws Exception {
		CONFIG.getParentFile().mkdirs();
		Files.write(CONFIG.toPath(), config.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		System.setIn(new ByteArrayInputStream(console.getBytes()));
		LOG.setFilter(r -> {
			System.out.println(r.getMessage());
			return true;
		});
		Server.main(null);
		System.setOut(stdout);
		return out.toString();
	}

	@Test
	public void enableFillsDefaultsAndKeepsValues() throws Exception {
		run("boom.CHICKEN.power=9\n", "");
		String saved = new String(Files.readAllBytes(CONFIG.toPath()));
		assertTrue(saved.contains("power=9") && saved.contains("main.debug=false")
				&& saved.contains("onItemTimer=10"));
	}

	@Test
	public void itemTrigger() throws Exception {
		// The first click takes one from a stack of two and the second empties the hand; wait 2
		// runs 40 ticks, so both timers explode.
		assertTrue(run(ON, "click CHICKEN 289 2\nclick CHICKEN 289 1\nwait 2\n")
				.matches("sound FUSE\n(effect SMOKE .\n){4}hand 289 1\n(.*\n){5}hand 0 0\n"
						+ "(effect.*\n){152}(" + BOOM + "){2}"));
		// A player, an unconfigured mob or another item leaves the hand unchanged and prints
		// nothing more.
		assertEquals("hand 289 1\nhand 289 1\nhand 1 1\nhand 0 1\n",
				run(ON, "click PLAYER 289 1\nclick COW 289 1\nclick CHICKEN 1 1\nclick PIG 0 1\nwait 2\n"));
	}

	@Test
	public void hitExplodesStruckMobsByTheirOwnSettings() throws Exception {
		// PIG sets no power or fire, so its blast is power 0 without fire.
		assertEquals(BOOM + "explosion at 0.0 64.0 0.0 power 0.0 fire false blocks false\n",
				run(ON, "hit CHICKEN\nhit PLAYER\nhit COW\nhit PIG\n"));
	}

	@Test
	public void killNeedsPlayerWhilePlayerOnly() throws Exception {
		// By default only the player kill explodes; with playerOnly off, the zombie kill explodes
		// too.
		assertEquals(BOOM, run(ON, "kill CHICKEN PLAYER\nkill CHICKEN ZOMBIE\n"));
		assertEquals(BOOM, run(ON + "main.playerOnly=false\n", "kill CHICKEN ZOMBIE\n"));
	}

	@Test
	public void debugLogsChanceZero() throws Exception {
		// COW lacks onHitChance and PIG lacks onKillChance, so each event logs a Chance0 debug
		// line and nothing explodes.
		assertTrue(run(ON + "main.debug=true\nboom.COW.boom=true\n", "hit COW\nkill PIG PLAYER\n")
				.matches("(Boomer Debug: .*Chance0.*\n){2}"));
	}
}
