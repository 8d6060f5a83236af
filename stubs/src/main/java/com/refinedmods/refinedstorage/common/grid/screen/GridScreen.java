// Stand-in for Refined Storage's grid screen.
package com.refinedmods.refinedstorage.common.grid.screen;

import com.refinedmods.refinedstorage.common.grid.GridContainerMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GridScreen extends AbstractGridScreen<GridContainerMenu> {
    public GridScreen(GridContainerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 227, 200);
    }
}
