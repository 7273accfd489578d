// Stand-in for the game's Component (the game is not served here): a literal text or a translation key.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public class Component {
	private final Object contents;

	private Component(Object contents) {
		this.contents = contents;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component translatable(String key) {
		return new Component(new TranslatableContents(key));
	}

	/** The literal text, or the TranslatableContents of a translated one. */
	public Object getContents() {
		return contents;
	}

	/** The text window shows the literal text, or the key untranslated. */
	@Override
	public String toString() {
		return contents.toString();
	}
}
