/*
 * Binds the storage-warning menu type to StorageWarningScreen: init adds a listener on the mod
 * event bus, which does the binding when the menu-screen registration event fires.
 */
package net.galtatec.rs_storage_warnings.client;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.galtatec.rs_storage_warnings.menu.ModMenus;

/** Screen registration (client only). */
public final class ClientSetup {
    private ClientSetup() {}

    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(ClientSetup::registerScreens);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.STORAGE_WARNING.get(), StorageWarningScreen::new);
    }
}
