// Stand-in for the game's AbstractWidget (the game is not served here, and nothing is drawn): a labelled
// rectangle that takes clicks.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, LayoutElement {
	private int x;
	private int y;
	private int width;
	private final int height;
	private final Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public Component getMessage() {
		return message;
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
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/** Keyboard navigation order: the text window has no keyboard navigation. */
	public void setTabOrderGroup(int group) {
	}

	@Override
	public void visitWidgets(Consumer<AbstractWidget> visitor) {
		visitor.accept(this);
	}

	@Override
	public boolean mouseClicked(int mouseX, int mouseY) {
		if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
			return false;
		}
		onClick();
		return true;
	}

	protected void onClick() {
	}

	/** How the text window shows it: kind, label or key, x, y, width, height. */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + message + " " + x + " " + y + " " + width + " " + height;
	}
}
