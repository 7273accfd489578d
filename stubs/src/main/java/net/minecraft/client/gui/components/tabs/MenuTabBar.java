// Stand-in for the game's tab bar (the game is not served here): 24 pixels tall, its width shared out
// evenly among the tabs; a click on a tab selects it.
package net.minecraft.client.gui.components.tabs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.navigation.ScreenRectangle;

public class MenuTabBar implements GuiEventListener {
	private static final int HEIGHT = 24;
	private final TabManager tabManager;
	private final List<GridLayoutTab> tabs;
	private int width;
	private int selected;

	private MenuTabBar(TabManager tabManager, int width, List<GridLayoutTab> tabs) {
		this.tabManager = tabManager;
		this.width = width;
		this.tabs = tabs;
	}

	public static Builder builder(TabManager tabManager, int width) {
		return new Builder(tabManager, width);
	}

	public void selectTab(int index, boolean playClickSound) {
		selected = index;
		tabManager.setCurrentTab(tabs.get(index));
	}

	public void arrangeElements(int width) {
		this.width = width;
	}

	public ScreenRectangle getRectangle() {
		return new ScreenRectangle(0, 0, width, HEIGHT);
	}

	@Override
	public boolean mouseClicked(int mouseX, int mouseY) {
		if (mouseX < 0 || mouseY < 0 || mouseX >= width || mouseY >= HEIGHT) {
			return false;
		}
		selectTab(mouseX * tabs.size() / width, true);
		return true;
	}

	/** How the text window shows it: each tab's title and left edge, the selected one in brackets. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("MenuTabBar 0 0 " + width + " " + HEIGHT + " tabs:");
		for (int i = 0; i < tabs.size(); i++) {
			String title = tabs.get(i).getTabTitle().toString();
			text.append(' ').append(i == selected ? "[" + title + "]" : title).append(' ').append(i * width / tabs.size());
		}
		return text.toString();
	}

	public static class Builder {
		private final TabManager tabManager;
		private final int width;
		private final List<GridLayoutTab> tabs = new ArrayList<>();

		private Builder(TabManager tabManager, int width) {
			this.tabManager = tabManager;
			this.width = width;
		}

		public Builder addTabs(GridLayoutTab... tabs) {
			this.tabs.addAll(Arrays.asList(tabs));
			return this;
		}

		public MenuTabBar build() {
			return new MenuTabBar(tabManager, width, tabs);
		}
	}
}
