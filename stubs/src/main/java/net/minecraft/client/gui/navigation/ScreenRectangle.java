// Stand-in for the game's ScreenRectangle (the game is not served here).
package net.minecraft.client.gui.navigation;

public record ScreenRectangle(int left, int top, int width, int height) {
	public int bottom() {
		return top + height;
	}
}
