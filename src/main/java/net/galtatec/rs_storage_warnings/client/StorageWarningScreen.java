/*
 * Shows the warnings carried by a StorageWarningMenu in a panel sized to fit them, with one Ignore
 * button. init wraps the text into lines and derives the panel's height and position from the line
 * count. extractBackground then draws the framed panel at that position, and extractLabels draws
 * the title and lines inside it. Pressing Ignore sends a menu button click for the open container,
 * so the server decides what dismissal does.
 */
package net.galtatec.rs_storage_warnings.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.galtatec.rs_storage_warnings.capacity.CapacityWarning;
import net.galtatec.rs_storage_warnings.menu.StorageWarningMenu;

/** Modal listing storage capacity warnings, with a button to ignore them. */
public class StorageWarningScreen extends AbstractContainerScreen<StorageWarningMenu> {
    private static final int PADDING = 12;
    private static final int LINE_HEIGHT = 12;
    private static final int BUTTON_HEIGHT = 20;
    private static final int BUTTON_WIDTH = 140;
    private static final int MIN_WIDTH = 240;
    private static final int MAX_HEIGHT = 300;

    private final List<FormattedCharSequence> warningLines = new ArrayList<>();
    private int panelWidth;
    private int panelHeight;

    public StorageWarningScreen(StorageWarningMenu menu, Inventory playerInventory, Component title) {
        // The 240 by 300 passed here are only starting sizes; init replaces the panel height with
        // one measured from the text.
        super(menu, playerInventory, title, MIN_WIDTH, MAX_HEIGHT);
        this.panelWidth = MIN_WIDTH;
        this.panelHeight = MAX_HEIGHT;
    }

    @Override
    protected void init() {
        super.init();
        // init can run again, for example on resize, so the lines are rebuilt from scratch rather
        // than appended.
        warningLines.clear();
        // Text wraps to the panel width minus padding on both sides: 240 - 24 = 216 pixels.
        int contentWidth = MIN_WIDTH - 2 * PADDING;
        warningLines.addAll(font.split(Component.translatable("gui.rs_storage_warnings.warning.intro"), contentWidth));
        warningLines.add(FormattedCharSequence.EMPTY);
        for (CapacityWarning warning : menu.getWarnings()) {
            // The switch covers both warning kinds, and only BYTES passes the remaining percentage
            // as a second argument.
            Component line = switch (warning.kind()) {
                case TYPES -> Component.translatable("gui.rs_storage_warnings.warning.types",
                    warning.storageTypeName());
                case BYTES -> Component.translatable("gui.rs_storage_warnings.warning.bytes",
                    warning.storageTypeName(), warning.remainingPercent());
            };
            warningLines.addAll(font.split(line, contentWidth));
        }

        // Stacks the title row plus a 4 gap, one row per line, a 10 gap, the button and the bottom
        // padding. With 5 lines this is 16 + 60 + 10 + 20 + 12 = 118, and adding the top padding
        // gives a height of 130, never below 100.
        int contentHeight = LINE_HEIGHT + 4 + warningLines.size() * LINE_HEIGHT + 10
            + BUTTON_HEIGHT + PADDING;
        this.panelWidth = MIN_WIDTH;
        this.panelHeight = Math.max(100, contentHeight + PADDING);

        // super.init() centred the screen on the constructor's size, so the origin is centred
        // again on the measured panel.
        this.leftPos = (width - panelWidth) / 2;
        this.topPos = (height - panelHeight) / 2;

        int buttonX = leftPos + (panelWidth - BUTTON_WIDTH) / 2;
        int buttonY = topPos + panelHeight - PADDING - BUTTON_HEIGHT;
        addRenderableWidget(Button.builder(Component.translatable("gui.rs_storage_warnings.warning.ignore"),
            btn -> {
                // Sends the Ignore button id to the server, which passes it to the open menu's
                // clickMenuButton; it is the only id this screen sends.
                if (minecraft != null && minecraft.gameMode != null) {
                    minecraft.gameMode.handleInventoryButtonClick(menu.containerId, StorageWarningMenu.BUTTON_IGNORE);
                }
            }).bounds(buttonX, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT).build());
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        int x = leftPos;
        int y = topPos;
        // Three fills, each inset one pixel more, leave a one-pixel frame of the middle colour
        // around the inner area.
        guiGraphics.fill(x, y, x + panelWidth, y + panelHeight, 0xFFC6C6C6);
        guiGraphics.fill(x + 1, y + 1, x + panelWidth - 1, y + panelHeight - 1, 0xFF8B8B8B);
        guiGraphics.fill(x + 2, y + 2, x + panelWidth - 2, y + panelHeight - 2, 0xFFC6C6C6);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel origin: the title sits at y 12 and the first
        // line at 28, which matches the rows counted in init.
        int y = PADDING;
        int titleWidth = font.width(title);
        guiGraphics.text(font, title, (panelWidth - titleWidth) / 2, y, 0xFFFF5555, false);
        y += LINE_HEIGHT + 4;

        for (FormattedCharSequence line : warningLines) {
            guiGraphics.text(font, line, PADDING, y, 0xFF404040, false);
            y += LINE_HEIGHT;
        }
    }
}
