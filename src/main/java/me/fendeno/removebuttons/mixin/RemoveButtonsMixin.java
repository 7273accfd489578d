/*
 * Adds an empty callback at the start of MinecraftServer.loadLevel. It changes no behaviour and
 * shares nothing with the title-screen hook.
 */
package me.fendeno.removebuttons.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class RemoveButtonsMixin {

    @Inject(at = @At("HEAD"), method = "loadLevel")
    private void init(CallbackInfo info) {
        // Injected at the start of MinecraftServer.loadLevel; does nothing.
    }
}
