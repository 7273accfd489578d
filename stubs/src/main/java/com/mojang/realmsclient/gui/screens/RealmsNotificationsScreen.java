// Stand-in for the game's Realms notifications overlay (the game is not served here): the title screen
// shows it while its field holds one.
package com.mojang.realmsclient.gui.screens;

public class RealmsNotificationsScreen {
}
