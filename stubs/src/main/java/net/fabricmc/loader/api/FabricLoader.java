// Stand-in for Fabric Loader's FabricLoader (the loader is not served here): the config directory and
// the entrypoints that the launcher created.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	/** Entrypoint instances by key, filled by the launcher from fabric.mod.json. */
	public final Map<String, List<Object>> entrypoints = new HashMap<>();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** "config" under the game directory: the working directory, or the system property fabric.gameDir. */
	public Path getConfigDir() {
		return Path.of(System.getProperty("fabric.gameDir", "")).resolve("config");
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		return entrypoints.getOrDefault(key, List.of()).stream().map(type::cast).toList();
	}
}
