// Stand-in for the game's Friends icon button (the game is not served here); it opens nothing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class FriendsButton extends Button {
	public FriendsButton() {
		super(20, Component.literal("Friends"), button -> {});
	}
}
