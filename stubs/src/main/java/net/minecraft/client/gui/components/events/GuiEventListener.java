// Stand-in for the game's GuiEventListener (the game is not served here): what a screen hands clicks to.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	/** A left click at this point; true when this element took it. */
	default boolean mouseClicked(int mouseX, int mouseY) {
		return false;
	}
}
