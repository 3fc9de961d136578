/*
 * Enables the plugin through the stub server over a config file holding only debug: true, then
 * fires damage lines at it and checks the returned damage and the log. The file must gain the
 * default vip group on enable and be written again by onDisable.
 */
package me.prirovex.hBonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class hBonusTest {
	@Test
	public void scalesDamageByGroupHealth() throws Exception {
		File config = new File(Files.createTempDirectory("plugins").toFile(), "hBonus/config.yml");
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "debug: true");
		Server server = new Server();
		JavaPlugin plugin = server.enable(getClass().getClassLoader(), config.getParentFile().getParentFile());
		assertTrue(Files.readString(config.toPath()).contains("vip: {permission: hbonus.vip, health: 20}"));
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger("Minecraft").addHandler(handler);
		assertEquals(3.0, server.damage("alice 7 hbonus.vip"), 0);
		// Server.damage treats every word from the third on as a permission, so op counts here
		// too: carol still holds hbonus.vip, while dave's only permission is op.
		assertEquals(3.0, server.damage("carol 7 op hbonus.vip"), 0);
		assertEquals(7.0, server.damage("dave 7 op"), 0);
		assertEquals(7.0, server.damage("bob 7"), 0);
		assertEquals(9.0, server.damage("- 9"), 0);
		handler.flush();
		assertTrue(log.toString().contains("Multiplier for alice"));
		assertTrue(log.toString().contains("bob doesn't have any of the group permissions"));
		// The file is deleted so that only onDisable can recreate it.
		config.delete();
		plugin.onDisable();
		assertTrue(config.exists());
	}
}
