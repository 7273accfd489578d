/*
 * Adds a callback at the start of the client's run method; its body is empty, so game behaviour is
 * unchanged.
 */
package me.fendeno.removebuttons.client.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class RemoveButtonsClientMixin
{
	@Inject(at = @At("HEAD"), method = "run")
	private void init(CallbackInfo info) {}
}
