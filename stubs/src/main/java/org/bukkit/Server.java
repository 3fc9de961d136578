// Stand-in for a Minecraft server: loads a plugin jar and fires typed damage events at it.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin enable(ClassLoader loader, File pluginsFolder) throws Exception {
		// Unlike Bukkit, which rejects a plugin.yml without name or main, this stub reads only
		// those two keys and checks neither.
		Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public double damage(String line) throws ReflectiveOperationException {
		List<String> words = Arrays.asList(line.trim().split("\\s+"));
		Entity entity = words.get(0).equals("-") ? new Entity(EntityType.ZOMBIE)
				: new Player(words.get(0), words.contains("op"), words.subList(2, words.size()));
		EntityDamageEvent event = new EntityDamageEvent(entity, Double.parseDouble(words.get(1)));
		pluginManager.callEvent(event);
		return event.getDamage();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		URL[] jar = {new File(args[0]).toURI().toURL()};
		JavaPlugin plugin = server.enable(new URLClassLoader(jar, Server.class.getClassLoader()), new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			System.out.println(server.damage(in.nextLine()));
		}
		plugin.onDisable();
	}
}
