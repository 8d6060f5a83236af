/*
 * Adds a warning settings side button to each Refined Storage grid screen on the client by running
 * after the screen's init.
 */
package net.galtatec.rs_storage_warnings.mixin.client;

import com.refinedmods.refinedstorage.common.grid.screen.AbstractGridScreen;

import net.galtatec.rs_storage_warnings.client.WarningTypeSettingsButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-only: adds a warning settings side button to every Refined Storage
 * grid screen.
 */
@Mixin(AbstractGridScreen.class)
public abstract class AbstractGridScreenMixin {

    /**
     * Injected at TAIL so the button is added only after init has set up the screen. The cast
     * through Object lets the mixin call the target screen's addSideButton.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void rsStorageWarnings$addWarningSettingsButton(CallbackInfo ci) {
        AbstractGridScreen<?> self = (AbstractGridScreen<?>) (Object) this;
        self.addSideButton(new WarningTypeSettingsButton(self));
    }
}
