// Stand-in for the game's SpacerElement (the game is not served here): empty room in a layout, a layout
// with no children and a fixed height.
package net.minecraft.client.gui.layouts;

public class SpacerElement extends AbstractLayout {
	public static LayoutElement height(int height) {
		SpacerElement spacer = new SpacerElement();
		spacer.height = height;
		return spacer;
	}
}
