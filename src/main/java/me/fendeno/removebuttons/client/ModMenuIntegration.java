/*
 * Gives Mod Menu a factory that opens ConfigScreen with Mod Menu's current screen as its parent.
 */
package me.fendeno.removebuttons.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi
{
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory()
    {
        return parent -> new ConfigScreen(parent);
    }
}
