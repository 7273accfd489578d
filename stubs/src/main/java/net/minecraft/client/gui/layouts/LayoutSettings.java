// Stand-in for the game's cell settings (the game is not served here): padding and horizontal alignment.
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
	int left;
	int top;
	int right;
	int bottom;
	float alignX;

	public LayoutSettings padding(int horizontal, int vertical) {
		return padding(horizontal, vertical, horizontal, vertical);
	}

	public LayoutSettings padding(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		return this;
	}

	public LayoutSettings paddingTop(int top) {
		this.top = top;
		return this;
	}

	public LayoutSettings alignHorizontallyCenter() {
		alignX = 0.5F;
		return this;
	}

	LayoutSettings copy() {
		return new LayoutSettings().padding(left, top, right, bottom);
	}
}
