/*
 * Runs on the server at the start of Refined Storage's menu opener. For grid opens it scans the
 * provider for capacity warnings and keeps only those the player has enabled. If any remain, it
 * shows the warning menu in place of the grid and cancels the original open.
 */
package net.galtatec.rs_storage_warnings.mixin;

import com.refinedmods.refinedstorage.neoforge.support.containermenu.MenuOpenerImpl;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.galtatec.rs_storage_warnings.Config;
import net.galtatec.rs_storage_warnings.RsStorageWarnings;
import net.galtatec.rs_storage_warnings.capacity.CapacityWarning;
import net.galtatec.rs_storage_warnings.capacity.DiskCapacityScanner;
import net.galtatec.rs_storage_warnings.intercept.GridOpenGuard;
import net.galtatec.rs_storage_warnings.menu.StorageWarningMenu;
import net.galtatec.rs_storage_warnings.settings.PlayerWarningPreferences;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks RS's {@code MenuOpenerImpl.openMenu}: when a grid is about to open and
 * the scan finds enabled capacity warnings, the warning UI is shown instead.
 */
@Mixin(MenuOpenerImpl.class)
public class MenuOpenerMixin {

    /**
     * Injected at HEAD with cancellable set, so ci.cancel() stops the original openMenu body;
     * returning without cancelling lets the grid open as usual.
     */
    @Inject(method = "openMenu", at = @At("HEAD"), cancellable = true, remap = false)
    private void rsStorageWarnings$interceptOpen(ServerPlayer player, MenuProvider menuProvider, CallbackInfo ci) {
        if (!GridOpenGuard.shouldIntercept(menuProvider)) {
            return;
        }
        // When consumeSkip returns true for this player, the grid opens without a scan or a
        // warning.
        if (GridOpenGuard.consumeSkip(player)) {
            if (Config.loggingEnabled()) {
                RsStorageWarnings.LOGGER.debug("Skipping warning for {}", player.getGameProfile().name());
            }
            return;
        }

        // Warnings whose storage type the player has turned off are dropped. For example, three
        // warnings with one disabled type leave two. If every type is disabled, the list is empty
        // and the grid opens normally.
        List<CapacityWarning> warnings = DiskCapacityScanner.scan(menuProvider);
        warnings = warnings.stream()
                .filter(w -> PlayerWarningPreferences.isWarningEnabled(player, w.storageTypeId()))
                .toList();
        if (warnings.isEmpty()) {
            return;
        }

        if (Config.loggingEnabled()) {
            RsStorageWarnings.LOGGER.debug("Intercepting grid open for {} with {} warning(s)",
                    player.getGameProfile().name(), warnings.size());
        }
        // The original provider is handed over so the warning menu can store it as pending.
        // Cancelling afterwards keeps the grid from opening alongside the warning screen.
        StorageWarningMenu.open(player, warnings, menuProvider);
        ci.cancel();
    }
}
