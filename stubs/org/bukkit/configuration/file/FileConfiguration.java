// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Paths are plain top-level keys here; Bukkit splits them on dots.
 */
public class FileConfiguration extends LinkedHashMap<String, Object> {

	public List<String> getStringList(String path) {
		return (List<String>) getOrDefault(path, new ArrayList<>());
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		return (String) get(path);
	}
}
