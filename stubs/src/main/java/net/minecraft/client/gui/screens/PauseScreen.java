// Stand-in for the game's pause screen (the game is not served here): its title and, when it shows its
// menu, the menu's buttons and Mod Menu's Mods button, placed as the game places them.
package net.minecraft.client.gui.screens;

import com.terraformersmc.modmenu.ModsButton;

import net.minecraft.client.gui.components.FriendsButton;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
	private final boolean showPauseMenu;

	public PauseScreen(boolean showPauseMenu) {
		super(Component.translatable(showPauseMenu ? "menu.game" : "menu.paused"));
		this.showPauseMenu = showPauseMenu;
	}

	public boolean showsPauseMenu() {
		return showPauseMenu;
	}

	@Override
	protected void init() {
		int center = this.width / 2;
		int textWidth = this.font.width(this.title);
		addRenderableWidget(new StringWidget(center - textWidth / 2, showPauseMenu ? 40 : 10, textWidth, 9, this.title, this.font));
		if (!showPauseMenu) {
			return;
		}
		addButton("menu.returnToGame", center - 102, 64, 204, button -> this.minecraft.setScreenAndShow(null));
		addRenderableWidget(new FriendsButton()).setPosition(center - 126, 64);
		addButton("gui.advancements", center - 102, 88, 98, button -> {});
		addButton("gui.stats", center + 4, 88, 98, button -> {});
		addButton("menu.sendFeedback", center - 126, 88, 20, button -> {});
		addButton("menu.reportBugs", center + 106, 88, 20, button -> {});
		addButton("menu.options", center - 102, 112, 98, button -> {});
		addButton("menu.shareToLan", center + 4, 112, 98, button -> {});
		addButton("menu.playerReporting", center + 106, 112, 20, button -> {});
		addRenderableWidget(new ModsButton(204)).setPosition(center - 102, 136);
		addButton("menu.returnToMenu", center - 102, 160, 204, button -> this.minecraft.setScreenAndShow(new TitleScreen()));
	}
}
