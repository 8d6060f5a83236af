// Stand-in for Minecraft's client game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final ServerPlayer connection;

    public MultiPlayerGameMode(ServerPlayer connection) {
        this.connection = connection;
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = connection.containerMenu;
        if (menu != null && menu.containerId == containerId) {
            // Runs the click on the server player directly instead of sending Minecraft's
            // button-click packet.
            menu.clickMenuButton(connection, buttonId);
        }
    }
}
