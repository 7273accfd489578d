// Stand-in for the game's Font (the game is not served here, and nothing is drawn): every character is
// 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public int width(Component text) {
		return text.toString().length() * 6;
	}
}
