// Stand-in for the game's layouts' common part (the game is not served here): moving a layout moves
// its children with it.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public abstract class AbstractLayout implements LayoutElement {
	protected final List<LayoutElement> children = new ArrayList<>();
	protected int x;
	protected int y;
	protected int width;
	protected int height;

	@Override
	public void setX(int x) {
		children.forEach(child -> child.setX(child.getX() + x - this.x));
		this.x = x;
	}

	@Override
	public void setY(int y) {
		children.forEach(child -> child.setY(child.getY() + y - this.y));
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
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void visitWidgets(Consumer<AbstractWidget> visitor) {
		children.forEach(child -> child.visitWidgets(visitor));
	}

	/** Arranges the nested layouts first, so that their sizes are known. */
	public void arrangeElements() {
		for (LayoutElement child : children) {
			if (child instanceof AbstractLayout layout) {
				layout.arrangeElements();
			}
		}
	}
}
