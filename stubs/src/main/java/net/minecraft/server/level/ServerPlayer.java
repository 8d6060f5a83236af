// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public Minecraft client;
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public ServerPlayer(GameProfile gameProfile, CompoundTag persistentData) {
        super(new Level(false), gameProfile, persistentData);
    }

    public void openMenu(MenuProvider provider) {
        openMenu(provider, buf -> { });
    }

    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        doCloseContainer();
        // The id keeps rising here, unlike Minecraft, which wraps it within 1 to 100.
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        extraData.accept(buf);
        // Opens the client screen directly rather than sending an open-screen packet.
        MenuScreens.create(containerMenu.getType(), client, containerMenu.containerId, provider.getDisplayName(), buf);
    }

    public void doCloseContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            containerMenu = null;
        }
    }
}
