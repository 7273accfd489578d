// Stand-in for the game's GridLayoutTab (the game is not served here): a titled tab holding a grid.
package net.minecraft.client.gui.components.tabs;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.network.chat.Component;

public class GridLayoutTab {
	protected final GridLayout layout = new GridLayout();
	private final Component title;

	public GridLayoutTab(Component title) {
		this.title = title;
	}

	public Component getTabTitle() {
		return title;
	}

	public void visitChildren(Consumer<AbstractWidget> visitor) {
		layout.visitWidgets(visitor);
	}

	/** Centres the grid in the tab area, a sixth of the way down. */
	public void doLayout(ScreenRectangle area) {
		layout.arrangeElements();
		FrameLayout.alignInRectangle(layout, area.left(), area.top(), area.width(), area.height(), 0.5F, 1F / 6);
	}
}
