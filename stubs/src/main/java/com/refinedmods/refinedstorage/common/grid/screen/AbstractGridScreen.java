// Stand-in for Refined Storage's grid screen.
package com.refinedmods.refinedstorage.common.grid.screen;

import com.refinedmods.refinedstorage.common.support.widget.AbstractSideButtonWidget;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractGridScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private int sideButtons;

    protected AbstractGridScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
        super(menu, inventory, title, imageWidth, imageHeight);
    }

    // Declared here, so that a mixin can inject into it.
    @Override
    protected void init() {
        super.init();
        sideButtons = 0;
    }

    public void addSideButton(AbstractSideButtonWidget button) {
        button.setPosition(leftPos - 20, topPos + 4 + 20 * sideButtons++);
        addRenderableWidget(button);
    }
}
