// Stand-in for the game's integrated server (the game is not served here): Singleplayer creates it and
// loads the level, which holds nothing here.
package net.minecraft.server;

public class MinecraftServer {
	public void loadLevel() {
	}
}
