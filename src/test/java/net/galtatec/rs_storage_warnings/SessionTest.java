/*
 * Gives session tests shared helpers. They build a grid backed by a network whose drive holds one
 * disk, open a menu for the logged-in player through Refined Storage's menu opener, and press a
 * widget on the client's current screen by its label.
 */
package net.galtatec.rs_storage_warnings;

import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.impl.node.storage.StorageNetworkNode;
import com.refinedmods.refinedstorage.api.network.node.GraphNetworkComponent;
import com.refinedmods.refinedstorage.common.Platform;
import com.refinedmods.refinedstorage.common.api.storage.StorageType;
import com.refinedmods.refinedstorage.common.grid.GridBlockEntity;
import com.refinedmods.refinedstorage.common.storage.DiskStorage;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod in the stand-in host and logs a player in, as single player does. */
abstract class SessionTest {
    @TempDir
    Path gameDir;
    /**
     * Kept for the whole test, so a subclass can log the same name in again on this same server.
     */
    final MinecraftServer server = new MinecraftServer();
    ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load(gameDir, Dist.CLIENT);
        player = server.login("Steve");
    }

    static StorageNetworkNode drive(StorageType type, long stored, long capacity) {
        // Two slots with only slot 0 filled, so code reading the drive's disks also meets an empty
        // slot.
        StorageNetworkNode drive = new StorageNetworkNode(2);
        drive.setDisk(0, new DiskStorage(type, stored, capacity));
        return drive;
    }

    static Network network(StorageNetworkNode drive) {
        Network network = new Network();
        // The graph holds a lambda that hands back this drive as its node.
        network.getComponent(GraphNetworkComponent.class).addContainer(() -> drive);
        return network;
    }

    static GridBlockEntity grid(StorageType type, long stored, long capacity) {
        return new GridBlockEntity(network(drive(type, stored, capacity)));
    }

    void open(MenuProvider provider) {
        Platform.INSTANCE.getMenuOpener().openMenu(player, provider);
    }

    /**
     * Read at each call, so it returns whichever Minecraft instance was constructed last.
     */
    static Minecraft client() {
        return Minecraft.getInstance();
    }

    /**
     * Matches the widget's exact message text and presses only the first match; a label with no
     * match throws NoSuchElementException from orElseThrow.
     */
    static void press(String label) {
        client().screen.children().stream().filter(widget -> widget.getMessage().getString().equals(label))
                .findFirst().orElseThrow().onPress();
    }
}
