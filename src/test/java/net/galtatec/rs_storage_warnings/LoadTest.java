/*
 * Checks what loading the mod on the client side sets up. It confirms that the menu type sits
 * under rs_storage_warnings:storage_warning, that both payloads are registered at version "1", and
 * that a warning screen factory is bound to that menu type. It also checks how the common config
 * file is read, written with defaults when absent, and handled when a value is out of range.
 */
package net.galtatec.rs_storage_warnings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.galtatec.rs_storage_warnings.client.StorageWarningScreen;
import net.galtatec.rs_storage_warnings.menu.ModMenus;
import net.galtatec.rs_storage_warnings.network.SetWarningTypeEnabledPayload;
import net.galtatec.rs_storage_warnings.network.SyncWarningSettingsPayload;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    /**
     * JUnit gives each test a new directory, so a config file written in one test is absent from
     * the next.
     */
    @TempDir
    Path gameDir;

    @Test
    void loadingRegistersTheMenuTypePayloadsAndWarningScreen() throws Exception {
        // The registrar's table is static, so it is emptied first; otherwise entries left by an
        // earlier load could pass the version checks below.
        PayloadRegistrar.REGISTERED.clear();
        ModLoader.load(gameDir, Dist.CLIENT);

        MenuType<?> type = Registries.MENU.getValue(Identifier.fromNamespaceAndPath("rs_storage_warnings", "storage_warning"));
        assertSame(ModMenus.STORAGE_WARNING.get(), type);
        assertEquals("1", PayloadRegistrar.REGISTERED.get(SetWarningTypeEnabledPayload.TYPE.id()).version());
        assertEquals("1", PayloadRegistrar.REGISTERED.get(SyncWarningSettingsPayload.TYPE.id()).version());
        // The factory is called with nulls only to see which screen class it builds.
        assertInstanceOf(StorageWarningScreen.class, MenuScreens.SCREENS.get(type).create(null, null, null));
    }

    @Test
    void configFileSetsThresholdAndLogging() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/rs_storage_warnings-common.toml"),
                "thresholdPercent = 25\n[logging]\nenabled = true\n");
        ModLoader.load(gameDir, Dist.CLIENT);

        assertEquals(25, Config.thresholdPercent());
        assertTrue(Config.loggingEnabled());
    }

    @Test
    void absentConfigIsWrittenWithDefaultsAndOutOfRangeReadsAsDefault() throws Exception {
        ModLoader.load(gameDir, Dist.CLIENT);
        Path file = gameDir.resolve("config/rs_storage_warnings-common.toml");
        assertTrue(Files.readString(file).contains("thresholdPercent = 10"));
        assertEquals(10, Config.thresholdPercent());
        assertFalse(Config.loggingEnabled());

        // 101 lies outside the allowed range, so after reloading, the threshold must fall back to
        // the default 10 rather than take 101.
        Files.writeString(file, "thresholdPercent = 101\n");
        ModLoader.load(gameDir, Dist.CLIENT);
        assertEquals(10, Config.thresholdPercent());
    }
}
