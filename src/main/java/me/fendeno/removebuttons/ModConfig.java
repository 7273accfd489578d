package me.fendeno.removebuttons;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The buttons the player chose to hide, kept as JSON in removebuttons.json in the loader's config
 * directory. Every option is false until the player ticks it.
 */
public class ModConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public static ModConfig INSTANCE = new ModConfig();

	public boolean hideMainMenuFriends;
	public boolean hideMainMenuSingleplayer;
	public boolean hideMainMenuMultiplayer;
	public boolean hideMainMenuRealms;
	public boolean hideMainMenuOptions;
	public boolean hideMainMenuQuit;
	public boolean hideMainMenuAccessibility;
	public boolean hideMainMenuLanguage;
	public boolean hideMainMenuModMenu;

	public boolean hidePauseMenuFriends;
	public boolean hidePauseMenuReturnToGame;
	public boolean hidePauseMenuAdvancements;
	public boolean hidePauseMenuStats;
	public boolean hidePauseMenuSendFeedback;
	public boolean hidePauseMenuReportBugs;
	public boolean hidePauseMenuShareToLan;
	public boolean hidePauseMenuDisconnect;
	public boolean hidePauseMenuOptions;
	public boolean hidePauseMenuModMenu;
	public boolean hidePauseMenuReportPlayers;

	private static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve(RemoveButtonsMod.MOD_ID + ".json");
	}

	/** Reads the file into INSTANCE; with no file, or one that can't be read, INSTANCE holds the defaults. */
	public static void load() {
		INSTANCE = new ModConfig();
		Path file = file();
		if (!Files.exists(file)) {
			return;
		}
		try (Reader reader = Files.newBufferedReader(file)) {
			ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
			if (loaded != null) {
				INSTANCE = loaded;
			}
		} catch (IOException | JsonParseException e) {
			RemoveButtonsMod.LOGGER.error("Could not read {}", file, e);
		}
	}

	public void save() {
		Path file = file();
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(this));
		} catch (IOException e) {
			RemoveButtonsMod.LOGGER.error("Could not write {}", file, e);
		}
	}
}
