// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public Map<String, Object> getValues() {
		return values;
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * The argument is ignored, unlike Bukkit, where copyDefaults(true) copies missing default
	 * values into the configuration.
	 */
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	public FileConfiguration copyHeader(boolean value) {
		return this;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> list ? (List<String>) list : List.of();
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
