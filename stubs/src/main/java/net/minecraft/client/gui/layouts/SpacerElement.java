// Stand-in for the game's SpacerElement (the game is not served here): empty room in a layout.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public class SpacerElement implements LayoutElement {
	private final int height;
	private int x;
	private int y;

	private SpacerElement(int height) {
		this.height = height;
	}

	public static LayoutElement height(int height) {
		return new SpacerElement(height);
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void visitWidgets(Consumer<AbstractWidget> visitor) {
	}
}
