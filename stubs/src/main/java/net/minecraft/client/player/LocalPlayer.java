// Stand-in for Minecraft's client player; its server player stands in for the connection.
package net.minecraft.client.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer connection;

    public LocalPlayer(ServerPlayer connection) {
        super(new Level(true), connection.getGameProfile(), new CompoundTag());
        this.connection = connection;
    }

    public void closeContainer() {
        connection.doCloseContainer();
    }
}
