// Stand-in for the game's HeaderAndFooterLayout (the game is not served here): what is added to the
// footer is centred in the screen's bottom 33 pixels.
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.screens.Screen;

public class HeaderAndFooterLayout extends AbstractLayout {
	private static final int FOOTER_HEIGHT = 33;
	private final Screen screen;

	public HeaderAndFooterLayout(Screen screen) {
		this.screen = screen;
	}

	public <T extends LayoutElement> T addToFooter(T child) {
		children.add(child);
		return child;
	}

	/** Nothing is added to the header, so its height moves nothing. */
	public void setHeaderHeight(int height) {
	}

	public int getFooterHeight() {
		return FOOTER_HEIGHT;
	}

	@Override
	public void arrangeElements() {
		super.arrangeElements();
		for (LayoutElement child : children) {
			FrameLayout.alignInRectangle(child, 0, screen.height - FOOTER_HEIGHT, screen.width, FOOTER_HEIGHT, 0.5F, 0.5F);
		}
	}
}
