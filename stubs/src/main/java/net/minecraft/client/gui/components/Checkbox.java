// Stand-in for the game's Checkbox (the game is not served here): a click flips its tick.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
	private boolean selected;
	private final OnValueChange onValueChange;

	private Checkbox(Component message, Font font, boolean selected, OnValueChange onValueChange) {
		// A 17 pixel box, a 4 pixel gap, then the label.
		super(0, 0, 21 + font.width(message), 17, message);
		this.selected = selected;
		this.onValueChange = onValueChange;
	}

	public static Builder builder(Component message, Font font) {
		return new Builder(message, font);
	}

	@Override
	protected void onClick() {
		selected = !selected;
		onValueChange.onValueChange(this, selected);
	}

	@Override
	public String toString() {
		return super.toString() + (selected ? " [x]" : " [ ]");
	}

	public interface OnValueChange {
		void onValueChange(Checkbox checkbox, boolean value);
	}

	/**
	 * Sets only the tick and the callback; the game's Checkbox.Builder also sets a position.
	 */
	public static class Builder {
		private final Component message;
		private final Font font;
		private boolean selected;
		private OnValueChange onValueChange = (checkbox, value) -> {};

		private Builder(Component message, Font font) {
			this.message = message;
			this.font = font;
		}

		public Builder selected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public Builder onValueChange(OnValueChange onValueChange) {
			this.onValueChange = onValueChange;
			return this;
		}

		public Checkbox build() {
			return new Checkbox(message, font, selected, onValueChange);
		}
	}
}
