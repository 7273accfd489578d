// Stand-in for Mod Menu's Mods button (Mod Menu is not served here): instead of the mods list, it opens
// the config screen of the mod's "modmenu" entrypoint over the current screen.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ModsButton extends Button {
	public ModsButton(int width) {
		super(width, Component.translatable("modmenu.title"), button -> {
			Minecraft minecraft = Minecraft.getInstance();
			for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
				minecraft.setScreenAndShow(api.getModConfigScreenFactory().create(minecraft.screen));
			}
		});
	}
}
