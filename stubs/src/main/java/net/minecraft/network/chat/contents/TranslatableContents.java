// Stand-in for the game's TranslatableContents (the game is not served here).
package net.minecraft.network.chat.contents;

public class TranslatableContents {
	private final String key;

	public TranslatableContents(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return key;
	}
}
