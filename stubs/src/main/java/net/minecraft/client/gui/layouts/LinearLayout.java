// Stand-in for the game's LinearLayout (the game is not served here): a row, left to right.
package net.minecraft.client.gui.layouts;

public class LinearLayout extends AbstractLayout {
	private int spacing;

	public static LinearLayout horizontal() {
		return new LinearLayout();
	}

	public LinearLayout spacing(int spacing) {
		this.spacing = spacing;
		return this;
	}

	public <T extends LayoutElement> T addChild(T child) {
		children.add(child);
		return child;
	}

	@Override
	public void arrangeElements() {
		super.arrangeElements();
		int next = x;
		height = 0;
		for (LayoutElement child : children) {
			child.setPosition(next, y);
			next += child.getWidth() + spacing;
			height = Math.max(height, child.getHeight());
		}
		width = Math.max(0, next - spacing - x);
	}
}
