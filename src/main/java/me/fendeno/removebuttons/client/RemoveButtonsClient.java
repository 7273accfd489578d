package me.fendeno.removebuttons.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point with no behaviour of its own.
 */
public class RemoveButtonsClient implements ClientModInitializer {
    @Override
	public void onInitializeClient() {
		// Mixins handle everything - no additional client-side code needed.
	}
}
