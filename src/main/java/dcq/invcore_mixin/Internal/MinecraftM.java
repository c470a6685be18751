/*
 * Hooks the start of the game client's method_53465 so that TextureLoaded.LoadEnded runs each time
 * that method is entered, before any of its own code.
 */
package dcq.invcore_mixin.Internal;

import dcq.invcore.TextureLoaded;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
@Environment(EnvType.CLIENT)
public abstract class MinecraftM {
    @Inject(method = "method_53465",at=@At("HEAD"))
    public void ResourceLoadFinished(CallbackInfo info){
        TextureLoaded.LoadEnded();
    }
}
