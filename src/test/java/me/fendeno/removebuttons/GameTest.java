package me.fendeno.removebuttons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each session starts the game with the mod as a player does (the launcher in a JVM of its own, in
 * this test's game directory), types its input and reads back the screens the game printed.
 */
class GameTest {
	private static final String SINGLEPLAYER = "click 100 110";
	private static final String MODS_ON_TITLE = "click 100 190";
	private static final String HIDE_QUIT = "click 170 105";
	private static final String DONE = "click 100 220";
	private static final String TITLE = "== narrator.screen.title\n";
	private static final String TOP_BUTTONS = TITLE + """
			Button menu.singleplayer 60 108 200 20
			Button menu.multiplayer 60 132 200 20
			Button menu.online 60 156 200 20
			""";
	private static final String TITLE_WITHOUT_QUIT = TITLE + """
			Button menu.singleplayer 60 108 200 20
			FriendsButton Friends 126 204 20 20
			Button menu.multiplayer 60 132 200 20
			Button menu.online 60 156 200 20
			ModsButton modmenu.title 60 180 200 20
			Button options.language 150 204 20 20
			Button menu.options 60 228 200 20
			Button options.accessibility 174 204 20 20
			RealmsNotificationsScreen""";
	private static final String PAUSE_TOP = """
			== menu.game
			StringWidget menu.game 133 40 54 9
			Button menu.returnToGame 58 68 204 20
			""";

	@TempDir
	Path gameDir;

	private Path configFile() {
		return gameDir.resolve("config/removebuttons.json");
	}

	private void config(String json) throws IOException {
		Files.createDirectories(configFile().getParent());
		Files.writeString(configFile(), json);
	}

	/** Plays one session, then quits; returns all that the game printed. */
	private String play(String... input) throws Exception {
		Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dmixin.debug.verbose=true",
				"-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
				.directory(gameDir.toFile()).redirectErrorStream(true).start();
		try (OutputStream typed = game.getOutputStream()) {
			typed.write((String.join("\n", input) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
		}
		String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, game.waitFor(), output);
		return output;
	}

	private static String lastScreen(String output) {
		return output.substring(output.lastIndexOf("== ")).strip();
	}

	@Test
	void loadAppliesTheMixinsAndStartsWithNothingHidden() throws Exception {
		String output = play(SINGLEPLAYER, "esc");
		assertTrue(output.contains("RemoveButtons mod initialized!"), output);
		for (String mixin : new String[] {"RemoveButtonsClientMixin from removebuttons.client.mixins.json into net.minecraft.client.Minecraft",
				"TitleScreenMixin from removebuttons.client.mixins.json into net.minecraft.client.gui.screens.TitleScreen",
				"PauseScreenMixin from removebuttons.client.mixins.json into net.minecraft.client.gui.screens.PauseScreen",
				"RemoveButtonsMixin from removebuttons.mixins.json into net.minecraft.server.MinecraftServer"}) {
			assertTrue(output.contains("Mixing " + mixin), mixin);
		}
		// Three or more small buttons get a row of their own, on both screens.
		assertTrue(output.contains("""
				ModsButton modmenu.title 60 180 200 20
				Button options.language 150 204 20 20
				Button menu.options 60 228 98 20
				Button menu.quit 162 228 98 20
				Button options.accessibility 174 204 20 20
				RealmsNotificationsScreen"""), output);
		assertEquals("""
				== menu.game
				StringWidget menu.game 133 40 54 9
				Button menu.returnToGame 58 62 204 20
				Button gui.advancements 58 86 98 20
				Button gui.stats 164 86 98 20
				Button menu.options 58 110 98 20
				Button menu.shareToLan 164 110 98 20
				ModsButton modmenu.title 58 134 204 20
				FriendsButton Friends 114 158 20 20
				Button menu.sendFeedback 138 158 20 20
				Button menu.reportBugs 162 158 20 20
				Button menu.playerReporting 186 158 20 20
				Button menu.returnToMenu 58 182 204 20""", lastScreen(output));
	}

	@Test
	void mainMenuHidesTheTickedButtons() throws Exception {
		config("{\"hideMainMenuQuit\": true, \"hideMainMenuLanguage\": true, \"hideMainMenuModMenu\": true}");
		// Options alone is 200 wide; the two small buttons stand either side of it.
		assertEquals(TITLE + """
				Button menu.singleplayer 60 108 200 20
				FriendsButton Friends 36 180 20 20
				Button menu.multiplayer 60 132 200 20
				Button menu.online 60 156 200 20
				Button menu.options 60 180 200 20
				Button options.accessibility 264 180 20 20
				RealmsNotificationsScreen""", lastScreen(play()));
	}

	@Test
	void titleScreenLaysOutWhatIsLeft() throws Exception {
		// Quit alone is 200 wide, with one small button to its left.
		config("{\"hideMainMenuOptions\": true, \"hideMainMenuFriends\": true, \"hideMainMenuLanguage\": true}");
		assertEquals(TOP_BUTTONS + """
				ModsButton modmenu.title 60 180 200 20
				Button menu.quit 60 204 200 20
				Button options.accessibility 36 204 20 20
				RealmsNotificationsScreen""", lastScreen(play()));

		// With no Options or Quit to sit beside, small buttons get a row of their own.
		config("{\"hideMainMenuOptions\": true, \"hideMainMenuQuit\": true, \"hideMainMenuFriends\": true}");
		assertEquals(TOP_BUTTONS + """
				ModsButton modmenu.title 60 180 200 20
				Button options.language 138 204 20 20
				Button options.accessibility 162 204 20 20
				RealmsNotificationsScreen""", lastScreen(play()));

		// Everything hidden, Realms with its notifications overlay.
		config("{\"hideMainMenuFriends\": true, \"hideMainMenuSingleplayer\": true, \"hideMainMenuMultiplayer\": true, \"hideMainMenuRealms\": true,"
				+ " \"hideMainMenuOptions\": true, \"hideMainMenuQuit\": true, \"hideMainMenuAccessibility\": true, \"hideMainMenuLanguage\": true,"
				+ " \"hideMainMenuModMenu\": true}");
		assertEquals(TITLE.strip(), lastScreen(play()));
	}

	@Test
	void pauseMenuHidesTheTickedButtons() throws Exception {
		config("{\"hidePauseMenuStats\": true, \"hidePauseMenuFriends\": true, \"hidePauseMenuSendFeedback\": true}");
		// Advancements alone spans both columns; two small buttons stand either side of the lowest big one.
		assertEquals(PAUSE_TOP + """
				Button gui.advancements 58 92 204 20
				Button menu.options 58 116 98 20
				Button menu.shareToLan 164 116 98 20
				ModsButton modmenu.title 58 140 204 20
				Button menu.returnToMenu 58 164 204 20
				Button menu.reportBugs 34 164 20 20
				Button menu.playerReporting 266 164 20 20""", lastScreen(play(SINGLEPLAYER, "esc")));
	}

	@Test
	void pauseScreenLaysOutWhatIsLeft() throws Exception {
		// One small button stands left of the lowest big one.
		config("{\"hidePauseMenuFriends\": true, \"hidePauseMenuSendFeedback\": true, \"hidePauseMenuReportBugs\": true}");
		String pauseScreen = lastScreen(play(SINGLEPLAYER, "esc"));
		assertTrue(pauseScreen.endsWith("""
				Button menu.returnToMenu 58 164 204 20
				Button menu.playerReporting 34 164 20 20"""), pauseScreen);

		// Without Return to Game the first row keeps the title's room and stays clear of the title at y 40.
		config("{\"hidePauseMenuReturnToGame\": true}");
		pauseScreen = lastScreen(play(SINGLEPLAYER, "esc"));
		assertTrue(pauseScreen.contains("Button gui.advancements 58 68 98 20"), pauseScreen);

		// No big button left: the small ones stand halfway down; F3+Escape's screen is left as the game built it.
		config("{\"hidePauseMenuReturnToGame\": true, \"hidePauseMenuAdvancements\": true, \"hidePauseMenuStats\": true,"
				+ " \"hidePauseMenuOptions\": true, \"hidePauseMenuShareToLan\": true, \"hidePauseMenuDisconnect\": true,"
				+ " \"hidePauseMenuModMenu\": true, \"hidePauseMenuFriends\": true, \"hidePauseMenuSendFeedback\": true}");
		String output = play(SINGLEPLAYER, "f3+esc", "esc", "esc");
		assertTrue(output.contains("""
				== menu.paused
				StringWidget menu.paused 127 10 66 9
				== in world"""), output);
		assertEquals("""
				== menu.game
				StringWidget menu.game 133 40 54 9
				Button menu.reportBugs 138 120 20 20
				Button menu.playerReporting 162 120 20 20""", lastScreen(output));
	}

	@Test
	void configScreenChangesTheMenusAndDoneSavesThem() throws Exception {
		// Mods on the pause screen, the Pause Menu tab, Hide Options, Done.
		String output = play(SINGLEPLAYER, "esc", "click 100 144", "click 200 10", "click 25 165", DONE);
		assertTrue(output.contains("""
				== RemoveButtons Config
				MenuTabBar 0 0 320 24 tabs: [Main Menu] 0 Pause Menu 160"""), output);
		assertTrue(output.contains("MenuTabBar 0 0 320 24 tabs: Main Menu 0 [Pause Menu] 160"), output);
		assertTrue(output.contains("Checkbox Hide Options 21 162 93 17 [x]"), output);
		// Back on the pause screen, which follows the tick: Open to LAN now spans both columns.
		String pauseScreen = lastScreen(output);
		assertTrue(pauseScreen.startsWith("== menu.game") && pauseScreen.contains("Button menu.shareToLan 58 110 204 20"), pauseScreen);
		assertFalse(pauseScreen.contains("menu.options"), pauseScreen);
		assertTrue(Files.readString(configFile()).contains("\"hidePauseMenuOptions\": true"));
	}

	@Test
	void escapeLeavesTheConfigScreenWithoutSaving() throws Exception {
		assertEquals(TITLE_WITHOUT_QUIT, lastScreen(play(MODS_ON_TITLE, HIDE_QUIT, "esc")));
		assertFalse(Files.exists(configFile()));
	}

	@Test
	void choicesSavedByDoneAreReadBackAtTheNextStart() throws Exception {
		play(MODS_ON_TITLE, HIDE_QUIT, DONE);
		assertEquals(TITLE_WITHOUT_QUIT, lastScreen(play()));
	}
}
