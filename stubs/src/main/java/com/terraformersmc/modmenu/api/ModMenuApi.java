// Stand-in for Mod Menu's ModMenuApi (Mod Menu is not served here): the "modmenu" entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
