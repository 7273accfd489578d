// Stand-in for the game's title screen (the game is not served here): the main menu's buttons, Mod
// Menu's Mods button and the Realms notifications overlay, placed as the game places them.
package net.minecraft.client.gui.screens;

import com.mojang.realmsclient.gui.screens.RealmsNotificationsScreen;
import com.terraformersmc.modmenu.ModsButton;

import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/**
 * Lays out the main menu's buttons around the screen centre; in this stub most of them,
 * Multiplayer and Options among them, do nothing when pressed, unlike the game, where each opens
 * its own screen.
 */
public class TitleScreen extends Screen {
	private RealmsNotificationsScreen realmsNotificationsScreen;

	public TitleScreen() {
		super(Component.translatable("narrator.screen.title"));
	}

	@Override
	protected void init() {
		int center = this.width / 2;
		int top = this.height / 4 + 48;
		addButton("menu.singleplayer", center - 100, top, 200, button -> {
			new MinecraftServer().loadLevel();
			this.minecraft.setScreenAndShow(null);
		});
		addRenderableWidget(new FriendsButton()).setPosition(center + 104, top);
		addButton("menu.multiplayer", center - 100, top + 24, 200, button -> {});
		addButton("menu.online", center - 100, top + 48, 200, button -> {});
		addRenderableWidget(new ModsButton(200)).setPosition(center - 100, top + 72);
		addButton("options.language", center - 124, top + 108, 20, button -> {});
		addButton("menu.options", center - 100, top + 108, 98, button -> {});
		addButton("menu.quit", center + 2, top + 108, 98, button -> this.minecraft.stop());
		addButton("options.accessibility", center + 104, top + 108, 20, button -> {});
		this.realmsNotificationsScreen = new RealmsNotificationsScreen();
	}

	@Override
	public String toString() {
		return super.toString() + (realmsNotificationsScreen != null ? "\nRealmsNotificationsScreen" : "");
	}
}
