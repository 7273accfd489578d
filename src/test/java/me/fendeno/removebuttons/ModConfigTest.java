/*
 * Checks ModConfig against a fresh temporary game directory for each test: choices saved to the
 * file load back, and with no file or a malformed one every option comes back false.
 */
package me.fendeno.removebuttons;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
	@TempDir
	Path gameDir;

	private Path file() {
		return gameDir.resolve("config/removebuttons.json");
	}

	@BeforeEach
	void useTheTestsGameDirectory() {
		// The FabricLoader here reads fabric.gameDir on each getConfigDir call, so setting it
		// before each test sends save and load into that test's own directory.
		System.setProperty("fabric.gameDir", gameDir.toString());
	}

	@Test
	void saveWritesTheChoicesAndLoadReadsThemBack() throws Exception {
		ModConfig.INSTANCE = new ModConfig();
		ModConfig.INSTANCE.hideMainMenuRealms = true;
		ModConfig.INSTANCE.hidePauseMenuReportPlayers = true;
		ModConfig.INSTANCE.save();
		String json = Files.readString(file());
		// Gson writes every field, so an option that was never ticked still appears as false.
		assertTrue(json.contains("\"hideMainMenuRealms\": true") && json.contains("\"hidePauseMenuStats\": false"), json);

		ModConfig.INSTANCE = new ModConfig();
		ModConfig.load();
		assertTrue(ModConfig.INSTANCE.hideMainMenuRealms && ModConfig.INSTANCE.hidePauseMenuReportPlayers);
		assertFalse(ModConfig.INSTANCE.hidePauseMenuStats);
	}

	@Test
	void noFileOrABrokenOneGivesTheDefaults() throws Exception {
		ModConfig.INSTANCE.hideMainMenuQuit = true;
		// Nothing is on disk yet, so load only replaces INSTANCE with a new default ModConfig and
		// the true set above is dropped.
		ModConfig.load();
		assertFalse(ModConfig.INSTANCE.hideMainMenuQuit);

		Files.createDirectories(file().getParent());
		// Gson fails on this unclosed object and load logs the error, so the default INSTANCE it
		// made before reading stays.
		Files.writeString(file(), "{\"hideMainMenuQuit\": tru");
		ModConfig.INSTANCE.hideMainMenuQuit = true;
		ModConfig.load();
		assertFalse(ModConfig.INSTANCE.hideMainMenuQuit);
	}
}
