// Stand-in for the game's Button (the game is not served here).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final OnPress onPress;

	protected Button(int width, Component message, OnPress onPress) {
		super(0, 0, width, 20, message);
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	@Override
	protected void onClick() {
		onPress.onPress(this);
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int width = 150;

		private Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder width(int width) {
			this.width = width;
			return this;
		}

		/**
		 * Always x 0, y 0 and height 20: unlike the game's Builder, this one sets no position or
		 * height.
		 */
		public Button build() {
			return new Button(width, message, onPress);
		}
	}
}
