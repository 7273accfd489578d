/*
 * Calls ModConfig.load when the mod starts and then logs that initialization finished; the config
 * screen and the pause-menu mixin both read ModConfig.INSTANCE.
 */
package me.fendeno.removebuttons;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoveButtonsMod implements ModInitializer {
	public static final String MOD_ID = "removebuttons";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModConfig.load();
		LOGGER.info("RemoveButtons mod initialized!");
	}
}
