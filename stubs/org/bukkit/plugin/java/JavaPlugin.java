// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private Server server;
	private File config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		config = new File(dataFolder, "config.yml");
	}

	public abstract void onEnable();

	public Server getServer() {
		return server;
	}

	public void saveDefaultConfig() {
		config.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!config.exists()) {
				Files.copy(in, config.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Rereads the file on each call and returns a new map, where Bukkit caches one config.
	 */
	public FileConfiguration getConfig() {
		try (InputStream in = Files.newInputStream(config.toPath())) {
			return new Yaml().loadAs(in, FileConfiguration.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
