// Stand-in for the game's LayoutElement (the game is not served here): a widget or a layout of them.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
	void setX(int x);

	void setY(int y);

	int getX();

	int getY();

	int getWidth();

	int getHeight();

	/** Hands every widget in it, nested layouts' too, to the visitor. */
	void visitWidgets(Consumer<AbstractWidget> visitor);

	default void setPosition(int x, int y) {
		setX(x);
		setY(y);
	}
}
