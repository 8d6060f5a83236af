// Stand-in for Refined Storage's grid menu, shared by every kind of grid.
package com.refinedmods.refinedstorage.common.grid;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class GridContainerMenu extends AbstractContainerMenu {
    public static final MenuType<GridContainerMenu> TYPE = new MenuType<>((containerId, inventory, buf) -> new GridContainerMenu(containerId));

    public GridContainerMenu(int containerId) {
        super(TYPE, containerId);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // This stub moves nothing; Refined Storage's grid moves the shift-clicked stack into
        // storage.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
