// Stand-in for Refined Storage's grid menu providers.
package com.refinedmods.refinedstorage.common.grid;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface GridMenuProvider extends MenuProvider {
    @Override
    default AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new GridContainerMenu(containerId);
    }

    @Override
    default Component getDisplayName() {
        return Component.literal("Grid");
    }
}
