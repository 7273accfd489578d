// Stand-in for the game's TabManager (the game is not served here): the selected tab's widgets are on
// the screen, laid out in the tab area.
package net.minecraft.client.gui.components.tabs;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.navigation.ScreenRectangle;

public class TabManager {
	private final Consumer<AbstractWidget> addWidget;
	private final Consumer<AbstractWidget> removeWidget;
	private GridLayoutTab currentTab;
	private ScreenRectangle tabArea;

	public TabManager(Consumer<AbstractWidget> addWidget, Consumer<AbstractWidget> removeWidget) {
		this.addWidget = addWidget;
		this.removeWidget = removeWidget;
	}

	public void setTabArea(ScreenRectangle tabArea) {
		this.tabArea = tabArea;
		if (currentTab != null) {
			currentTab.doLayout(tabArea);
		}
	}

	public void setCurrentTab(GridLayoutTab tab) {
		if (currentTab != null) {
			currentTab.visitChildren(removeWidget);
		}
		currentTab = tab;
		tab.visitChildren(addWidget);
		if (tabArea != null) {
			tab.doLayout(tabArea);
		}
	}
}
