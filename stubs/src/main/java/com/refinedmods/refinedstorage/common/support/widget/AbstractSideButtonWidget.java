// Stand-in for Refined Storage's side button.
package com.refinedmods.refinedstorage.common.support.widget;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;

public abstract class AbstractSideButtonWidget extends Button {
    protected AbstractSideButtonWidget(OnPress onPress) {
        super(0, 0, Component.literal(""), onPress);
    }

    protected abstract Identifier getSprite();

    protected abstract MutableComponent getTitle();

    protected abstract List<MutableComponent> getSubText();

    @Override
    public void extractWidget(GuiGraphicsExtractor graphics) {
        graphics.blitSprite(getSprite(), x + 1, y + 1, 16, 16);
        // The tooltip is recorded every frame, while the real button shows it only on hover.
        graphics.text("tooltip: " + getTitle().getString());
        getSubText().forEach(line -> graphics.text("  " + line.getString()));
    }
}
