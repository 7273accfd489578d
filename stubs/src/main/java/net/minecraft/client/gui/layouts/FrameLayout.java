// Stand-in for the game's FrameLayout (the game is not served here): alignment in a rectangle.
package net.minecraft.client.gui.layouts;

public class FrameLayout {
	/** Puts the element at the given fractions of the room left around it (0.5 centres it). */
	public static void alignInRectangle(LayoutElement element, int x, int y, int width, int height, float alignX, float alignY) {
		element.setPosition(x + (int) ((width - element.getWidth()) * alignX), y + (int) ((height - element.getHeight()) * alignY));
	}
}
