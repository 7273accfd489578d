// Stand-in for the game's client (the game is not served here, and nothing is drawn): a text window that
// prints the open screen after each typed input. Input: "click X Y", "esc", "f3+esc", "quit".
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

public class Minecraft implements Runnable {
	private static Minecraft instance;
	public final Font font = new Font();
	/** The open screen, or null in the world. */
	public Screen screen;
	private boolean running = true;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/** Opens the screen (null: back in the world) at the window's size, 320 by 240. */
	public void setScreenAndShow(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(this, 320, 240);
		}
	}

	public void stop() {
		running = false;
	}

	@Override
	public void run() {
		setScreenAndShow(new TitleScreen());
		System.out.println(screen);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (String line; running && (line = input.readLine()) != null; ) {
				String[] words = line.trim().split("\\s+");
				switch (words[0]) {
					case "click" -> {
						if (screen != null) {
							screen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
						}
					}
					case "esc" -> {
						if (screen == null) {
							setScreenAndShow(new PauseScreen(true));
						} else if (!(screen instanceof TitleScreen)) {
							screen.onClose();
						}
					}
					case "f3+esc" -> {
						if (screen == null) {
							setScreenAndShow(new PauseScreen(false));
						}
					}
					case "quit" -> stop();
					default -> {
					}
				}
				if (running) {
					System.out.println(screen != null ? screen : "== in world");
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
