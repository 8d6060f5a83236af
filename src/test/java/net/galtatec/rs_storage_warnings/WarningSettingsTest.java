/*
 * Drives the warning settings end to end on the client. The grid screen's side button shows its
 * sprite and tooltip and opens a settings screen with one checkbox per storage type plus Back.
 * Back or Escape returns to the very same grid screen, and unchecking Fluids is stored for both
 * the server and the client player. That choice stops the warning for a full fluid disk and still
 * shows after a new login once the client cache is emptied.
 */
package net.galtatec.rs_storage_warnings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.refinedmods.refinedstorage.common.api.storage.StorageType;
import com.refinedmods.refinedstorage.common.grid.screen.GridScreen;

import java.util.List;
import java.util.Set;

import net.galtatec.rs_storage_warnings.client.StorageWarningScreen;
import net.galtatec.rs_storage_warnings.client.WarningTypeConfigScreen;
import net.galtatec.rs_storage_warnings.client.WarningTypeSettingsButton;
import net.galtatec.rs_storage_warnings.settings.PlayerWarningPreferences;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class WarningSettingsTest extends SessionTest {
    /**
     * Key that the Fluids checkbox's preference is stored under; it is the id the fluid storage
     * type is registered with.
     */
    private static final Identifier FLUID = Identifier.fromNamespaceAndPath("refinedstorage", "fluid");

    private Screen openSettings() {
        // 10 of 1000 stored keeps the disk far from full, so the grid screen itself opens and its
        // settings button can be found.
        open(grid(StorageType.ITEM, 10, 1000));
        Screen grid = client().screen;
        grid.children().stream().filter(WarningTypeSettingsButton.class::isInstance).findFirst().orElseThrow().onPress();
        // Returns the grid screen, so callers can check that Back and Escape come back to this
        // very instance.
        return grid;
    }

    @Test
    void gridScreenSideButtonShowsItsSpriteAndOpensTheSettings() {
        open(grid(StorageType.ITEM, 10, 1000));
        List<String> frame = client().frame();
        assertTrue(frame.contains("sprite rs_storage_warnings:widget/warning_settings"), frame::toString);
        assertTrue(frame.contains("tooltip: Storage warnings"), frame::toString);

        openSettings();
        assertInstanceOf(WarningTypeConfigScreen.class, client().screen);
    }

    @Test
    void settingsListEachTypeAndBackOrEscapeReturnToTheGrid() {
        Screen grid = openSettings();
        assertEquals(List.of("Storage warnings", "[x] Items", "[x] Fluids", "[Back]"), client().frame());
        press("Back");
        assertSame(grid, client().screen);

        grid = openSettings();
        // 256 is GLFW's key code for Escape.
        client().screen.keyPressed(256);
        assertSame(grid, client().screen);
    }

    @Test
    void uncheckedTypeIsStoredAndItsWarningSkipped() {
        openSettings();
        press("Fluids");
        assertFalse(PlayerWarningPreferences.isWarningEnabled(player, FLUID));
        // Checked on both sides, so pressing the box must change the server player and the client
        // player alike.
        assertFalse(PlayerWarningPreferences.isWarningEnabled(client().player, FLUID));
        // A completely full fluid disk, which brings up the warning screen once fluid warnings are
        // enabled again, as the second half of this test shows.
        open(grid(StorageType.FLUID, 1000, 1000));
        assertInstanceOf(GridScreen.class, client().screen);

        openSettings();
        press("Fluids");
        open(grid(StorageType.FLUID, 1000, 1000));
        assertInstanceOf(StorageWarningScreen.class, client().screen);
    }

    @Test
    void choiceSavedBeforeANewLoginShowsAfterIt() {
        openSettings();
        press("Fluids");
        // A restarted client starts with nothing cached.
        PlayerWarningPreferences.replaceClientCache(Set.of());
        // With the cache emptied, only this login can bring the saved choice back to the client
        // for the box to show unchecked.
        player = server.login("Steve");
        openSettings();
        assertTrue(client().frame().contains("[ ] Fluids"));
    }
}
